/*
 * Renders a list of GuestAccessModel records, one row each. A row shows the creation time twice
 * through AppUtils.formatMillis and a guest count from getOthers, placed into the
 * no_of_guest_access string. The list is held by reference, and the row count follows its size.
 * The view holder looks up its TextViews once at creation, so binding only sets text.
 */
package app.selretor.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.GuestAccessModel;

import java.util.ArrayList;

import app.helpers.AppUtils;

public class GuestAccessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Shared with the caller; changes made there show after this adapter is notified.
     */
    public final ArrayList<GuestAccessModel> guestAccesses;

    public GuestAccessAdapter(Context context, ArrayList<GuestAccessModel> guestAccesses) {
        this.context = context;
        this.guestAccesses = guestAccesses;
    }

    @NonNull
    @Override
    public GuestAccessViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new GuestAccessViewHolder(layoutInflater.inflate(R.layout.item_guest_gym_access,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GuestAccessViewHolder guestAccessViewHolder = (GuestAccessViewHolder) holder;
        // A row that throws while binding is left as is, keeping the text of the recycled view it
        // reuses.
        try {
            GuestAccessModel guestAccess = guestAccesses.get(position);
            // Both lines format the same getCreatedAt value; only the second argument passed to
            // formatMillis differs between them.
            guestAccessViewHolder.accessDateText.setText(AppUtils.formatMillis(guestAccess.getCreatedAt(), 12));
            guestAccessViewHolder.accessTimeText.setText(AppUtils.formatMillis(guestAccess.getCreatedAt(), 24));
            // Example: an entry whose getOthers() is 3 fills the resource's format argument with
            // the string "3".
            guestAccessViewHolder.guestCountText.setText(context.getString(R.string.no_of_guest_access,
                    String.valueOf(guestAccess.getOthers())));
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        return guestAccesses.size();
    }

    /**
     * Caches the three text fields that onBindViewHolder sets for each row.
     */
    public class GuestAccessViewHolder extends RecyclerView.ViewHolder {

        public final TextView accessDateText;
        public final TextView accessTimeText;
        public final TextView guestCountText;

        public GuestAccessViewHolder(@NonNull View itemView) {
            super(itemView);
            LinearLayout reportAreaLayout = itemView.findViewById(R.id.report_area);
            accessDateText = itemView.findViewById(R.id.access_date);
            accessTimeText = itemView.findViewById(R.id.access_time);
            guestCountText = itemView.findViewById(R.id.number_of_guest);

            TextView stateOfText = itemView.findViewById(R.id.state_of);
            TextView personCountText = itemView.findViewById(R.id.person_count);
            TextView reportText = itemView.findViewById(R.id.any_report);
        }
    }
}

/*
 * Binds SelreTor rows into item_gym_access with a date, a time, a name and a state line that
 * depends on the entry type. Type 1 shows added by owner and type 2 shows invited by a person.
 * Type 3 hides the state line and shows the report area with a person count. No click handling is
 * attached to the rows.
 */
package app.selretor.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppUtils;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.SelreTor;

import java.util.List;

/**
 * Binds SelreTor rows into item_gym_access. The list is held by reference, so whoever changes it
 * must notify this adapter.
 */
public class SelreTorAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<SelreTor> accesses;

    public SelreTorAdapter(Context context, List<SelreTor> accesses) {
        this.context = context;
        this.accesses = accesses;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelreTorViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gym_access, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelreTorViewHolder selreTorViewHolder = (SelreTorViewHolder) holder;
        try {
            SelreTor access = accesses.get(position);
            selreTorViewHolder.accessDate.setText(AppUtils.formatMillis(access.getCreatedAt(), 12));
            selreTorViewHolder.accessTime.setText(AppUtils.formatMillis(access.getCreatedAt(), 24));
            // For example, getOthers() == 2 for Ana yields access_person_name_with_count filled
            // with "Ana" and "2". Type 3 later resets it to the plain name.
            String name = access.getOthers() == 0 ?
                    access.getName() :
                    context.getString(R.string.access_person_name_with_count, access.getName(), String.valueOf(access.getOthers()));
            // INVISIBLE keeps the icon's space in the layout while hiding it.
            selreTorViewHolder.forwardIcon.setVisibility(View.INVISIBLE);

            // The state text and report area start from their type 1 and 2 look, because a
            // recycled holder keeps what the row it last showed set. Type 3 changes them below.
            selreTorViewHolder.stateText.setVisibility(View.VISIBLE);
            selreTorViewHolder.reportArea.setVisibility(View.GONE);
            if (access.getType() == 1) {
                selreTorViewHolder.stateText.setText(context.getString(R.string.added_by_owner, access.getName()));
                selreTorViewHolder.reportArea.setVisibility(View.GONE);
            } else if (access.getType() == 2) {
                // A null personal info throws here. The catch then leaves the name unset for this
                // row.
                selreTorViewHolder.stateText.setText(context.getString(R.string.invited_by_person, access.getPersonalInfo().getFirstName()));
            } else if (access.getType() == 3) {
                // Any type other than 1, 2 or 3 keeps the defaults set above.
                selreTorViewHolder.stateText.setVisibility(View.GONE);
                selreTorViewHolder.reportArea.setVisibility(View.VISIBLE);
                // For type 3 the count moves to its own view. For example, getOthers() == 3 puts
                // "3" into member_count_with_plus_report and the name stays plain.
                name = access.getName();
                selreTorViewHolder.personCount.setText(context.getString(R.string.member_count_with_plus_report, String.valueOf(access.getOthers())));
                selreTorViewHolder.anyReportText.setText(R.string.reported);
            }
            selreTorViewHolder.personName.setText(name);

        } catch (Exception e) {
            // An exception ends binding for this row, so later views keep their recycled content.
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        return accesses.size();
    }

 /**
  * Looks up the row views once per inflated layout so binding does not repeat findViewById.
  */
 public class SelreTorViewHolder extends RecyclerView.ViewHolder {
        public final TextView accessDate;
        public final TextView accessTime;
        public final TextView personName;
        public final TextView stateText;
        public final TextView personCount;
        public final TextView anyReportText;
        public final ImageView forwardIcon;
        public final LinearLayout reportArea;

        public SelreTorViewHolder(@NonNull View itemView) {
            super(itemView);
            reportArea = itemView.findViewById(R.id.report_area);
            accessDate = itemView.findViewById(R.id.access_date);
            accessTime = itemView.findViewById(R.id.access_time);
            personName = itemView.findViewById(R.id.person_name);
            stateText = itemView.findViewById(R.id.state_of);
            personCount = itemView.findViewById(R.id.person_count);
            anyReportText = itemView.findViewById(R.id.any_report);
            forwardIcon = itemView.findViewById(R.id.iv_forward);
            TextView userComment = itemView.findViewById(R.id.user_comment);
        }


    }
}

/*
 * Adapter for a grid of checked-in helpers, where each row shows one HelpersModels entry's photo,
 * name, proficiency and check-in time. The list belongs to the caller: the caller changes it and
 * then notifies the adapter, while getItemCount and binding read it live.
 */
package helper.checkin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.HelperInfo;
import com.zenrarex.rehwasi.data.models.HelpersModels;

import app.helpers.AppUtils;

import java.util.List;

/**
 * Grid of the helpers checked in, read from the caller's list, held by reference.
 */
public class CheckInHelpersAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows, load photos with Glide and build the check-in string.
     */
    public final Context context;
    public final List<HelpersModels> helpers;
    public CheckInHelpersListener listener;

    public CheckInHelpersAdapter(Context context, List<HelpersModels> helpers) {
        this.context = context;
        this.helpers = helpers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CheckInHelperViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_check_in_helper, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The adapter is raw, so each holder arrives typed as the base class and is cast to the
        // type onCreateViewHolder creates.
        CheckInHelperViewHolder holder = (CheckInHelperViewHolder) viewHolder;
        // A failure while binding one row is caught, so the remaining rows still bind.
        try {
            HelpersModels model = helpers.get(position);
            // A null helper info throws on the next line and lands in the catch, so that row's
            // views are not updated.
            HelperInfo helper = model.getHelperInfo();
            // The profile icon stands in while the picture loads and if loading fails.
            Glide.with(context).load(helper.getProfilePicture())
                    .apply(new RequestOptions().placeholder(R.drawable.ic_user_profile)
                            .error(R.drawable.ic_user_profile))
                    .into(holder.helperImage);
            holder.helperName.setText(helper.getName());
            holder.proficiency.setText(helper.getProficiency());
            // The formatted check-in time is the format argument of the checked_in_at string.
            holder.checkInTime.setText(context.getString(R.string.checked_in_at, AppUtils.formatMillis(model.getCheckIn(), 6)));
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        return helpers.size();
    }

    public class CheckInHelperViewHolder extends RecyclerView.ViewHolder {
        public final ImageView helperImage;
        public final TextView helperName, proficiency, checkInTime;

        public CheckInHelperViewHolder(View v) {
            super(v);
            helperImage = v.findViewById(R.id.helper_image);
            helperName = v.findViewById(R.id.tv_helper_name);
            proficiency = v.findViewById(R.id.tv_proficiency);
            checkInTime = v.findViewById(R.id.tv_check_in_time);
        }
    }

    /**
     * An empty marker for the screen that shows this grid; the rows take no clicks.
     */
    public interface CheckInHelpersListener { }
}

/*
 * Binds SelreTor rows into item_gym_access: type 1 as added by owner, type 2 as invited by a
 * person, type 3 as reported with claim controls. Row taps do something only for type 3. They go
 * through listener, cast to MySelreTorFragment. Unclaimed rows record selectedAccess and open
 * MakeReportAnyEntryDialog. Claimed rows open ShowGymAccessComment with the stored comments. The
 * type and claim checks read this adapter's accesses list, but the row object is taken from
 * fragment.clubAccesses at the same position, so the same index is used in both lists.
 */
package app.selretor.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppUtils;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.SelreTor;
import com.zenrarex.rehwasi.dialogs.MakeReportAnyEntryDialog;
import com.zenrarex.rehwasi.dialogs.ShowGymAccessComment;

import java.util.List;

/**
 * Like SelreTorAdapter, plus claim state for reported (type 3) entries. Tapping such a row opens
 * a claim dialog or the stored comments.
 */
public class ReportedAccessAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows and to format the localized strings.
     */
    public final Context context;
    /**
     * Held by reference. The owner must notify the adapter after changing it.
     */
    public final List<SelreTor> accesses;

    public ReportedAccessAdapter(Context context, List<SelreTor> accesses) {
        this.context = context;
        this.accesses = accesses;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AccessViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gym_access, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AccessViewHolder accessViewHolder = (AccessViewHolder) holder;
        try {
            SelreTor access = accesses.get(position);
            accessViewHolder.accessDate.setText(AppUtils.formatMillis(access.getCreatedAt(), 12));
            accessViewHolder.accessTime.setText(AppUtils.formatMillis(access.getCreatedAt(), 24));
            // For example, a row named Ana with getOthers() == 2 is formatted through
            // access_person_name_with_count with "Ana" and "2". With getOthers() == 0 it is just
            // "Ana". Type 3 resets it to the plain name below.
            String name = access.getOthers() == 0 ?
                    access.getName() :
                    context.getString(R.string.access_person_name_with_count, access.getName(), String.valueOf(access.getOthers()));
            // INVISIBLE rather than GONE, so the icon still takes its space in the row.
            accessViewHolder.forwardIcon.setVisibility(View.INVISIBLE);
            // Shown only when claimStatus is nonzero. Type 3 hides it again just below whatever
            // its claim status.
            accessViewHolder.stateText.setVisibility(access.getClaimStatus() == 0 ? View.GONE : View.VISIBLE);

            if (access.getType() == 1) {
                accessViewHolder.stateText.setText(context.getString(R.string.added_by_owner, access.getName()));
                accessViewHolder.reportArea.setVisibility(View.GONE);
                // Types 1 and 2 hide the report and comment areas, type 3 shows them, so a
                // recycled holder never keeps another type's areas.
                accessViewHolder.commentArea.setVisibility(View.GONE);
            } else if (access.getType() == 2) {
                accessViewHolder.reportArea.setVisibility(View.GONE);
                accessViewHolder.commentArea.setVisibility(View.GONE);
                // If getPersonalInfo returns null, this throws. The catch then skips the rest of
                // the binding, including the name at the end.
                accessViewHolder.stateText.setText(context.getString(R.string.invited_by_person, access.getPersonalInfo().getFirstName()));
            } else if (access.getType() == 3) {

                accessViewHolder.stateText.setVisibility(View.GONE);
                accessViewHolder.reportArea.setVisibility(View.VISIBLE);
                accessViewHolder.commentArea.setVisibility(View.VISIBLE);
                name = access.getName();
                // The count goes into its own view for type 3. For example, getOthers() == 3 puts
                // "3" into member_count_with_plus_report.
                accessViewHolder.personCount.setText(context.getString(R.string.member_count_with_plus_report, String.valueOf(access.getOthers())));
                accessViewHolder.anyReportText.setText(R.string.reported);
                // Status 0 means unclaimed and shows the claim button. Any other status hides the
                // button and shows the status text and the user comment view instead.
                if (access.getClaimStatus() == 0) {
                    accessViewHolder.claimButton.setVisibility(View.VISIBLE);
                    accessViewHolder.claimStatusText.setVisibility(View.GONE);
                    accessViewHolder.userComment.setVisibility(View.GONE);
                } else {
                    accessViewHolder.claimButton.setVisibility(View.GONE);
                    accessViewHolder.claimStatusText.setVisibility(View.VISIBLE);
                    accessViewHolder.userComment.setVisibility(View.VISIBLE);
                }

                // 1 maps to claimed, 2 to admin accepted and 3 to admin rejected. Any other
                // nonzero value leaves the status text as it was.
                if (access.getClaimStatus() == 1) {
                    accessViewHolder.claimStatusText.setText(R.string.txt_claimed);
                } else if (access.getClaimStatus() == 2) {
                    accessViewHolder.claimStatusText.setText(R.string.txt_admin_accepted);
                } else if (access.getClaimStatus() == 3) {
                    accessViewHolder.claimStatusText.setText(R.string.txt_admin_rejected);
                }
            }
            accessViewHolder.personName.setText(name);

        } catch (Exception e) {
            // An exception anywhere above ends binding for this row. Views not yet set keep what a
            // recycled holder last showed.
            e.getMessage();
        }

    }

    @Override
    public int getItemCount() {
        return accesses.size();
    }

    /**
     * Finds the row views once per inflated row and sets the click listener once. The listener
     * reads the adapter position at tap time, so a recycled holder acts on the row it currently
     * shows.
     */
    public class AccessViewHolder extends RecyclerView.ViewHolder {

        public final TextView accessDate;
        public final TextView accessTime;
        public final TextView personName;
        public final TextView stateText;
        public final TextView personCount;
        public final TextView anyReportText;
        public final ImageView forwardIcon;

        public final LinearLayout reportArea;
        public final TextView userComment;
        public final TextView claimStatusText;
        public final TextView claimButton;
        public final RelativeLayout commentArea;

        public AccessViewHolder(@NonNull View itemView) {
            super(itemView);
            reportArea = itemView.findViewById(R.id.report_area);
            claimStatusText = itemView.findViewById(R.id.txt_claim_status);
            accessDate = itemView.findViewById(R.id.access_date);
            accessTime = itemView.findViewById(R.id.access_time);
            personName = itemView.findViewById(R.id.person_name);
            stateText = itemView.findViewById(R.id.state_of);
            personCount = itemView.findViewById(R.id.person_count);
            anyReportText = itemView.findViewById(R.id.any_report);
            forwardIcon = itemView.findViewById(R.id.iv_forward);
            userComment = itemView.findViewById(R.id.user_comment);
            claimButton = itemView.findViewById(R.id.txt_claim);
            commentArea = itemView.findViewById(R.id.comment_area);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing until listener is set, and do nothing for rows whose type is
                    // not 3.
                    if (listener != null && accesses.get(getAdapterPosition()).getType() == 3) {
                        if (accesses.get(getAdapterPosition()).getClaimStatus() == 0) {
                            // The listener is cast to MySelreTorFragment, so any other
                            // AccessClickListener throws ClassCastException on tap.
                            MySelreTorFragment fragment = (MySelreTorFragment) listener;
                            // The tapped row is stored on the fragment before the dialog opens,
                            // and the fragment is made the dialog's listener, so the dialog's
                            // callback works on that row.
                            fragment.selectedAccess = fragment.clubAccesses.get(getAdapterPosition());
                            MakeReportAnyEntryDialog reportEntryDialog = new MakeReportAnyEntryDialog();
                            fragment.reportDialog = reportEntryDialog;
                            reportEntryDialog.listener = fragment;
                            reportEntryDialog.show(fragment.getChildFragmentManager(), MySelreTorFragment.class.getSimpleName());
                        } else {
                            MySelreTorFragment fragment = (MySelreTorFragment) listener;
                            SelreTor access = fragment.clubAccesses.get(getAdapterPosition());
                            // With both comments non-blank, both are passed. With only the user
                            // comment, just it is passed. With no user comment, even if an admin
                            // comment exists, no dialog opens.
                            if (access.getUserComment() != null && !access.getUserComment().trim().isEmpty()
                                    && access.getAdminComment() != null && !access.getAdminComment().trim().isEmpty()) {
                                String userComment = access.getUserComment();
                                String adminComment = access.getAdminComment();
                                ShowGymAccessComment gymAccessComment = new ShowGymAccessComment();
                                Bundle bundle = new Bundle();
                                bundle.putString("user_comment", userComment);
                                bundle.putString("admin_comment", adminComment);
                                gymAccessComment.setArguments(bundle);
                                gymAccessComment.show(fragment.getChildFragmentManager(), MySelreTorFragment.class.getSimpleName());

                            } else if (access.getUserComment() != null && !access.getUserComment().trim().isEmpty()) {
                                String userComment = access.getUserComment();
                                ShowGymAccessComment gymAccessComment = new ShowGymAccessComment();
                                Bundle bundle = new Bundle();
                                bundle.putString("user_comment", userComment);
                                gymAccessComment.setArguments(bundle);
                                gymAccessComment.show(fragment.getChildFragmentManager(), MySelreTorFragment.class.getSimpleName());

                            }
                        }
                    }
                }
            });
        }


    }

    /**
     * Null by default, which turns off all row taps.
     */
    public AccessClickListener listener;

    /**
     * Empty interface, used only as the type of listener, which the click handler casts to
     * MySelreTorFragment.
     */
    public interface AccessClickListener {

    }
}

/*
 * Lists family members in a RecyclerView with a caller-supplied row layout. FamilyMemberViewHolder
 * finds the name, mobile, member number, id and date-of-birth views and the gender radio group
 * once, and onBindViewHolder fills them from the member at the row's position. Gender is shown by
 * checking one of two radio buttons that are made unclickable, so the group only displays the
 * value.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.FamilyMember;

import app.helpers.AppUtils;

import java.util.ArrayList;

public class FamilyMemberAdapter extends RecyclerView.Adapter {

    public final ArrayList<FamilyMember> members;
    public final Context context;
    public final int layoutId;

    public FamilyMemberAdapter(Context context, int layoutId, ArrayList<FamilyMember> members) {
        this.context = context;
        this.layoutId = layoutId;
        this.members = members;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FamilyMemberViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        FamilyMemberViewHolder memberViewHolder = ((FamilyMemberViewHolder) holder);
        try {
            String mobile = members.get(position).getMobile();
            memberViewHolder.memberNameView.setText(context.getString(R.string.member_name, members.get(position).getFirstName(),
                    members.get(position).getLastName()));

            // A null, empty or whitespace-only mobile shows the not_available text instead of the
            // mobile_number format; for example, "  " is treated as missing.
            if (mobile == null || (mobile.trim().isEmpty())) {
                memberViewHolder.mobileView.setText(context.getString(R.string.not_available));
            } else {
                memberViewHolder.mobileView.setText(context.getString(R.string.mobile_number, members.get(position).getMobile()));
            }

            // Gender 1 checks the male button; every other value, including 0, checks female.
            memberViewHolder.genderGroup.check(members.get(position).getGender() == 1 ? R.id.rb_male : R.id.rb_female);
            // getFloorId must be non-null, because trim() on null throws, the catch ends binding,
            // and the date of birth and id views keep their earlier text. A blank floor id is
            // passed to txt_id as an empty string.
            memberViewHolder.memberNoView.setText(context.getString(R.string.txt_id, (members.get(position).getFloorId().trim().isEmpty() ? "" : members.get(position).getFloorId())));

            memberViewHolder.dobView.setText(AppUtils.formatTimestamp(members.get(position).getDateOfBirth(), 1));
            // A blank floor id shows txt_not_provide here instead of the raw id.
            memberViewHolder.memberIdView.setText((members.get(position).getFloorId().trim().isEmpty() ? context.getString(R.string.txt_not_provide)
                    : members.get(position).getFloorId()));
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    public class FamilyMemberViewHolder extends RecyclerView.ViewHolder {

        public TextView memberNoView;
        public TextView memberIdView;
        public TextView memberNameView;
        public TextView dobView;
        public TextView mobileView;

        public RadioGroup genderGroup;
        public RadioButton maleButton;
        public RadioButton femaleButton;

        public FamilyMemberViewHolder(View itemView) {
            super(itemView);

            memberNoView = itemView.findViewById(R.id.tv_member_no);
            memberIdView = itemView.findViewById(R.id.tv_member_id);
            memberNameView = itemView.findViewById(R.id.tv_member_name);
            dobView = itemView.findViewById(R.id.tv_dob);
            mobileView = itemView.findViewById(R.id.tv_mobile);

            genderGroup = itemView.findViewById(R.id.rg_gender);
            maleButton = genderGroup.findViewById(R.id.rb_male);
            // setClickable(false) blocks taps on the buttons, while check() in onBindViewHolder
            // can still select them.
            maleButton.setClickable(false);
            femaleButton = genderGroup.findViewById(R.id.rb_female);
            femaleButton.setClickable(false);
        }
    }
}

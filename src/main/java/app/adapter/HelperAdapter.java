/*
 * Lists helpers in a RecyclerView and lets each row ask for removal or editing. onBindViewHolder
 * fills name, mobile, a 1-based helper number, gender, access code and verification state from the
 * helper at the row's position. The holder wires the remove button to removeListener and the edit
 * button to editListener. Both are public fields that the owner sets after construction, and a
 * null listener makes its button do nothing. Editing is handled here by launching
 * UpdateHelperDetailsActivity through the fragment that serves as the edit listener.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.GetHelperModel;
import com.zenrarex.rehwasi.data.models.HelperInfo;
import com.zenrarex.rehwasi.ui.common.UpdateHelperDetailsActivity;

import app.session.IntListener;
import app.session.Marker;
import app.ui.fragments.HelpersFragment;

import java.util.ArrayList;

/**
 * Responsible for RecyclerView within HelpersFragment
 **/
public class HelperAdapter extends RecyclerView.Adapter {

    public final ArrayList<GetHelperModel> helpers;
    public final Context context;
    public final int layoutId;
    public Marker editListener;
    public IntListener removeListener;

    public HelperAdapter(Context context, int layoutId, ArrayList<GetHelperModel> helpers) {
        this.context = context;
        this.layoutId = layoutId;
        this.helpers = helpers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HelperViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HelperViewHolder helperViewHolder = ((HelperViewHolder) holder);
        try {
            HelperInfo helperInfo = helpers.get(position).getHelperInfo();
            // A helper with no HelperInfo throws on the first getter; the exception is caught and
            // the row keeps whatever the holder showed before.
            helperViewHolder.helperNameView.setText(helpers.get(position).getHelperInfo().getName());
            helperViewHolder.mobileView.setText(helpers.get(position).getHelperInfo().getMobile());
            // helper_no is formatted with position + 1, so position 0 shows as number 1.
            helperViewHolder.helperNoView.setText(context.getString(R.string.helper_no, position + 1));
            helperViewHolder.genderGroup.check(helpers.get(position).getHelperInfo().getGender() == 1 ? R.id.rb_male : R.id.rb_female);

            String accessCode = helpers.get(position).getHelperInfo().getAssignCode();
            // A null access code hides the whole access row and clears its text, so a recycled row
            // never shows the previous helper's code; an empty string still counts as present.
            helperViewHolder.accessLayout.setVisibility(accessCode == null ? View.GONE : View.VISIBLE);
            helperViewHolder.accessCodeView.setText(accessCode == null ? "" : accessCode);

            // Verified 0 shows not verified in red; any other value shows verified in green.
            helperViewHolder.verificationView.setText(helperInfo.getVerified() == 0 ? R.string.not_verified : R.string.verified);
            helperViewHolder.verificationView.setTextColor(ContextCompat.getColor(context, helperInfo.getVerified() == 0 ? R.color.colorRed
                    : R.color.colorVerifiedGreen));
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        return helpers.size();
    }

    public class HelperViewHolder extends RecyclerView.ViewHolder {

        public final TextView helperNoView;
        public final TextView helperNameView;
        public final TextView mobileView;
        public final TextView accessCodeView;
        public final LinearLayout accessLayout;
        public final RadioGroup genderGroup;
        public final TextView verificationView;

        public HelperViewHolder(View itemView) {
            super(itemView);

            helperNoView = itemView.findViewById(R.id.tv_helper_no);
            accessLayout = itemView.findViewById(R.id.view_access);
            TextView removeBtn = itemView.findViewById(R.id.tv_remove_helper);
            helperNameView = itemView.findViewById(R.id.tv_helper_name);
            accessCodeView = itemView.findViewById(R.id.tv_access_code);
            mobileView = itemView.findViewById(R.id.tv_mobile);

            genderGroup = itemView.findViewById(R.id.rg_gender);
            RadioButton maleButton = genderGroup.findViewById(R.id.rb_male);
            verificationView = itemView.findViewById(R.id.tv_verification_state);

            TextView editBtn = itemView.findViewById(R.id.tv_edit_helper);

            //Prevent clicking on the gender RadioButton while in this layout
            maleButton.setClickable(false);
            RadioButton femaleButton = genderGroup.findViewById(R.id.rb_female);
            femaleButton.setClickable(false);

            removeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Reports the row's current adapter position, which can be
                    // RecyclerView.NO_POSITION while an update is pending; the listener receives
                    // the value as is.
                    if (removeListener != null) removeListener.onNumberPicked(getAdapterPosition());
                }
            });

            editBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (editListener != null) {
                        int position = getAdapterPosition();
                        // The cast sits outside the try, so editListener must be a
                        // HelpersFragment; any other Marker throws ClassCastException here.
                        HelpersFragment fragment = (HelpersFragment) editListener;
                        // Opens the edit screen with the selected helper serialized as JSON
                        try {
                            // The helper is read from the fragment's own helpers list at this
                            // position, so that list must stay in step with the adapter's list; an
                            // out-of-range position throws and is caught below.
                            String helperJson = new Gson().toJson(fragment.helpers.get(position));
                            Intent intent = new Intent(fragment.context, UpdateHelperDetailsActivity.class);
                            intent.putExtra("helper", helperJson);
                            // Started for a result with request code 47, which comes back to this
                            // fragment's onActivityResult.
                            fragment.startActivityForResult(intent, 47);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                }
            });
        }
    }
}

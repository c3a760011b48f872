/*
 * Shows a dialog with two buttons that act on the AddPartyFragment held in listener. One switches
 * that fragment's party form into edit mode, and the other opens a CancelPartyDialog for the same
 * fragment. The ButterKnife binding made in onStart wires both buttons to the click methods, and
 * onDestroyView releases it. Both handlers cast listener to AddPartyFragment, so the caller must
 * set listener to that fragment; with a null listener the buttons do nothing.
 */
package com.zenrarex.rehwasi.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.dialogs.CancelPartyDialog;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.ui.users.party.AddPartyFragment;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

public class ModifyActionDialog extends DialogFragment {

    /**
     * Assigned by each onStart and released in onDestroyView; it is null until the first onStart.
     */
    public Unbinder unbinder;
    /**
     * The handlers cast this to AddPartyFragment and use that fragment's public views directly.
     * The interface declares no methods, so it only marks the type.
     */
    public ModifyActionListener listener;

    public interface ModifyActionListener {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Binds the click handlers below against getDialog(). The Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, getDialog());
    }

    /**
     * After the dismiss, the fragment's date, time, size, catering and area controls become
     * editable and the request label changes text. The modify button is disabled and restyled with
     * a red border and black text, and the payment button is hidden.
     */
    @OnClick(R.id.btn_modify_booking)
    public void modifyBooking() {
        if (listener != null) {
            // This check only gates the dismiss call. The edit-mode changes below run either way.
            if (((AddPartyFragment) listener).modifyActionDialog != null) {
                ((AddPartyFragment) listener).modifyActionDialog.dismiss();
            }
            ((AddPartyFragment)listener).setEditEnabled(true);
            ((AddPartyFragment) listener).mRequestForArea.setText(R.string.txt_update_party_request);
            ((AddPartyFragment) listener).mBtnModify.setEnabled(false);
            ((AddPartyFragment) listener).mBtnModify.setBackgroundResource(R.drawable.ic_border_red);
            ((AddPartyFragment) listener).mBtnPartyPayment.setVisibility(View.GONE);
            ((AddPartyFragment) listener).mBtnModify.setTextColor(ContextCompat.getColor(((AddPartyFragment) listener).getContext(), R.color.colorBlack));
            ((AddPartyFragment) listener).mDate.setEnabled(true);
            ((AddPartyFragment) listener).mFromTime.setEnabled(true);
            ((AddPartyFragment) listener).mEndTime.setEnabled(true);
            ((AddPartyFragment) listener).mBasicView.setEnabled(true);
            ((AddPartyFragment) listener).mMediumView.setEnabled(true);
            ((AddPartyFragment) listener).mLargeView.setEnabled(true);
            ((AddPartyFragment) listener).mCateringPositive.setEnabled(true);
            ((AddPartyFragment) listener).mCateringNegative.setEnabled(true);
            ((AddPartyFragment) listener).mReligiousArea.setEnabled(true);
            ((AddPartyFragment) listener).mPartyArea.setEnabled(true);

        }
    }

    /**
     * Closes the dialog the fragment holds, then opens the cancel flow for that same fragment.
     */
    @OnClick(R.id.btn_cancel_booking)
    public void cancelBooking() {
        if (listener != null) {
            if (((AddPartyFragment) listener).modifyActionDialog != null) {
                ((AddPartyFragment) listener).modifyActionDialog.dismiss();
            }
            CancelPartyDialog cancelPartyDialog = new CancelPartyDialog();
            cancelPartyDialog.listener = ((AddPartyFragment) listener);
            // Shown through the fragment's child manager rather than this dialog's, so the new
            // dialog belongs to the fragment and not to the one being dismissed.
            cancelPartyDialog.show(((AddPartyFragment)listener).getChildFragmentManager(), CancelPartyDialog.class.getSimpleName());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        // requestFeature has to come before setContentView on the next line, because Android
        // throws if a window feature is requested after content is added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_modify_action_area);
        // Called after setContentView, so the window fills the screen width and is only as tall as
        // its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background leaves only the layout's own background visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back presses and outside touches do not close it, so the dialog closes through the
        // handlers' dismiss calls.
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super.onDestroyView clears the click listeners while the views still
        // exist.
        unbinder.unbind();
        super.onDestroyView();
    }
}

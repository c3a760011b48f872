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

import d.m.b.p_2;

/**
 * Dialog offering to modify or cancel a party booking. Both actions cast listener to
 * AddPartyFragment, so only that fragment can be assigned as the listener.
 */
public class ModifyActionDialog extends p_2 {

    public Unbinder unbinder;
    public ModifyActionListener listener;

    public interface ModifyActionListener {

    }

    @Override
    public void n1() {
        super.n1();
        // Binds the click handlers below against t0. The Unbinder kept here is released in b1.
        unbinder = ButterKnife.bind(this, t0);
    }

    @OnClick(R.id.btn_modify_booking)
    public void modifyBooking() {
        // If no listener is set, both buttons do nothing.
        if (listener != null) {
            // This check only gates the I1 call. The edit-mode changes below run either way.
            if (((AddPartyFragment) listener).modifyActionDialog != null) {
                ((AddPartyFragment) listener).modifyActionDialog.I1(false, false);
            }
            ((AddPartyFragment)listener).setEditEnabled(true);
            ((AddPartyFragment) listener).mRequestForArea.setText(R.string.txt_update_party_request);
            ((AddPartyFragment) listener).mBtnModify.setEnabled(false);
            ((AddPartyFragment) listener).mBtnModify.setBackgroundResource(R.drawable.ic_border_red);
            ((AddPartyFragment) listener).mBtnPartyPayment.setVisibility(View.GONE);
            ((AddPartyFragment) listener).mBtnModify.setTextColor(d.h.c.a.b(((AddPartyFragment) listener).V(), R.color.colorBlack));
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

    @OnClick(R.id.btn_cancel_booking)
    public void cancelBooking() {
        if (listener != null) {
            if (((AddPartyFragment) listener).modifyActionDialog != null) {
                ((AddPartyFragment) listener).modifyActionDialog.I1(false, false);
            }
            // The cancel dialog reports back to the same fragment and is tagged with its class
            // simple name.
            CancelPartyDialog cancelPartyDialog = new CancelPartyDialog();
            cancelPartyDialog.listener = ((AddPartyFragment) listener);
            cancelPartyDialog.M1(((AddPartyFragment)listener).I(), CancelPartyDialog.class.getSimpleName());
        }
    }

    @Override
    public Dialog J1(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(V());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_modify_action_area);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back presses and outside taps do not close it, so one of the two buttons is the way out.
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void b1() {
        // Unbind runs before the superclass call. A second unbind throws, so this must run once
        // per bind.
        unbinder.unbind();
        super.b1();
    }
}

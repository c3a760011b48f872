/*
 * Creates its dialog from the dialog_show_reason layout, then in onStart binds the layout's views
 * and fills them. The view fields therefore hold values only between onStart and onDestroyView.
 * Back presses and outside touches are ignored, so the confirm button's dismiss is what closes it.
 */
package com.zenrarex.rehwasi.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenrarex.rehwasi.R;

import androidx.fragment.app.DialogFragment;

/**
 * Dialog showing the user and admin comments read from the arguments. Each area is shown only when its
 * comment has text.
 */
public class ShowGymAccessComment extends DialogFragment {

    /**
     * Returned by ButterKnife.bind in onStart. Unbinding it in onDestroyView also sets the four
     * view fields to null.
     */
    public Unbinder unbinder;

    /**
     * Set by the binding in onStart and null again after onDestroyView.
     */
    @BindView(R.id.user_comment_area)                   public LinearLayout mUserCommentArea;
    @BindView(R.id.admin_comment_area)                  public LinearLayout mAdminCommentArea;
    @BindView(R.id.txt_user_comment)                    public TextView mUserComment;
    @BindView(R.id.txt_admin_comment)                   public TextView mAdminComment;


    @Override
    public void onStart() {
        // Binding comes before super.onStart, which shows the dialog, so the fields and texts are
        // ready before it appears.
        unbinder = ButterKnife.bind(this, getDialog());
        // Without arguments, both areas keep whatever visibility the layout gives them.
        if (getArguments() != null) {
            String userComment = getArguments().getString("user_comment");
            String adminComment = getArguments().getString("admin_comment");
            // A whitespace-only comment counts as empty and leaves its area as the layout sets it.
            // A comment of " ok " is shown untrimmed.
            if (userComment != null && !userComment.trim().isEmpty()) {
                mUserCommentArea.setVisibility(View.VISIBLE);
                mUserComment.setText(userComment);
            }
            if (adminComment != null && !adminComment.trim().isEmpty()) {
                mAdminCommentArea.setVisibility(View.VISIBLE);
                mAdminComment.setText(adminComment);
            }
        }
        super.onStart();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_show_reason);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Back presses and outside touches are ignored.
        dialog.setCancelable(false);
        return dialog;
    }

    @OnClick(R.id.btn_confirm)
    public void onConfirm() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        // Unbind before super.onDestroyView so the fields are cleared while the views still exist.
        unbinder.unbind();
        super.onDestroyView();
    }
}

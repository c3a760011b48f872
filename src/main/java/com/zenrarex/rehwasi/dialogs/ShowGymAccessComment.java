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

import d.m.b.p_2;

/**
 * Dialog showing the user and admin comments read from u_2. Each area is shown only when its
 * comment has text.
 */
public class ShowGymAccessComment extends p_2 {

    public Unbinder unbinder;

    @BindView(R.id.user_comment_area)                   public LinearLayout mUserCommentArea;
    @BindView(R.id.admin_comment_area)                  public LinearLayout mAdminCommentArea;
    @BindView(R.id.txt_user_comment)                    public TextView mUserComment;
    @BindView(R.id.txt_admin_comment)                   public TextView mAdminComment;


    @Override
    public void n1() {
        // The comment views are null until this bind, so it must come before the reads below.
        unbinder = ButterKnife.bind(this, t0);
        // Without u_2, both areas keep whatever visibility the layout gives them.
        if (u_2 != null) {
            String userComment = u_2.getString("user_comment");
            String adminComment = u_2.getString("admin_comment");
            // Null, empty and whitespace-only comments are skipped. For example, "  " leaves the
            // area as laid out, while " ok " is shown untrimmed.
            if (userComment != null && !userComment.trim().isEmpty()) {
                mUserCommentArea.setVisibility(View.VISIBLE);
                mUserComment.setText(userComment);
            }
            if (adminComment != null && !adminComment.trim().isEmpty()) {
                mAdminCommentArea.setVisibility(View.VISIBLE);
                mAdminComment.setText(adminComment);
            }
        }
        super.n1();
    }

    @Override
    public Dialog J1(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(V());
        dialog.setContentView(R.layout.dialog_show_reason);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Back presses and outside taps do not close it. The confirm button is the only exit.
        dialog.setCancelable(false);
        return dialog;
    }

    @OnClick(R.id.btn_confirm)
    public void confirmArea() {
        I1(false, false);
    }

    @Override
    public void b1() {
        unbinder.unbind();
        super.b1();
    }
}

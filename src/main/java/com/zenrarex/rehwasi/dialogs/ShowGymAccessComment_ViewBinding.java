/*
 * Fills the four view fields of ShowGymAccessComment from source and routes the confirm button to
 * onConfirm; unbind reverses both. Every lookup is required, so a layout that lacks any of these
 * ids makes the constructor throw. A second unbind also throws.
 */
package com.zenrarex.rehwasi.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.rehwasi.R;

public class ShowGymAccessComment_ViewBinding implements Unbinder {
    private ShowGymAccessComment target;

    private View viewConfirm;

    public ShowGymAccessComment_ViewBinding(final ShowGymAccessComment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType also checks the view's class, so a wrong type fails here rather
        // than when the field is first used.
        target.mUserCommentArea = Utils.findRequiredViewAsType(source, R.id.user_comment_area, "field 'mUserCommentArea'", LinearLayout.class);
        target.mAdminCommentArea = Utils.findRequiredViewAsType(source, R.id.admin_comment_area, "field 'mAdminCommentArea'", LinearLayout.class);
        target.mUserComment = Utils.findRequiredViewAsType(source, R.id.txt_user_comment, "field 'mUserComment'", TextView.class);
        target.mAdminComment = Utils.findRequiredViewAsType(source, R.id.txt_admin_comment, "field 'mAdminComment'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onConfirm'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirm();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy keeps the fragment reachable for nulling its fields after this.target is
        // cleared.
        ShowGymAccessComment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields stops the fragment from holding the dialog's views after its view
        // is destroyed.
        target.mUserCommentArea = null;
        target.mAdminCommentArea = null;
        target.mUserComment = null;
        target.mAdminComment = null;

        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}

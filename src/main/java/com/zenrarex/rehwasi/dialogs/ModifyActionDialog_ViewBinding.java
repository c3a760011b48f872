/*
 * Connects ModifyActionDialog's two buttons to its modifyBooking and cancelBooking methods, and
 * unbind undoes this. Both lookups are required, so a layout missing either id makes the
 * constructor throw.
 */
package com.zenrarex.rehwasi.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.rehwasi.R;

public class ModifyActionDialog_ViewBinding implements Unbinder {
    private ModifyActionDialog target;

    private View viewModifyBooking;

    private View viewCancelBooking;

    public ModifyActionDialog_ViewBinding(final ModifyActionDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, with this description in the message, when source has no view
        // with this id.
        view = Utils.findRequiredView(source, R.id.btn_modify_booking, "method 'modifyBooking'");
        viewModifyBooking = view;
        // The debouncing listener ignores further clicks until its reset runs on the main thread,
        // so a quick double tap calls the method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.modifyBooking();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel_booking, "method 'cancelBooking'");
        viewCancelBooking = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelBooking();
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewModifyBooking.setOnClickListener(null);
        viewModifyBooking = null;
        viewCancelBooking.setOnClickListener(null);
        viewCancelBooking = null;
    }
}

/*
 * Shows EditProfileFragment's date picker on every click, so the field can reopen it while already
 * focused.
 */
package app.ui.fragments;

import android.view.View;

public final class ShowDialogOnClickListener implements View.OnClickListener {

    public final EditProfileFragment fragment;

    @Override
    public final void onClick(View v) {
        fragment.datePicker.show();
    }

    public ShowDialogOnClickListener(EditProfileFragment fragment) {
        super();
        this.fragment = fragment;
    }
}

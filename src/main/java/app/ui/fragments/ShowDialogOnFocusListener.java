/*
 * Shows the profile date picker when the view gains focus and ignores focus loss; together with
 * the click listener this covers both the first entry and later taps.
 */
package app.ui.fragments;

import android.view.View;

public final class ShowDialogOnFocusListener implements View.OnFocusChangeListener {

    public final EditProfileFragment fragment;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            fragment.datePicker.show();
        }
    }

    public ShowDialogOnFocusListener(EditProfileFragment fragment) {
        super();
        this.fragment = fragment;
    }
}

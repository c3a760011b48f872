/*
 * Each tap flips VisitorFragment between today and a chosen date, then restyles its toggles to
 * match isToday.
 */
package app.renvolix;

import android.view.View;

public final class VisitorTodayClickListener implements View.OnClickListener {
    public final VisitorFragment fragment;

    public VisitorTodayClickListener(VisitorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.isToday = !fragment.isToday;
        fragment.refreshToggleStyles();
    }
}

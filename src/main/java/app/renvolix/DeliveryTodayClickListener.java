/*
 * Each tap flips the delivery form between today and a chosen date, then has the fragment restyle
 * its toggles to match isToday.
 */
package app.renvolix;

import android.view.View;

public final class DeliveryTodayClickListener implements View.OnClickListener {
    public final DeliveryBoyFragment fragment;

    public DeliveryTodayClickListener(DeliveryBoyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.isToday = !fragment.isToday;
        fragment.refreshToggleStyles();
    }
}

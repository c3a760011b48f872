/*
 * Puts the colorList entry at the tapped position into the color button and closes the popup. The
 * popup's rows must follow colorList's order, or the button shows a different color from the one
 * tapped.
 */
package app.ui.family.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.zenrarex.rehwasi.ui.common.UserAddVehicleActivity;

public final class ColorItemClickListener implements AdapterView.OnItemClickListener
{
    public final UserAddVehicleActivity activity;

    public ColorItemClickListener(UserAddVehicleActivity activity) { this.activity = activity; }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        UserAddVehicleActivity activity = this.activity;
        activity.colorButton.setText(activity.colorList.get(position));
        activity.colorPopup.dismiss();
    }
}

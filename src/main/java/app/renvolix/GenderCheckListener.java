/*
 * Stores the checked radio button's tag, parsed as an integer, in the fragment's genderType.
 */
package app.renvolix;

import android.widget.RadioGroup;

public final class GenderCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final DeliveryBoyFragment fragment;

    public GenderCheckListener(DeliveryBoyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every radio button in the group needs a numeric String tag such as "2". A missing or
        // non-numeric tag throws NumberFormatException.
        fragment.genderType = Integer.valueOf((String) fragment.getView().findViewById(checkedId).getTag());
    }
}

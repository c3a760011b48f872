/*
 * Opens a parking's detail dialog when a list item is picked: the position indexes the fragment's
 * adapter list, and the chosen Parking goes to a ParkingInfoDialogFragment as its "parking"
 * argument.
 */
package parking.reported;

import android.os.Bundle;

import com.zenrarex.rehwasi.data.models.Parking;
import com.zenrarex.rehwasi.ui.users.parking.ParkingFragment;
import com.zenrarex.rehwasi.ui.users.parking.ParkingInfoDialogFragment;

import app.session.IntListener;

public final class ParkingItemClickListener implements IntListener {
    public final ParkingFragment parkingFragment;

    @Override
    public final void onNumberPicked(int position) {
        Parking parking = parkingFragment.parkingAdapter.parkings.get(position);
        Bundle bundle = new Bundle();
        bundle.putParcelable("parking", parking);
        ParkingInfoDialogFragment fragment = new ParkingInfoDialogFragment();
        // With this set, a back press or a touch outside the dialog does not dismiss it.
        fragment.setCancelable(false);
        fragment.setArguments(bundle);
        // Shown through the fragment's child fragment manager.
        fragment.show(parkingFragment.getChildFragmentManager(),
                ParkingInfoDialogFragment.class.getSimpleName());
    }

    public ParkingItemClickListener(ParkingFragment parkingFragment) {
        this.parkingFragment = parkingFragment;
    }
}

/*
 * Validates and submits the parking report form of ParkingRaiseDialog. The location must be
 * non-empty; then the image path, vehicle number and location go to reportParking, with the
 * response routed to ReportParkingCallback.
 */
package app.ui.fragments;

import android.text.Editable;
import android.view.View;

import app.network.BaseNetworkRepository;
import app.network.ListCallback;
import app.network.UserRepository;
import app.network.retrofit.ApiClient;
import app.session.SessionManager;

import com.zenrarex.rehwasi.R;

import java.util.HashMap;

public final class ParkingSubmitClickListener implements View.OnClickListener {

    public final ParkingRaiseDialog fragment;


    @Override
    public final void onClick(View v) {
        int isValid;
        // Only the location is required; the vehicle number may be empty.
        if (this.fragment.vehicleLocationInput.getText().toString().isEmpty()) {
            this.fragment.showToastRes(R.string.please_enter_location);
            isValid = 0;
        } else {
            isValid = 1;
        }
        if (isValid != 0) {
            try {
                this.fragment.showProgress();
                HashMap<String, String> params = new HashMap<>();
                // Holds the local file path written by ParkingImageCropCallback.
                params.put("vehicleImageUrl", this.fragment.imageUrl);
                Editable editable = this.fragment.vehicleNumberInput.getText();
                // A field with no text falls back to an empty string instead of failing on
                // toString.
                String vehicleNumber = editable == null ? "" : editable.toString().trim();
                params.put("vehicleNumber", vehicleNumber);
                params.put("vehicleLocation", this.fragment.vehicleLocationInput.getText().toString().trim());

                // Cleared so the repository is obtained with ReportParkingCallback for this
                // request.
                UserRepository.instance = null;
                BaseNetworkRepository repository = UserRepository.getInstanceWithList(new ReportParkingCallback(this.fragment), SessionManager.accessToken);
                ApiClient.getClient(repository.token).apiService.reportParking(params).enqueue(new ListCallback(repository));
            } catch (Exception e) {
               e.getMessage();
            }

        }
    }

    public ParkingSubmitClickListener(ParkingRaiseDialog fragment) {
        super();
        this.fragment = fragment;
    }
}

/*
 * Handles the outcome of a vehicle-image upload for a ParkingRaiseDialog by writing results
 * directly into that dialog's public fields. Each callback first dismisses the dialog's progress
 * indicator. A successful reply with a body hides the image input, shows the image view, stores
 * the returned file URL in the dialog's imageUrl and loads it with Glide. Other replies go to the
 * dialog's error handling, and transport failures show a generic error toast.
 */
package app.ui.fragments;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.UploadImageModel;
import com.zenrarex.rehwasi.data.network.http.INetwork;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;

import retrofit2.Response;

public class ParkingImageUploadCallback implements INetwork<UploadImageModel> {
    /**
     * Dialog whose views and imageUrl are changed here; its views must already be bound, because
     * they are used without null checks.
     */
    public final ParkingRaiseDialog parkingDialog;

    public ParkingImageUploadCallback(ParkingRaiseDialog parkingDialog) {
        this.parkingDialog = parkingDialog;
    }

    @Override
    public void onStart() {
        parkingDialog.dismissProgress();
    }

    @Override
    public void onSuccess(Response<QualStandardResponse<UploadImageModel>> response) {
        parkingDialog.dismissProgress();
        if (response.isSuccessful() && response.body() != null) {
            parkingDialog.vehicleImageInput.setVisibility(View.GONE);
            parkingDialog.vehicleImageView.setVisibility(View.VISIBLE);
            // This replaces the dialog's empty-string default, so imageUrl is non-empty only after
            // a successful upload.
            parkingDialog.imageUrl= response.body().getResponse().getFileUrl();
            // The spinner drawable is both the placeholder while loading and the fallback if
            // loading fails, and centerCrop fills the view.
            Glide.with(parkingDialog.activity)
                    .load(parkingDialog.imageUrl)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.rotate_spinner)
                            .centerCrop()
                            .error(R.drawable.rotate_spinner))
                    .into(parkingDialog.vehicleImageView);
        }
    }

    @Override
    public void onResponse(Response<QualStandardResponse<UploadImageModel>> response) {
        parkingDialog.dismissProgress();
        parkingDialog.handleError(response);
    }

    @Override
    public void onFailure(Throwable t) {
        parkingDialog.dismissProgress();
        parkingDialog.showToastRes(R.string.some_thing_went_wrong);
    }
}

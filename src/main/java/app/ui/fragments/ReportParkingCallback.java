/*
 * Receives the result of a wrong-parking report for a ParkingRaiseDialog. Each callback first
 * dismisses the dialog's progress indicator. onSuccess passes the response to the dialog's error
 * handling, and a transport failure shows a generic error toast.
 */
package app.ui.fragments;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import retrofit2.Response;

public class ReportParkingCallback implements INetworkList<String> {
    public final ParkingRaiseDialog parkingDialog;

    public ReportParkingCallback(ParkingRaiseDialog parkingDialog) {
        this.parkingDialog = parkingDialog;
    }

    @Override
    public void onStart() {
        parkingDialog.dismissProgress();
    }

    @Override
    public void onSuccess(Response<QualStandardResponseList<String>> response) {
        parkingDialog.dismissProgress();
        parkingDialog.handleError(response);
    }

    @Override
    public void onResponse(Response<QualStandardResponseList<String>> response) {
        parkingDialog.dismissProgress();
        // Only HTTP success is checked and the body is not read; a successful reply shows the
        // confirmation toast and closes the dialog.
        if (response.isSuccessful()) {
            parkingDialog.showToastRes(R.string.reported_wrong_parking);
            parkingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Throwable t) {
        parkingDialog.dismissProgress();
        parkingDialog.showToastRes(R.string.some_thing_went_wrong);
    }

}

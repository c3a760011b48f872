/*
 * View contract for reported parking: a loading flag, plus separate displays for the user's
 * reports and for all reports.
 */
package parking.reported;

import com.zenrarex.rehwasi.data.models.Parking;

import app.ui.base.ViewContract;

import java.util.List;

public interface WrongParkingView
        extends ViewContract {

    void showLoading(boolean show);

    void showUserReportedParking(List<Parking> parkingReports);

    void showAllReportedParking(List<Parking> parkingReports);
}

/*
 * Presenter contract for loading either the user's or all reported parking records.
 */
package parking.reported;

import app.ui.base.PresenterContract;

public interface WrongParkingPresenter
        extends PresenterContract<WrongParkingView> {

    void loadUserReportedParking();

    void loadAllReportedParking();
}

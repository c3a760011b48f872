package helper.checkin;

import com.zenrarex.rehwasi.data.models.HelpersModels;

import app.ui.base.ViewContract;

import java.util.List;

/**
 * Screen contract for the helpers checked in today: a progress flag and the list delivery.
 */
public interface CheckInHelpersView extends ViewContract {

    void showProgress(boolean loading);

    void showCheckedInHelpers(List<HelpersModels> checkedInModels);

    /**
     * The loading flag of ViewContract drives the same progress display.
     */
    @Override
    default void setLoading(boolean loading) {
        showProgress(loading);
    }
}

package visitor.declined;

import com.zenrarex.rehwasi.data.models.VisitorModel;

import app.ui.base.ViewContract;

import java.util.List;

/**
 * Screen contract for declined visitor requests: a progress flag, a message and the list delivery.
 */
public interface DeclinedVisitorsView extends ViewContract {

    void showProgress(boolean show);

    void showMessage(String message);

    void showDeclinedVisitors(List<VisitorModel> list);

    /**
     * The loading flag of ViewContract drives the same progress display.
     */
    @Override
    default void setLoading(boolean loading) {
        showProgress(loading);
    }

    /**
     * Errors are shown the way the screen shows its messages.
     */
    @Override
    default void showError(String errorMsg) {
        showMessage(errorMsg);
    }
}

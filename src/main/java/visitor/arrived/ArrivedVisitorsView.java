package visitor.arrived;

import com.zenrarex.rehwasi.data.models.VisitorModel;

import app.ui.base.ViewContract;

import java.util.List;

/**
 * Screen contract for arrived visitors: the list with its progress display, and the check-out
 * outcome (setLoading while it runs, showCheckedOut once it is done).
 */
public interface ArrivedVisitorsView extends ViewContract {

    void showProgress(boolean progress);

    void showCheckedOut();

    void showArrivedVisitors(List<VisitorModel> visitors);
}

package app.visitors.notarrived;

import com.zenrarex.rehwasi.data.models.VisitorModel;

import app.ui.base.ViewContract;

import java.util.List;

/**
 * Contract for the not-arrived screen: toggles loading and shows the fetched visitors.
 */
public interface NotArrivedVisitorsView extends ViewContract {

    void setLoading(boolean b);

    void showNotArrivedVisitors(List<VisitorModel> response);
}

/*
 * Screen contract the presenter drives: it toggles the loading state and shows the fetched
 * visitors.
 */
package app.visitors.list;

import com.zenrarex.rehwasi.data.models.VisitorModel;

import app.ui.base.ViewContract;

import java.util.List;

public interface VisitorsView extends ViewContract {

    void showVisitors(List<VisitorModel> visitors);

    void setLoading(boolean loading);
}

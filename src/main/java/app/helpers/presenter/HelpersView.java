/*
 * The screen callbacks the presenter drives: two separate progress indicators and the fetched
 * helper list.
 */
package app.helpers.presenter;

import com.zenrarex.rehwasi.data.models.HelpersModels;

import app.ui.base.ViewContract;

import java.util.List;

public interface HelpersView extends ViewContract {

    void setRefreshing(boolean refreshing);

    void showHelpers(List<HelpersModels> models);

    void setLoading(boolean loading);
}

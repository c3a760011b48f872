/*
 * Screen contract for the dues feature, driven by DuesPresenter and its observers from the main
 * thread. Its methods cover progress, the dues list, home text, three due slots and home
 * preparation.
 */
package app.users.finance.dues;

import com.zenrarex.rehwasi.data.models.UserMaintenance;

import app.ui.base.ViewContract;

import java.util.List;

public interface DuesView extends ViewContract {

    void showProgress(boolean visible);

    void showDues(List<DueItem> items);

    void showHomeText(String text);

    void showFirstDue(UserMaintenance userMaintenance);

    void showSecondDue(UserMaintenance userMaintenance);

    void showThirdDue(UserMaintenance userMaintenance);

    void showMaintenanceList(List<UserMaintenance> list);

    void prepareHome();
}

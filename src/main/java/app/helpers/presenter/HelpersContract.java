/*
 * Declares the presenter operations for fetching helper logs by filter, either as a first load or
 * as a reload.
 */
package app.helpers.presenter;

import app.ui.base.PresenterContract;

public interface HelpersContract extends PresenterContract<HelpersView> {

    void loadHelpers(String filter);

    void reloadHelpers(String filter);
}

/*
 * View contract whose onDetachView hook BasePresenter calls before dropping the view.
 */
package app.ui.base;

public interface DetachableViewContract extends ViewContract {
	void onDetachView();
}

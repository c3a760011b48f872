/*
 * BaseViewModelActivity attaches in onCreate and detaches in onDestroy.
 */
package app.ui.base;

public interface PresenterContract<V extends ViewContract> {
	void detachView();
	void attachView(V view);
}

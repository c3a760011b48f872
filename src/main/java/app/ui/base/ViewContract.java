/*
 * Minimal view interface with an error message display and a loading toggle.
 */
package app.ui.base;

public interface ViewContract {
	void showError(String errorMsg);
	void setLoading(boolean pullToRefresh);
}

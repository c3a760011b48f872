/*
 * Activity base that, in onCreate, asks the subclass for a PresenterContract built from the app's
 * ApplicationComponent, attaches itself as the view, and detaches it in onDestroy.
 */
package app.ui.base;

import android.os.Bundle;

import app.di.ApplicationComponent;

import com.zenrarex.rehwasi.RehwasiApp;

public abstract class BaseViewModelActivity<M extends PresenterContract> extends BaseActivity {
	public M viewModel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ApplicationComponent appComponent = ((RehwasiApp) getApplicationContext()).appComponent;
		viewModel = createViewModel(appComponent);
		// A null from createViewModel stops onCreate with IllegalStateException before any attach
		// happens.
		if (viewModel == null) {
			throw new IllegalStateException(getClass().getSimpleName() +
				" should return a valid view model");
		}

		try {
			// The activity must implement ViewContract; a failed cast is rethrown as
			// IllegalAccessError naming both classes.
			viewModel.attachView((ViewContract) this);
		} catch (ClassCastException cce) {
			throw new IllegalAccessError(getClass().getSimpleName() +
				" must implement View subclass as declared in " +
				viewModel.getClass().getSimpleName());
		}
	}

	public abstract M createViewModel(ApplicationComponent component);

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (viewModel != null) {
			viewModel.detachView();
		}

		viewModel = null;
	}
}

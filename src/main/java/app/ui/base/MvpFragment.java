/*
 * Base for fragments that act as a view model's view, with shared progress, toast and keyboard
 * helpers. showProgress hides the keyboard and dismisses any dialog still showing before it
 * creates the next one, so progressDialog holds the newest dialog. The toast and keyboard helpers
 * do nothing when the fragment has no context, activity or focused view.
 */
package app.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zenrarex.rehwasi.RehwasiApp;

import app.di.ApplicationComponent;
import app.helpers.AppUtils;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Fragment bound to a view model: createViewModel obtains it from the application graph in
 * onCreate, and the fragment becomes its view. BaseViewModel.onCleared disposes and unbinds.
 */
public abstract class MvpFragment<V extends ViewContract> extends Fragment {

    public ProgressDialog progressDialog;

    public abstract BaseViewModel<V> createViewModel(ApplicationComponent component);

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireActivity throws when the fragment is not attached, and the cast requires the
        // application object to be a RehwasiApp.
        BaseViewModel<V> viewModel = createViewModel(((RehwasiApp) requireActivity().getApplication()).appComponent);
        // The cast is unchecked, so each subclass must itself implement V; a mismatch shows up
        // only when the model later calls its view.
        viewModel.view = (V) this;
        if (viewModel.disposables == null) {
            viewModel.disposables = new CompositeDisposable();
        }
    }

    public void showProgress() {
        hideKeyboard();
        dismissProgress();
        progressDialog = AppUtils.createProgressDialog(requireContext());
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    public void showToastRes(int stringId) {
        showToast(getString(stringId));
    }

    public void showToast(String message) {
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void hideKeyboard() {
        Activity activity = getActivity();
        View view = activity == null ? null : activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}

package app.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import app.helpers.AppUtils;
import app.network.BaseNetworkRepository;

import com.zenrarex.rehwasi.R;

import androidx.fragment.app.Fragment;

import retrofit2.Response;

/**
 * Fragment base with toast, progress and keyboard helpers; context and activity are set in onCreate.
 */
public abstract class BaseFragment extends Fragment {
	public Context context;
	public Activity activity;
	public ProgressDialog progressDialog;

	public abstract View createView(final LayoutInflater inflater, final ViewGroup container);
	/**
	 * This method should be implemented in the classes extending this class
	 * @param view the root view of this fragment
	 */
	public abstract void bindViews(View view);

	public void hideKeyboard() {
		// Until onCreate has set activity, this returns without hiding anything.
		if (activity == null) {
			return;
		}
		View view = activity.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * Unlike showToastResOrError, this has no fallback text and passes the string straight to
	 * showToast.
	 */
	public void showToastRes(int stringId) {
		showToast(getResources().getString(stringId));
	}

	public void showToast(String message) {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Parse or display failures are swallowed, and it always returns false.
	 */
	public boolean handleError(Response response) {
		try {
			String message = BaseNetworkRepository.parseErrorBody(response).getMessage();
			showToast(message);
		} catch (Exception ignored) {
		}
		return false;
	}

	/**
	 * No showing check here: each call replaces progressDialog, so dismissProgress only reaches
	 * the newest dialog.
	 */
	public void showProgress() {
		hideKeyboard();
		progressDialog = AppUtils.createProgressDialog(context);
	}

	public void showToastResOrError(int stringId) {
		String text = getResources().getString(stringId);
		// A null string falls back to the some_thing_went_wrong message.
		if (text != null) {
			Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
		}else {
			showToast(getString(R.string.some_thing_went_wrong));
		}
	}

	public void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills context and activity only when unset, so values assigned earlier are kept.
		if (context == null) {
			context = getActivity();
		}
		if (activity == null) {
			activity = getActivity();
		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// createView supplies the root, bindViews wires it, then every non-EditText in the tree
		// gets the keyboard listener.
		View view = createView(inflater, container);
		bindViews(view);
		setupHideKeyboardOnTouch(view);
		return view;
	}

	//Hide Soft keyboard while tap on another view other than text fields
	public void setupHideKeyboardOnTouch(View view) {
		// Set up touch listener for non-text box views to hide keyboard.
		if (!(view instanceof EditText)) {
			view.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					hideKeyboard();
					// Returning false leaves the touch for the view's own handling.
					return false;
				}
			});
		}
		//If a layout container, iterate over children and seed recursion.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View innerView = ((ViewGroup) view).getChildAt(i);
				setupHideKeyboardOnTouch(innerView);
			}
		}
	}
}

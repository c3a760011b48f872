/*
 * Base activity that gives screens toast, progress-dialog and keyboard helpers, and requests the
 * notification permission when it is created. showProgress hides the keyboard and creates a dialog
 * through AppUtils, and dismissProgress cancels it only while it is showing; the two share the
 * progressDialog field. setupUI walks a view tree so that touching any non-text view hides the
 * keyboard. The inner NetworkReceiver refreshes the app-wide NetworkState when it receives a
 * broadcast.
 */
package app.ui.base;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import app.helpers.AppUtils;
import app.network.BaseNetworkRepository;
import app.state.NetworkState;

import com.zenrarex.rehwasi.RehwasiApp;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import retrofit2.Response;

public class BaseActivity extends AppCompatActivity {

    /**
     * Shared by showProgress and dismissProgress; null until the first showProgress call.
     */
    public ProgressDialog progressDialog;

    public BaseActivity() {
        new NetworkReceiver();
        // Runs in the constructor, before onCreate; any Boolean handed to
        // IgnorePermissionResultCallback is dropped.
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), IgnorePermissionResultCallback.INSTANCE);
    }

    /**
     * Shows the server's error message as a toast; any failure while parsing or showing it is
     * swallowed, and the result is false in every case.
     */
    public boolean handleError(Response response) {
        try {
            showToast(BaseNetworkRepository.parseErrorBody(response).getMessage());
        } catch (Exception ex) {
        }
        return false;
    }

    public void showToastFromRes(int stringRes) {
        showToast(getString(stringRes));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // POST_NOTIFICATIONS is a runtime permission from API 33, the first level above S_V2;
        // request code 22 is the one onRequestPermissionsResult checks.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                try {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 22);
                } catch (Exception ee) {
                }
            }
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Uses the focused view's window token; with no focused view nothing is hidden.
     */
    public void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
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
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Returns early while a dialog is already showing, so repeated calls do not stack dialogs; the
     * keyboard is hidden first in either case.
     */
    public void showProgress() {
        hideKeyboard();
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        progressDialog = AppUtils.createProgressDialog(this);
    }

    /**
     * Only request code 22 is matched, and grantResults is checked for length before indexing
     * because it can be empty when the request is cancelled.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 22: {
                if (grantResults.length > 0) {
                    int grantResult = grantResults[0];
                }
                return;
            }
        }
    }

    /**
     * Recurses through every descendant; the listener returns false, so the touch still reaches
     * the view's own handling after the keyboard is hidden.
     */
    public void setupUI(View view) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideKeyboard();
                    return false;
                }
            });
        }
        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    public class NetworkReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Refresh the cached connectivity state at most once per check interval.
            NetworkState state = RehwasiApp.instance.networkState;
            // The refresh happens only when strictly more than CHECK_INTERVAL milliseconds have
            // passed since lastCheckTime; otherwise the cached connected flag stays as it is.
            if (System.currentTimeMillis() - state.lastCheckTime > NetworkState.CHECK_INTERVAL) {
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) RehwasiApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE))
                        .getActiveNetworkInfo();
                // A null active network counts as disconnected.
                state.connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                state.lastCheckTime = System.currentTimeMillis();
            }
        }
    }
}

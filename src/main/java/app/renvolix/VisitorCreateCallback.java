/*
 * Receives the reply to scheduling a delivery visitor from DeliveryBoyFragment, and each handler
 * first dismisses the progress shown before the request. A successful response with a body shows a
 * non-cancelable dialog with the returned access code and the phone number it was sent to. It then
 * resets the form: isToday goes back to true, the four text inputs are emptied and the toggles are
 * restyled. onFailure shows a generic toast, and onResponse passes the response to handleError.
 */
package app.renvolix;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.network.http.INetwork;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;

import app.helpers.EditTextUtils;

import java.util.Objects;

import retrofit2.Response;

public class VisitorCreateCallback implements INetwork<AccessCodeResponse> {
    public final DeliveryBoyFragment fragment;

    @Override
    public void onSuccess(Response<QualStandardResponse<AccessCodeResponse>> response) {
        this.fragment.dismissProgress();
        if (response.isSuccessful()) {
            QualStandardResponse<AccessCodeResponse> responseData = response.body();
            if ((responseData != null)) {
                final DeliveryBoyFragment fragment = this.fragment;

                String accessCode = responseData.getData().getAccessCode();
                Objects.requireNonNull(fragment);
                // The dialog is built on fragment.activity because Dialog needs a Context.
                final Dialog dialog = new Dialog(fragment.activity);
                // Back presses and outside taps cannot close the dialog, so the OK button is the
                // only way out.
                dialog.setCancelable(false);
               dialog.show();
               Window window = dialog.getWindow();
               Objects.requireNonNull(window);
               // Full width, with height fitted to content.
               window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
               dialog.setContentView(R.layout.custom_dialog_alert);
                ((TextView) dialog.findViewById(R.id.tv_dialog_title)).setText(R.string.delivery_boy_added);
                ((TextView) dialog.findViewById(R.id.tv_access_code)).setText(accessCode);
                ((TextView) dialog.findViewById(R.id.tv_phone)).setText(fragment.getString(R.string.is_sent_to, EditTextUtils.getText(fragment.personNumberInput)));
                // OK closes the dialog and refreshes the home dashboard.
                dialog.findViewById(R.id.btn_ok_dialog).setOnClickListener(new DialogOkClickListener(fragment, dialog));
                fragment.isToday = true;
                // The loop bound of 4 matches this array's length, so adding an input means
                // changing both.
                EditText[] editTextArr = {fragment.personNameInput, fragment.personNumberInput,  fragment.companyNameInput,  fragment.orderNumberInput};
                for (int i2 = 0; i2 < 4; i2++) {
                    editTextArr[i2].setText("");
                }
                // Runs after isToday is reset, so the toggles are restyled for the reset value.
                fragment.refreshToggleStyles();
            }
        }
    }

    @Override
    public void onStart() {
        final DeliveryBoyFragment fragment = this.fragment;
        fragment.dismissProgress();
        fragment.showToastRes(R.string.some_thing_went_wrong);
    }

    public VisitorCreateCallback(DeliveryBoyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Throwable error) {
        this.fragment.dismissProgress();
        this.fragment.showToastRes(R.string.some_thing_went_wrong);
    }

    @Override
    public void onResponse(Response<QualStandardResponse<AccessCodeResponse>> response) {
        final DeliveryBoyFragment fragment = this.fragment;
        fragment.dismissProgress();
        fragment.handleError(response);
    }
}

/*
 * Receives the scheduleVisitor outcome for VisitorFragment, and every handler first dismisses the
 * fragment's progress. On a successful reply with a body, it shows a non-cancelable dialog with
 * the access code and the visitor's number. It then resets the form to today with empty name and
 * number. onResponse passes the response to handleError, while onFailure and onStart show a
 * generic error toast.
 */
package app.renvolix;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.network.http.INetwork;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;

import java.util.Objects;

import retrofit2.Response;

public class VisitorRequestCallback implements INetwork<AccessCodeResponse> {

    public final VisitorFragment visitorFragment;

    public VisitorRequestCallback(VisitorFragment visitorFragment) {
        this.visitorFragment = visitorFragment;
    }

    @Override
    public void onSuccess(Response<QualStandardResponse<AccessCodeResponse>> response) {
        visitorFragment.dismissProgress();
        if (response.isSuccessful()) {
            final QualStandardResponse<AccessCodeResponse> object = response.body();
            if (object != null) {

                String value = object.getData().getAccessCode();
                final Dialog dialog = new Dialog(visitorFragment.activity);
                dialog.show();

                // A full-width dialog sized to its content. The window is set up after show().
                Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                dialog.setContentView(R.layout.custom_dialog_alert);
                // With cancel disabled, back presses and outside taps cannot close the dialog, so
                // the OK button's listener is the way out.
                dialog.setCancelable(false);

                ((TextView)dialog.findViewById(R.id.tv_access_code)).setText(value);
                ((TextView)dialog.findViewById(R.id.tv_phone)).setText(visitorFragment.getString(R.string.is_sent_to, visitorFragment.contactForm.getPersonNumber()));

                dialog.findViewById(R.id.btn_ok_dialog).setOnClickListener(new DialogDismissClickListener(dialog));

                // Returns the form to today mode. The restyle at the end applies this to the
                // views.
                visitorFragment.isToday = true;
                ManualContactFragment contactForm = visitorFragment.contactForm;
                contactForm.personNameInput.setText("");
                contactForm.personNumberInput.setText("");

                visitorFragment.refreshToggleStyles();
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        visitorFragment.dismissProgress();
        visitorFragment.showToastRes(R.string.some_thing_went_wrong);
    }

    @Override
    public void onResponse(Response<QualStandardResponse<AccessCodeResponse>> response) {
        visitorFragment.dismissProgress();
        visitorFragment.handleError(response);
    }

    @Override
    public void onStart() {
        visitorFragment.dismissProgress();
        visitorFragment.showToastRes(R.string.some_thing_went_wrong);
    }

}

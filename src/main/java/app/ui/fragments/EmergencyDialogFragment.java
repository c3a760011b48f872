/*
 * Dialog offering three emergency buttons that report an emergency type to the server.
 * onViewCreated gives each button a listener object holding this dialog. submitEmergency builds
 * the request, shows progress, and closes the dialog once a successful response arrives.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.network.BaseNetworkRepository;
import app.network.ListCallback;
import app.network.UserRepository;
import app.network.retrofit.ApiClient;
import app.session.SessionManager;
import app.ui.base.BaseDialogFragment;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import java.util.HashMap;

import retrofit2.Response;

public class EmergencyDialogFragment extends BaseDialogFragment {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_emergency, container, false);
    }

    @Override
    public void bindViews(View view) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set in onCreate, before the dialog and its view are built, so the alert-dialog theme
        // applies to them.
        setStyle(STYLE_NORMAL, R.style.Theme_AppCompat_Light_Dialog_Alert);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.btn_med_emergency).setOnClickListener(new MedicalEmergencyClickListener(this));
        view.findViewById(R.id.btn_theft).setOnClickListener(new TheftEmergencyClickListener(this));
        view.findViewById(R.id.btn_fire).setOnClickListener(new FireEmergencyClickListener(this));
    }

    /**
     * Sends the type as a string form parameter, so id 2 becomes "type" = "2". Every callback
     * hides the progress shown below, and failures only toast, leaving the dialog open.
     */
    public final void submitEmergency(int emergencyId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(emergencyId));

        showProgress();

        // reset the shared repository instance
        UserRepository.instance = null;
        BaseNetworkRepository repository = UserRepository.getInstanceWithList(new INetworkList<String>() {
            @Override
            public void onStart() {
                dismissProgress();
            }

            @Override
            public void onSuccess(Response<QualStandardResponseList<String>> response) {
                dismissProgress();
                handleError(response);
            }

            @Override
            public void onFailure(Throwable error) {
                dismissProgress();
                showToastRes(R.string.some_thing_went_wrong);
            }

            @Override
            public void onResponse(Response<QualStandardResponseList<String>> response) {
                dismissProgress();

                if (response.isSuccessful()) {
                    showToastRes(R.string.emergency_set_successfully);
                    dismiss();
                }
            }
        }, SessionManager.accessToken);
        // The request uses the token held by the repository and is routed back to the callback
        // above through ListCallback.
        ApiClient.getClient(repository.token).apiService.notifyEmergency(params)
        .enqueue(new ListCallback(repository));
    }

}

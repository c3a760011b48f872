/*
 * Positive-button handler for the remove-helper confirmation. It shows progress, posts the helper
 * id as the "helper" parameter, and routes the answer to a RemoveHelperCallback carrying the same
 * list position.
 */
package app.ui.fragments;

import android.content.DialogInterface;

import app.network.BaseNetworkRepository;
import app.network.ListCallback;
import app.network.UserRepository;
import app.network.retrofit.ApiClient;
import app.session.SessionManager;

import java.util.HashMap;

public class RemoveHelperClickListener implements DialogInterface.OnClickListener {
    public final HelpersFragment fragment;
    public final int position;
    public final String helperId;

    public RemoveHelperClickListener(HelpersFragment fragment, int position, String helperId) {
        this.fragment = fragment;
        this.position = position;
        this.helperId = helperId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            fragment.showProgress();

            HashMap<String, String> params = new HashMap<>();
            params.put("helper", helperId);

            // reset the shared repository instance
            UserRepository.instance = null;
            BaseNetworkRepository repository = UserRepository.getInstanceWithList(new RemoveHelperCallback(fragment, position), SessionManager.accessToken);
            ApiClient.getClient(repository.token).apiService.removeHelper(params)
            .enqueue(new ListCallback(repository));
        } catch (Exception e) {
            // Exceptions while building the request are swallowed.
            e.getMessage();
        }

        // Outside the try, so the dialog closes whether or not the request was sent.
        dialog.dismiss();
    }
}

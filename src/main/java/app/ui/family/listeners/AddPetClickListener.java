/*
 * Click handler for the add-pet button: it checks that a pet name was entered, builds the request
 * fields from the screen and sends them as an add-pets call. The progress indicator is shown just
 * before the call, and AddPetResultCallback dismisses it when the answer arrives.
 */
package app.ui.family.listeners;

import android.view.View;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.ui.common.AddPetsActivity;

import java.util.HashMap;

import app.network.BaseNetworkRepository;
import app.network.ListCallback;
import app.network.UserRepository;
import app.network.retrofit.ApiClient;
import app.session.SessionManager;
import app.helpers.EditTextUtils;

public final class AddPetClickListener implements View.OnClickListener {
    public final AddPetsActivity petsActivity;

    public AddPetClickListener(AddPetsActivity activity) {
        petsActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        boolean valid;
        // With an empty name only the toast is shown and no request is made.
        if (EditTextUtils.isEmpty(petsActivity.petNameInput)) {
            petsActivity.showToastRes(R.string.enter_pet_name);
            valid = false;
        } else {
            valid = true;
        }
        if (valid) {
            try {
                HashMap<String, String> map = new HashMap<>();
                map.put("name", petsActivity.petNameInput.getText().toString().trim());

                // selectedPetType 1, 2 or 3 maps to the dog, cat or birds string resource. For
                // example, 3, set by BirdPetClickListener, sends the birds string as type. Any
                // other value leaves type as the empty string, and the request is still sent.
                String petType = "";
                switch (petsActivity.selectedPetType) {
                    case 1:
                        petType = petsActivity.getString(R.string.dog);
                        break;
                    case 2:
                        petType = petsActivity.getString(R.string.cat);
                        break;
                    case 3:
                        petType = petsActivity.getString(R.string.birds);
                        break;
                }
                map.put("type", petType);

                petsActivity.showProgress();

                UserRepository.instance = null;
                BaseNetworkRepository repository = UserRepository.getInstanceWithList(
                        new AddPetResultCallback(petsActivity), SessionManager.accessToken);
                // AddPetResultCallback is handed to the repository, and the repository to the
                // ListCallback that the enqueued call reports to, so the answer arrives
                // asynchronously.
                ApiClient.getClient(repository.token).apiService.addPets(map)
                        .enqueue(new ListCallback(repository));

            } catch (Exception e) {
                e.getMessage();
            }
        }
    }
}

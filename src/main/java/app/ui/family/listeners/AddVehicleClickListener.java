/*
 * Checks the add-vehicle form and, if it passes, posts the vehicle to the server. The city input
 * is checked before the number input, so one tap shows at most one missing-field toast. Only when
 * both inputs hold non-blank text does it show progress and send number, model, brand, type and
 * color. The result reaches an AddVehicleResultCallback built around the same activity.
 */
package app.ui.family.listeners;

import android.text.Editable;
import android.view.View;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.ui.common.UserAddVehicleActivity;

import app.network.BaseNetworkRepository;
import app.network.ListCallback;
import app.network.UserRepository;
import app.network.retrofit.ApiClient;
import app.session.SessionManager;

import java.util.HashMap;
import java.util.Objects;

public final class AddVehicleClickListener implements View.OnClickListener
{
    public final UserAddVehicleActivity activity;

    public AddVehicleClickListener(UserAddVehicleActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View view)
    {
        boolean check = true;
        UserAddVehicleActivity activity = this.activity;
        Editable cityText = activity.cityOtp.getText();
        // requireNonNull throws a NullPointerException at once if getText returns null, before any
        // validation runs.
        Objects.requireNonNull(cityText);
        if (cityText.toString().trim().isEmpty())
        {
            check = false;
            activity.showToastRes(R.string.enter_vehicle_city);
        }
        else
        {
            Editable numberText = activity.numberOtp.getText();
            Objects.requireNonNull(numberText);
            if (numberText.toString().trim().isEmpty())
            {
                check = false;
                activity.showToastRes(R.string.enter_vehicle_number);
            }
        }
        if (check)
        {
            activity.showProgress();
            // Drop the cached repository so a fresh one is created for this request
            UserRepository.instance = null;
            HashMap<String, String> hashMap = new HashMap<>();
            // cityCode and vehicleNumber are joined with no separator. For example, "AB" and
            // "1234" give "AB1234".
            hashMap.put("number", activity.cityCode + activity.vehicleNumber);
            hashMap.put("model", activity.modelInput.getText().toString().trim());
            hashMap.put("brand", activity.brandInput.getText().toString().trim());
            // isFourWheeler true sends "2" and false sends "1".
            hashMap.put("type", activity.isFourWheeler ? "2" : "1");
            hashMap.put("color", activity.colorButton.getText().toString().trim());
            BaseNetworkRepository repository = UserRepository.getInstanceWithList(new AddVehicleResultCallback(activity), SessionManager.accessToken);
            // Retrofit's enqueue runs the call asynchronously. ListCallback gets the same
            // repository that was created with the result callback.
            ApiClient.getClient(repository.token).apiService.userAddVehicle(hashMap).enqueue(new ListCallback(repository));
        }
    }
}

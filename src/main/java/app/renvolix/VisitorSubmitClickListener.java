/*
 * Validates the delivery visitor form and, when it is valid, sends it to be scheduled. The checks
 * run in the order name, number, company, date, and only the first failure shows a toast. A valid
 * form becomes a VisitorModel with type 2. It is posted through the API service's scheduleVisitor,
 * and an ItemCallback around a repository built with VisitorCreateCallback receives the reply.
 */
package app.renvolix;

import android.view.View;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.VisitorModel;

import app.network.BaseNetworkRepository;
import app.network.ItemCallback;
import app.network.UserRepository;
import app.network.retrofit.ApiClient;
import app.helpers.AppUtils;
import app.session.SessionManager;
import app.helpers.EditTextUtils;

public final class VisitorSubmitClickListener implements View.OnClickListener {
    public final DeliveryBoyFragment fragment;

    public VisitorSubmitClickListener(DeliveryBoyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        boolean isValid;
        long arrivalTime;
        String expectedTime;
        if (EditTextUtils.isEmpty(fragment.personNameInput)) {
            fragment.showToastRes(R.string.enter_person_name);
            isValid = false;
        } else if (EditTextUtils.isEmpty(fragment.personNumberInput)) {
            fragment.showToastRes(R.string.enter_person_number);
            isValid = false;
        } else if (EditTextUtils.isEmpty(fragment.companyNameInput)) {
            fragment.showToastRes(R.string.enter_company_name);
            isValid = false;
        } else {
            // When isToday is true this passes; otherwise both the date and month fields must be
            // non-empty. For example, isToday false with date "12" and month "" gives false and
            // shows the date toast.
            isValid = !fragment.isToday ? !(!EditTextUtils.isEmpty(fragment.dateInput) && !fragment.monthInput.getText().toString().isEmpty()) ? false : true : true;
            if (!isValid) {
                fragment.showToastRes(R.string.please_enter_valid_date);
            }
        }
        if (isValid) {
            try {
                fragment.showProgress();
                // Both times come from formattedDate when today is not chosen: arrival is parsed
                // with argument 1 and the expected time with argument 24.
                if (fragment.isToday) {
                    arrivalTime = System.currentTimeMillis();
                } else {
                    arrivalTime = AppUtils.parseToMillis(fragment.formattedDate, 1);
                }
                // The times go into the model as decimal strings of the long values.
                String arrivalDate = String.valueOf(arrivalTime);
                VisitorModel model = new VisitorModel();
                model.setName(fragment.personNameInput.getText().toString().trim());
                model.setMobile(fragment.personNumberInput.getText().toString().trim());
                model.setArrivalDate(arrivalDate);
                if (fragment.isToday) {
                    // The clock is read a second time here, so for today the expected time can be
                    // a few milliseconds after arrival.
                    expectedTime = String.valueOf(System.currentTimeMillis());
                } else {
                    expectedTime = String.valueOf(AppUtils.parseToMillis(fragment.formattedDate, 24));
                }
                model.setExpectedTime(expectedTime);
                model.setCompany(fragment.companyNameInput.getText().toString().trim());
                model.setGender(fragment.genderType);
                model.setDropAt(fragment.dropType);
                model.setType(2);
                // uploadedImageUrl holds the local image path after cropping, then the server URL
                // once VisitorImageUploadCallback succeeds.
                model.setImage(fragment.uploadedImageUrl);
                // Clears the static repository instance before getInstance is called with
                // VisitorCreateCallback.
                UserRepository.instance = null;
                BaseNetworkRepository repository = UserRepository.getInstance(new VisitorCreateCallback(fragment), SessionManager.accessToken);
                // The request goes straight to an ApiClient built with the repository's token, and
                // the repository is handed to ItemCallback to receive the reply.
                ApiClient.getClient(repository.token).apiService.scheduleVisitor(model).enqueue(new ItemCallback(repository));
            } catch (Exception e) {
                String message = e.getMessage();
                // Any exception while building or sending the request dismisses the progress and
                // shows a generic toast, so the spinner is not left on screen.
                fragment.dismissProgress();
                fragment.showToastRes(R.string.some_thing_went_wrong);
            }
        }
    }
}

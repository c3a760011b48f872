/*
 * Lets the signed-in user update their Aadhar and PAN details, starting from the PersonalInfo held
 * by SessionManager. A stored 12-character Aadhar number is split across three input fields. The
 * PAN number and both document images are prefilled, and inputs for a document whose verified flag
 * is 1 are disabled. The update button requires all three Aadhar parts to have at least four
 * characters. It then sends the joined number, the PAN number and the two image URLs through
 * UserRepository.updateProfile, with UserDocumentUpdateCallback given to the repository.
 */
package com.zenrarex.rehwasi.ui.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.PersonalInfo;

import app.helpers.EditTextUtils;
import app.ui.base.BaseActivity;
import app.ui.family.listeners.PickDocumentClickListener;
import app.ui.family.listeners.UserDocumentCropCallback;
import app.ui.family.listeners.UserDocumentUpdateCallback;
import app.session.SessionManager;
import app.network.UserRepository;

import java.util.HashMap;

public class UpdateUserDocument extends BaseActivity {

    /**
     * licenseImage shows and picks the PAN image: prefill loads getPan() into it, and its tap goes
     * to PickDocumentClickListener.
     */
    public ImageView licenseImage,aadharImage;
    public EditText aadharPart1Input,panInput,aadharPart2Input,aadharPart3Input;
    /**
     * These values are sent as "pan" and "aadharCard" exactly as they are when the button is
     * pressed.
     */
    public String panImageUrl,aadharImageUrl = "";
    /**
     * Read once in onCreate. The prefill and the verified locks both depend on this snapshot.
     */
    public PersonalInfo personalInfo;

    /**
     * Registered in a field initializer so it exists before the activity starts, as the Activity
     * Result API requires. Its results go to UserDocumentCropCallback.
     */
    public ActivityResultLauncher<CropImageContractOptions> imagePickerLauncher =
            registerForActivityResult(new CropImageContract(), new UserDocumentCropCallback(this));
    public Uri imageUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_documents);
        Button backButton = findViewById(R.id.btn_back);
        Button btnCorrect = findViewById(R.id.bt_correct);
        aadharPart1Input = findViewById(R.id.et_aadhar_number1);
        aadharPart2Input = findViewById(R.id.et_aadhar_number2);
        aadharPart3Input = findViewById(R.id.et_aadhar_number3);
        LinearLayout aadharContainer = findViewById(R.id.ll_aadhar_container);
        aadharImage = findViewById(R.id.iv_aadhar);
        panInput = findViewById(R.id.et_pan);
        licenseImage = findViewById(R.id.iv_license);
        personalInfo = SessionManager.getInstance().getPersonalInfo(this);

        // Every input is enabled first. The prefill below then disables the ones whose document is
        // verified.
        aadharPart1Input.setEnabled(true);
        aadharPart2Input.setEnabled(true);
        aadharPart3Input.setEnabled(true);
        panInput.setEnabled(true);


        btnCorrect.setText(getString(R.string.update_document));
        btnCorrect.setOnClickListener(v -> {
            boolean isValid = false;

            if (EditTextUtils.isEmpty(aadharPart1Input) || EditTextUtils.isEmpty(aadharPart2Input) || EditTextUtils.isEmpty(aadharPart3Input)) {
                showToastRes(R.string.enter_aadhar_number);

            } else {
                // Each part needs at least four characters. For example, 1234 / 567 / 8901 fails
                // on the second part and shows please_enter_valid_aadhar.
                if (aadharPart1Input.getText().length() < 4 || aadharPart2Input.getText().length() < 4 | aadharPart3Input.getText().length() < 4) {
                    showToastRes(R.string.please_enter_valid_aadhar);

                } else {
                    isValid = true;
                }
            }


            if (isValid) {

                try {

                    showProgress();

                    // drop the cached repository so a new one is built for this request
                    UserRepository.instance = null;

                    HashMap<String, String> params = new HashMap<>();
                    // The three parts are joined through the complete_aadhar_no resource rather
                    // than concatenated directly.
                    params.put("aadharCardNo", getAadharNumber());
                    params.put("aadharCard", aadharImageUrl);
                    params.put("panNo", panInput.getText().toString().trim());
                    params.put("pan", panImageUrl);


                    UserRepository repository = UserRepository.getInstanceWithList(new UserDocumentUpdateCallback(this), SessionManager.accessToken);
                    // The repository was just rebuilt with UserDocumentUpdateCallback for this
                    // activity, and it sends the request.
                    repository.updateProfile(params);


                } catch (Exception e) {
                    e.getMessage();
                }

            }


        });


        backButton.setOnClickListener(v -> { UpdateUserDocument.this.onBackPressed(); });

        // Only the PAN image opens the picker. The Aadhar image has an empty click handler, so
        // tapping it does nothing.
        licenseImage.setOnClickListener(new PickDocumentClickListener(this));
        aadharImage.setOnClickListener(v -> {});
        // On this screen the skip button is hidden and the back button is always shown.
        findViewById(R.id.btn_skip).setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);

        // One try covers the whole prefill. A missing Aadhar number leaves its fields empty and
        // the PAN text, the locks and both image loads still run.
        try{
            // Prefill only happens when the trimmed number is exactly 12 characters. For example,
            // "123456789012" becomes "1234", "5678" and "9012". Any other length leaves the three
            // fields empty.
            if(personalInfo.getAadharCardNo() != null && personalInfo.getAadharCardNo().trim().length() ==  12){
                aadharPart1Input.setText(personalInfo.getAadharCardNo().trim().substring(0,4));
                aadharPart2Input.setText(personalInfo.getAadharCardNo().trim().substring(4,8));
                aadharPart3Input.setText(personalInfo.getAadharCardNo().trim().substring(8,12));
            }
            if(personalInfo.getPanNo()!= null && !personalInfo.getPanNo().isEmpty()){
                panInput.setText(personalInfo.getPanNo());
            }
            // A verified flag of 1 locks both the PAN text and its image. Any other value leaves
            // them editable.
            if(personalInfo.getPanVerified() == 1){
                panInput.setEnabled(false);
                licenseImage.setEnabled(false);
            }
            if(personalInfo.getAadharVerified() == 1){
                aadharPart1Input.setEnabled(false);
                aadharPart2Input.setEnabled(false);
                aadharPart3Input.setEnabled(false);
                aadharImage.setEnabled(false);
            }
            if(personalInfo.getAadharCard()!= null && !personalInfo.getAadharCard().trim().isEmpty()){
                Glide.with(this)
                        .load(personalInfo.getAadharCard())
                        .apply(new RequestOptions().placeholder(R.drawable.ic_file_upload).error(R.drawable.ic_file_upload))
                        .into(aadharImage);
            }

            if(personalInfo.getPan()!= null && !personalInfo.getPan().trim().isEmpty()){
                Glide.with(this)
                        .load(personalInfo.getPan())
                        .apply(new RequestOptions().placeholder(R.drawable.ic_file_upload).error(R.drawable.ic_file_upload))
                        .into(licenseImage);
            }
        }catch (Exception e){
            e.getMessage();
        }
    }

    /**
     * Reads the three Aadhar parts through EditTextUtils.getText and formats them with
     * complete_aadhar_no.
     */
    public final String getAadharNumber() {

        return getString(R.string.complete_aadhar_no, EditTextUtils.getText(aadharPart1Input), EditTextUtils.getText(aadharPart2Input), EditTextUtils.getText(aadharPart3Input));
    }

    /**
     * Only forwards to super. Picked images arrive through imagePickerLauncher instead.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }
}

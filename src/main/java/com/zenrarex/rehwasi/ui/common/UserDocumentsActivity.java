/*
 * Lets the user enter an Aadhar number in three four-character boxes and a PAN number, and pick
 * and crop photos of both cards. The entries are sent as one profile update; Skip goes straight to
 * adding a vehicle. The crop launcher is registered while the activity is constructed, and
 * launchImagePicker uses it after documentType records which card slot was tapped. onPostCreate
 * attaches the box watchers before pre-filling from stored personal info, so a pre-filled number
 * also passes through them. Lock state for each document comes from its verified flag, but a
 * missing number or file always re-enables editing.
 */
package com.zenrarex.rehwasi.ui.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.PersonalInfo;

import app.network.UserRepository;
import app.session.Navigator;
import app.session.SessionManager;
import app.ui.base.BaseActivity;
import app.ui.family.listeners.DocumentCropCallback;
import app.ui.family.listeners.DocumentsSaveCallback;
import app.helpers.EditTextUtils;

import androidx.activity.result.ActivityResultLauncher;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;

import java.util.HashMap;

public class UserDocumentsActivity extends BaseActivity {
    public EditText panInput;
    public ImageView licenseImage;
    public EditText aadharPart2, aadharPart1, aadharPart3;
    /**
     * Each Aadhar box appends its whole text to this builder when it reaches four characters. The
     * afterTextChanged checks for lengths 0, 4 and 8 read it to decide which box to refocus.
     */
    public final StringBuilder aadharDigits = new StringBuilder();
    public String panFilePath;
    /**
     * aadharFilePath starts as an empty string, while panFilePath has no initial value and is null
     * unless assigned before submit.
     */
    public String aadharFilePath = "";
    public ImageView aadharImage;
    public String documentType;
    public PersonalInfo personalInfo;
    /**
     * Registered as a field initializer so registration happens before the activity starts, which
     * AndroidX requires. DocumentCropCallback receives every crop result.
     */
    public ActivityResultLauncher<CropImageContractOptions> imagePicker = registerForActivityResult(new CropImageContract(), new DocumentCropCallback(this));
    public Uri pendingImageUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_documents);
        aadharPart1 = findViewById(R.id.et_aadhar_number1);
        aadharPart2 = findViewById(R.id.et_aadhar_number2);
        aadharPart3 = findViewById(R.id.et_aadhar_number3);
        LinearLayout aadharContainer = findViewById(R.id.ll_aadhar_container);
        aadharImage = findViewById(R.id.iv_aadhar);
        panInput = findViewById(R.id.et_pan);
        licenseImage = findViewById(R.id.iv_license);
        personalInfo = SessionManager.getInstance().getPersonalInfo(this);
        findViewById(R.id.bt_correct).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isAllValid = true;
                // Validation runs in two tiers: any empty box shows the "enter" message, and
                // otherwise any box shorter than 4 shows the "valid" message. Example: "1234",
                // "5678", "90" fails the second check. The PAN fields are not checked.
                if (EditTextUtils.isEmpty(aadharPart1) || EditTextUtils.isEmpty(aadharPart2) || EditTextUtils.isEmpty(aadharPart3)) {
                    isAllValid = false;
                    showToastRes(R.string.enter_aadhar_number);
                } else if (aadharPart1.getText().length() < 4 | aadharPart2.getText().length() < 4 | aadharPart3.length() < 4) {
                    isAllValid = false;
                    showToastRes(R.string.please_enter_valid_aadhar);
                }
                if (isAllValid) {
                    // Upload the Aadhar and PAN details
                    try {
                        showProgress();
                        UserRepository.instance = null;
                        // The request keys are fixed strings; the Aadhar number is assembled by
                        // getAadharNumber, and the PAN number is trimmed of surrounding spaces.
                        HashMap<String, String> params = new HashMap<>();
                        params.put("aadharCardNo", getAadharNumber());
                        params.put("aadharCard", aadharFilePath);
                        params.put("panNo", panInput.getText().toString().trim());
                        params.put("pan", panFilePath);
                        // The result is handled by DocumentsSaveCallback, which is given this
                        // activity.
                        UserRepository.getInstanceWithList(new DocumentsSaveCallback(UserDocumentsActivity.this), SessionManager.accessToken)
                                .updateProfile(params);
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            }
        });
        findViewById(R.id.btn_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skipping moves on to the vehicle screen without uploading anything.
                openAddVehicle(UserDocumentsActivity.this);
            }
        });
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        aadharPart1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                int currentCount = aadharDigits.length();
                int length = aadharPart1.length();

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reaching 4 characters records the part and moves focus to the next box. Example:
                // typing "1234" appends it, making the builder length 4, and focuses box two.
                if (aadharPart1.length() == 4) {
                    aadharDigits.append(s);
                    aadharPart1.clearFocus();
                    aadharPart2.requestFocus();
                    aadharPart2.setCursorVisible(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = aadharDigits.length();
                // Keeps focus on box one while nothing has been recorded yet.
                if (length == 0) {
                    aadharPart1.requestFocus();
                }
            }
        });

        aadharPart2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                int currentCount = aadharDigits.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (aadharPart2.length() == 4) {
                    aadharDigits.append(s);
                    aadharPart2.clearFocus();
                    aadharPart3.requestFocus();
                    aadharPart3.setCursorVisible(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = aadharDigits.length();
                // While box two is being filled, the builder holds only box one's four characters,
                // so focus stays on box two.
                if (length == 4) {
                    aadharPart2.requestFocus();
                }
            }
        });

        aadharPart3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                int currentCount = aadharDigits.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The last box only clears its own focus when full, because there is no next box.
                if (aadharPart3.length() == 4) {
                    aadharDigits.append(s);
                    aadharPart3.clearFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = aadharDigits.length();
                // Length 8 means the first two boxes were recorded, so box three keeps focus while
                // it is being filled.
                if (length == 8) {
                    aadharPart3.requestFocus();
                }
            }
        });

        licenseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the PAN image slot as the target before the picker opens; the Aadhar image
                // below sets "aadhar" instead.
                documentType = "panNo";
                launchImagePicker(UserDocumentsActivity.this);
            }
        });

        aadharImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                documentType = "aadhar";
                launchImagePicker(UserDocumentsActivity.this);
            }
        });

        try {
            if (personalInfo != null) {
                // Pre-fills only when the trimmed stored number is exactly 12 characters, split
                // 0-4, 4-8 and 8-12. Each setText fires that box's watcher, so a full number adds
                // all three parts to aadharDigits.
                if (personalInfo.getAadharCardNo() != null && !personalInfo.getAadharCardNo().trim().isEmpty() && personalInfo.getAadharCardNo().trim().length() == 12) {
                    aadharPart1.setText(personalInfo.getAadharCardNo() != null ? personalInfo.getAadharCardNo().trim().substring(0, 4) : "");
                    aadharPart2.setText(personalInfo.getAadharCardNo() != null ? personalInfo.getAadharCardNo().trim().substring(4, 8) : "");
                    aadharPart3.setText(personalInfo.getAadharCardNo() != null ? personalInfo.getAadharCardNo().trim().substring(8, 12) : "");
                }
                // A verified flag of 0 locks the Aadhar boxes and image. The check that follows
                // runs later and wins: a null number or null file unlocks them again.
                if (personalInfo.getAadharVerified() == 0) {
                    aadharPart1.setEnabled(false);
                    aadharPart2.setEnabled(false);
                    aadharPart3.setEnabled(false);
                    aadharImage.setEnabled(false);
                }
                if (personalInfo.getAadharCardNo() == null || personalInfo.getAadharCard() == null) {
                    aadharPart1.setEnabled(true);
                    aadharPart2.setEnabled(true);
                    aadharPart3.setEnabled(true);
                    aadharImage.setEnabled(true);
                }
                // Same lock-then-unlock order for PAN: a flag of 0 locks it, but a null PAN number
                // or file re-enables it.
                if (personalInfo.getPanVerified() == 0) {
                    panInput.setEnabled(false);
                    licenseImage.setEnabled(false);
                }
                if (personalInfo.getPanNo() == null || personalInfo.getPan() == null) {
                    panInput.setEnabled(true);
                    licenseImage.setEnabled(true);
                }
                if (personalInfo.getPanNo() != null && !personalInfo.getPanNo().isEmpty()) {
                    panInput.setText(personalInfo.getPanNo());
                }
                if (personalInfo.getAadharCard() != null && !personalInfo.getAadharCard().trim().isEmpty()) {
                    // Existing card images are shown only for non-blank URLs, with the upload icon
                    // used as placeholder and error image.
                    Glide.with(this)
                            .load(personalInfo.getAadharCard())
                            .apply(new RequestOptions().placeholder(R.drawable.ic_file_upload)
                                    .error(R.drawable.ic_file_upload))
                            .into(aadharImage);
                }
                if (personalInfo.getPan() != null && !personalInfo.getPan().trim().isEmpty()) {
                    Glide.with(this)
                            .load(personalInfo.getPan())
                            .apply(new RequestOptions().placeholder(R.drawable.ic_file_upload)
                                    .error(R.drawable.ic_file_upload))
                            .into(licenseImage);
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Saves login state 5 before opening the vehicle screen, matching the order used by the other
     * onboarding steps.
     */
    public static void openAddVehicle(UserDocumentsActivity activity) {
        SessionManager.getInstance().saveLoginState(activity, 5);
        Navigator.getInstance().startActivityWithTransition(activity, UserAddVehicleActivity.class, 1, null, null, true);
    }

    public static void launchImagePicker(UserDocumentsActivity activity) {
        // Clears any earlier URI and passes that null as the crop source, with the crop frame's
        // aspect ratio fixed.
        activity.pendingImageUri = null;
        CropImageOptions pickerOptions = new CropImageOptions();
        pickerOptions.fixAspectRatio = true;
        CropImageContractOptions cropOption = new CropImageContractOptions(activity.pendingImageUri, pickerOptions);
        activity.imagePicker.launch(cropOption);
    }

    /**
     * Joins the three box texts through the complete_aadhar_no string resource, so that format
     * string decides how the parts are combined.
     */
    public final String getAadharNumber() {
        return getString(R.string.complete_aadhar_no, EditTextUtils.getText(aadharPart1),
                EditTextUtils.getText(aadharPart2), EditTextUtils.getText(aadharPart3));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

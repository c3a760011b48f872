/*
 * Runs the screen where a helper is registered or picked by Aadhar number. The Check button's
 * label sets its job: as "submit" it looks the number up with getAllHelpers, and as "change" it
 * resets the form. Done takes one of two paths. With isExistingHelper false it checks the whole
 * form and sends addHelper. Otherwise it sends selectHelper with helperId and the check-in time.
 * Each of the three image slots opens the one crop launcher, and the upload field tells the crop
 * callback which path to fill. Each request clears UserRepository.instance before
 * getInstanceWithList receives that request's callback.
 */
package com.zenrarex.rehwasi.ui.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.MagicText;
import com.zenrarex.rehwasi.data.models.BaseSelectionModel;

import de.hdodenhof.circleimageview.CircleImageView;

import app.helpers.EditTextUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import app.ui.base.BaseActivity;
import app.ui.family.listeners.AddHelperDoneCallback;
import app.ui.family.listeners.HelperAddDialogCallback;
import app.ui.family.listeners.HelperCropCallback;
import app.ui.family.listeners.HelperDocBackListener;
import app.ui.family.listeners.HelperDocFinishListener;
import app.ui.family.listeners.HelperMaleClickListener;
import app.ui.family.listeners.HelperFemaleClickListener;
import app.ui.family.listeners.HelperLoadCallback;
import app.ui.family.listeners.SelectionListAdapter;
import app.ui.family.presenter.SuccessDialogFragment;
import app.network.BaseNetworkRepository;
import app.network.ListCallback;
import app.network.UserRepository;
import app.network.retrofit.ApiClient;
import app.session.BitmapUtils;
import app.session.Navigator;
import app.session.SessionManager;
import app.session.StringListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Both listener interfaces are served here: StringListener through onValueChanged, which retitles
 * the profession heading, and the success dialog through onDismiss and onConfirm.
 */
public class AddHelperWithDoc extends BaseActivity implements StringListener, SuccessDialogFragment.SuccessDialogListener {
    /**
     * The selected items of the hour and am/pm spinners are combined through
     * R.string.time_for_helper into the "checkIn" value, for example "9" and "pm".
     */
    public final String[] amPmOptions = {"am", "pm"};
    /**
     * Backs checkInSpinner through hoursAdapter, in the same order, with no zero hour.
     */
    public final String[] hourOptions = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
    public MagicText professionText, maleText, femaleText;
    public EditText aadharNumber, helperName, helperMobile, helperSalary;
    public Spinner checkInSpinner, checkInSuffixSpinner;
    public TextView aadharFront, aadharBack;
    public Button done, check;
    public CircleImageView helperImage;
    public ViewSwitcher formSwitcher;
    public LinearLayout helperFormLayout;

    // Which image the picker result is for: 1 profile, 2 Aadhar front, 3 Aadhar back
    public int upload = 0;

    /**
     * Read by updateGenderSelection and sent by Done as gender "2" when true and "1" when false.
     */
    public boolean isFemale = false;

    /**
     * An empty string means no image has been chosen yet. Done's validation and the show/load
     * methods all test for this.
     */
    public String profileImagePath = "";
    public String aadharImageFront = "";
    public String aadharImageBack = "";

    /**
     * Set to null before every launch and passed as the crop request's source URI.
     */
    public Uri imageUri;

    /**
     * Registered in a field initializer, so registration happens while the activity is
     * constructed. AndroidX requires this to happen before the activity reaches STARTED.
     */
    public ActivityResultLauncher<CropImageContractOptions> pickImageLauncher =
            registerForActivityResult(new CropImageContract(), new HelperCropCallback(this));


    /**
     * Static helper that starts the one shared crop request with a fixed aspect ratio. Each caller
     * sets upload first, so the result lands in the right slot.
     */
    public static void launchImagePicker(AddHelperWithDoc doc) {
        doc.imageUri = null;
        CropImageOptions options = new CropImageOptions();
        options.fixAspectRatio = true;
        CropImageContractOptions request = new CropImageContractOptions(doc.imageUri, options);
        doc.pickImageLauncher.launch(request);
    }

    /**
     * Loaded from BitmapUtils.getJobTypes in onCreate and shared with SelectionListAdapter. Done
     * sends the name of the first item whose isSelected is true.
     */
    public ArrayList<BaseSelectionModel> jobTypes;
    public String helperId = "";
    /**
     * Chooses Done's branch: false creates a new helper, true selects the helper named by
     * helperId.
     */
    public boolean isExistingHelper = false;

    /**
     * Clears the photo, name, salary and all three image paths, and drops the existing-helper
     * flag. The Aadhar number, mobile, gender and the "uploaded" labels are left as they are;
     * onConfirm clears the number itself.
     */
    public final void clearForm() {
        helperImage.setImageResource(R.drawable.ic_user_profile);
        helperName.setText("");
        profileImagePath = "";
        helperSalary.setText("");
        aadharImageFront = "";
        aadharImageBack = "";

        isExistingHelper = false;
        helperName.requestFocus();
        done.setVisibility(View.GONE);
    }

    /**
     * Switches the front label to its uploaded text and check icon only when a path is set.
     * Nothing here switches it back.
     */
    public final void showFrontUploaded() {
        if (aadharImageFront != null) {
            if (!aadharImageFront.equals("")) {
                aadharFront.setText(R.string.uploaded_front);
                aadharFront.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check, 0, 0, 0);
            }
        }
    }

    /**
     * Works like showBackUploaded's twin for the front side, testing aadharImageBack and updating
     * aadharBack.
     */
    public final void showBackUploaded() {
        if (aadharImageBack != null) {
            if (!aadharImageBack.equals("")) {
                aadharBack.setText(R.string.uploaded_back);
                aadharBack.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check, 0, 0, 0);
            }
        }
    }

    /**
     * Draws the chosen gender at size 18 in bold Puerto Rico colour and the other at size 16 in
     * charcoal with the style string "null". With isFemale false, male gets the bold style.
     */
    public final void updateGenderSelection() {
        if (isFemale) {
            femaleText.applySpans(getString(R.string.female), ContextCompat.getColor(this, R.color.colorPuertoRico),
                    18, "Bold", getString(R.string.female));
            maleText.applySpans(getString(R.string.male), ContextCompat.getColor(this, R.color.colorCharcoal),
                    16, "null", getString(R.string.male));
        } else {
            maleText.applySpans(getString(R.string.male), ContextCompat.getColor(this, R.color.colorPuertoRico),
                    18, "Bold", getString(R.string.male));
            femaleText.applySpans(getString(R.string.female), ContextCompat.getColor(this, R.color.colorCharcoal),
                    16, "null", getString(R.string.female));
        }
    }

    /**
     * Static toggle for the gender choices, photo and name. Any exception, such as one from a view
     * not yet bound, is caught, so a partial toggle ends silently.
     */
    public static void setFieldsEnabled(AddHelperWithDoc doc, boolean enabled) {
        try {
            doc.maleText.setEnabled(enabled);
            doc.femaleText.setEnabled(enabled);

            doc.helperImage.setEnabled(enabled);
            doc.helperName.setEnabled(enabled);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onDismiss() {
        // successDialog is assigned outside this class, so it may still be null here.
        if (successDialog != null) {
            // dismiss the dialog
            successDialog.dismiss();
        }
        // When a caller started this screen for a result, it gets RESULT_OK with an empty intent.
        // Otherwise the onboarding flow moves on to the pets screen.
        if (getCallingActivity() != null) {
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            navigateToNext();
        }
    }

    @Override
    public void onConfirm() {
        if (successDialog != null) {
            // dismiss the dialog
            successDialog.dismiss();
        }

        // Resets for another helper. The number is cleared and editable again, and the button
        // reads "submit" so the next press does a lookup.
        aadharNumber.setEnabled(true);
        aadharNumber.setText("");
        check.setText(R.string.submit);
        helperFormLayout.setVisibility(View.GONE);

        clearForm();
    }

    public SuccessDialogFragment successDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById below; every view field is bound from it.
        setContentView(R.layout.add_helper_previous_doc);

        checkInSpinner = findViewById(R.id.sp_check_in);

        ImageView first_arrow = findViewById(R.id.first_arrow);
        ImageView second_arrow = findViewById(R.id.second_arrow);

        check = findViewById(R.id.bt_check);

        aadharNumber = findViewById(R.id.et_adhar_no);

        helperMobile = findViewById(R.id.et_helper_number);

        formSwitcher = findViewById(R.id.flat_list_switcher);

        checkInSuffixSpinner = findViewById(R.id.sp_in_suffix);

        professionText = findViewById(R.id.tv_hint_proficiency);

        maleText = findViewById(R.id.tv_male);
        femaleText = findViewById(R.id.tv_female);

        helperSalary = findViewById(R.id.et_salary_helper);

        aadharFront = findViewById(R.id.tv_aadhar_card_front);
        aadharBack = findViewById(R.id.tv_aadhar_card_back);

        RecyclerView jobTypeView = findViewById(R.id.rv_helper);

        helperImage = findViewById(R.id.civ_profile_image);
        helperName = findViewById(R.id.et_helper_name);

        helperFormLayout = findViewById(R.id.view_switcher);
        done = findViewById(R.id.bt_done);

        Button skip = findViewById(R.id.btn_skip);

        jobTypes = BitmapUtils.getJobTypes(this);

        // Registers this activity as the adapter's selection listener, so a job-type choice calls
        // back into onValueChanged.
        SelectionListAdapter jobTypeAdapter = new SelectionListAdapter(this, jobTypes);
        jobTypeView.setAdapter(jobTypeAdapter);
        jobTypeAdapter.selectionListener = this;

        // Screens that pass a "type" extra hide Skip, but its listener is still attached.
        if (getIntent().hasExtra("type")) {
            skip.setVisibility(View.GONE);
        }
        skip.setOnClickListener(new HelperDocFinishListener(this));

        // Overrides only getView, so the closed spinner shows silver text while dropdown rows keep
        // the default style.
        ArrayAdapter<String> hoursAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, hourOptions) {
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextColor(getResources().getColor(R.color.colorSilver));
                return v;
            }
        };

        ArrayAdapter<String> amPmAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, amPmOptions) {
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextColor(getResources().getColor(R.color.colorSilver));
                return v;
            }
        };

        helperImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slot 1 is the profile image; the crop callback reads upload to decide which path
                // to store.
                upload = 1;
                launchImagePicker(AddHelperWithDoc.this);
            }
        });

        aadharFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slot 2 is the Aadhar front.
                upload = 2;
                launchImagePicker(AddHelperWithDoc.this);
            }
        });

        aadharBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slot 3 is the Aadhar back.
                upload = 3;
                launchImagePicker(AddHelperWithDoc.this);
            }
        });

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isExistingHelper) {
                    boolean isValid = true;

                    // The checks run in order and stop at the first failure, showing only that
                    // toast. For example, an 11-digit number shows valid_aadhar_number even if no
                    // images are chosen. Mobile, salary and profession are not checked.
                    if (EditTextUtils.isEmpty(aadharNumber)) {
                        showToastRes(R.string.enter_aadhar_number);
                        isValid = false;
                    } else if (aadharNumber.getText().toString().trim().length() != 12) {
                        isValid = false;
                        showToastRes(R.string.valid_aadhar_number);
                    } else if (profileImagePath.trim().isEmpty()) {
                        isValid = false;
                        showToastRes(R.string.upload_helper_profile_image);
                    } else if (EditTextUtils.isEmpty(helperName)) {
                        isValid = false;
                        showToastRes(R.string.enter_helper_name);
                    } else if (aadharImageFront.trim().isEmpty()) {
                        isValid = false;
                        showToastRes(R.string.upload_adhar_card_image_front);
                    } else if (aadharImageBack == null || aadharImageBack.trim().isEmpty()) {
                        isValid = false;
                        showToastRes(R.string.upload_adhar_card_image_back);
                    }

                    if (isValid) {
                        try {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("aadharCardNo", aadharNumber.getText().toString().trim());
                            params.put("name", helperName.getText().toString().trim());
                            // Maps the gender flag to the codes the API receives: female "2", male
                            // "1".
                            params.put("gender", isFemale ? "2" : "1");
                            params.put("mobile", helperMobile.getText().toString().trim());

                            String profession = "";

                            // Stops at the first selected job type. If none is selected,
                            // proficiency is sent as an empty string.
                            for (BaseSelectionModel model : jobTypes) {

                                if (model.isSelected()) {
                                    profession = model.getName();
                                    break;
                                }

                            }

                            params.put("proficiency", profession);
                            // The hour and am/pm are read from the spinners at click time, not
                            // when they change.
                            params.put("checkIn", getString(R.string.time_for_helper, checkInSpinner.getSelectedItem(), checkInSuffixSpinner.getSelectedItem()));
                            params.put("salary", helperSalary.getText().toString().trim());
                            params.put("profilePicture", profileImagePath);
                            params.put("aadharCard", aadharImageFront);
                            params.put("aadharCardBack", aadharImageBack);

                            // The progress indicator is shown before the request starts.
                            // HelperAddDialogCallback receives the response through ListCallback.
                            showProgress();
                            UserRepository.instance = null;
                            BaseNetworkRepository userRepository =
                                    UserRepository.getInstanceWithList(new HelperAddDialogCallback(AddHelperWithDoc.this), SessionManager.accessToken);
                            ApiClient.getClient(userRepository.token).apiService.addHelper(params)
                                    .enqueue(new ListCallback(userRepository));
                        } catch (Exception e) {
                            e.getMessage();
                        }

                    }

                } else {
                    try {
                        // With an empty helperId, nothing is sent and no message is shown.
                        if (!helperId.trim().isEmpty()) {
                            HashMap<String, String> params = new HashMap<>();

                            // Selecting an existing helper sends only the helper id and check-in
                            // time; the form fields are ignored.
                            params.put("helper", helperId);
                            params.put("checkIn", getString(R.string.time_for_helper, checkInSpinner.getSelectedItem(), checkInSuffixSpinner.getSelectedItem()));

                            showProgress();
                            UserRepository.instance = null;
                            BaseNetworkRepository userRepository =
                                    UserRepository.getInstanceWithList(new AddHelperDoneCallback(AddHelperWithDoc.this), SessionManager.accessToken);
                            ApiClient.getClient(userRepository.token).apiService.selectHelper(params)
                                    .enqueue(new ListCallback(userRepository));
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            }
        });

        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both checks mirror Done: empty, then not exactly 12 characters after trimming.
                // Only a number that passes reaches the label check.
                if (aadharNumber.getText().toString().trim().isEmpty()) {
                    showToastFromRes(R.string.enter_helper_adhar_no);
                } else if (aadharNumber.getText().toString().trim().length() != 12) {
                    showToastFromRes(R.string.please_enter_valid_aadhar);
                } else if (check.getText().toString().trim().toLowerCase().equals(getString(R.string.submit).toLowerCase())) {
                    try {
                        HashMap<String, String> params = new HashMap<>();

                        // This lookup uses the key "aadhar", while addHelper uses "aadharCardNo".
                        // No progress indicator is shown for it.
                        params.put("aadhar", aadharNumber.getText().toString().trim());

                        UserRepository.instance = null;
                        BaseNetworkRepository userRepository =
                                UserRepository.getInstanceWithList(new HelperLoadCallback(AddHelperWithDoc.this), SessionManager.accessToken);
                        ApiClient.getClient(userRepository.token).apiService.getAllHelpers(params)
                                .enqueue(new ListCallback(userRepository));
                    } catch (Exception e) {
                        e.getMessage();
                    }
                } else if (check.getText().toString().trim().toLowerCase().equals(getString(R.string.change).toLowerCase())) {
                    // "change" unlocks the number for editing and hides the form, but keeps the
                    // typed number.
                    aadharNumber.setEnabled(true);
                    check.setText(R.string.submit);
                    helperFormLayout.setVisibility(View.GONE);

                    clearForm();
                }
            }
        });

        findViewById(R.id.btn_back).setOnClickListener(new HelperDocBackListener(this));
        // Back is shown only when a caller started this screen for a result, the same test
        // onDismiss uses.
        if (getCallingActivity() != null) {
            findViewById(R.id.btn_back).setVisibility(View.VISIBLE);
        }

        maleText.setOnClickListener(new HelperMaleClickListener(this));
        femaleText.setOnClickListener(new HelperFemaleClickListener(this));

        // The arrow icons only open their spinner's dropdown.
        first_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkInSpinner.performClick();
            }
        });

        second_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkInSuffixSpinner.performClick();
            }
        });

        // The adapters are attached last; the spinners start on "1" and "am".
        checkInSpinner.setAdapter(hoursAdapter);

        checkInSuffixSpinner.setAdapter(amPmAdapter);

        // Sets the first heading with "Helper" until a job type is chosen.
        showProfession(professionText, "Helper");

    }

    /**
     * Stores login state 8 and opens AddPetsActivity. The family-member check stores 7 before
     * opening this screen, and the pets screen stores 9 before home.
     */
    public final void navigateToNext() {
        SessionManager.getInstance().saveLoginState(this, 8);
        Navigator.getInstance().startActivityWithTransition(AddHelperWithDoc.this,
                AddPetsActivity.class,
                1,
                null, null,
                true);
    }

    /**
     * Fills the formatted question, then styles the occurrence of profession inside it in bold
     * Puerto Rico colour at size 16. Exceptions are ignored, so the heading may keep its plain
     * text.
     */
    public final void showProfession(MagicText textView, String profession) {
        try {
            textView.setText(getString(R.string.what_helper_profession, profession));
            textView.applySpans(textView.getText().toString().trim(), ContextCompat.getColor(this, R.color.colorPuertoRico),
                    16, "Bold", profession);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Loads the chosen profile image into the round view, centre-cropped, with the default profile
     * icon as placeholder and on error. A null or empty path leaves the current image.
     */
    public final void loadProfileImage() {
        if (profileImagePath != null) {
            if (!profileImagePath.equals("")) {
                Glide.with(this)
                        .load(profileImagePath)
                        .apply(new RequestOptions()
                                .error(R.drawable.ic_user_profile)
                                .centerCrop()
                                .placeholder(R.drawable.ic_user_profile))
                        .into(helperImage);
            }
        }
    }

    /**
     * Only passes through to the superclass; crop results come through pickImageLauncher instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onValueChanged(String profession) {
        showProfession(professionText, profession);
    }
}

/*
 * Edits an existing helper's record. It reads the helper as JSON from the "helper" intent extra
 * and parses it with Gson into a GetHelperModel. That model fills the text fields, the proficiency
 * list, the gender labels, the three images and the check-in spinners. Tapping an image records
 * which one in pickTarget and starts the crop picker, whose result goes to
 * HelperImageCropCallback. Proficiency taps come back through onValueChanged and update only the
 * prompt text. Done checks the Aadhar number, the name and both Aadhar image URLs, then posts a
 * string map to updateHelper, and UpdateHelperDoneCallback receives the response.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;

import com.google.gson.Gson;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.MagicText;
import com.zenrarex.rehwasi.data.models.BaseSelectionModel;
import com.zenrarex.rehwasi.data.models.GetHelperModel;

import de.hdodenhof.circleimageview.CircleImageView;

import app.helpers.EditTextUtils;
import app.ui.base.BaseActivity;
import app.ui.family.listeners.HelperImageCropCallback;
import app.ui.family.listeners.UpdateHelperDoneCallback;
import app.ui.family.listeners.UpdateHelperMaleClickListener;
import app.ui.family.listeners.SelectionListAdapter;
import app.ui.family.listeners.UpdateHelperFemaleClickListener;
import app.session.SessionManager;
import app.session.StringListener;
import app.session.BitmapUtils;
import app.network.ListCallback;
import app.network.UserRepository;
import app.network.retrofit.ApiClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Implements StringListener so that the proficiency adapter can report the option name the user
 * tapped, through onValueChanged.
 */
public class UpdateHelperDetailsActivity extends BaseActivity implements StringListener {

    public ImageView aadharFrontImage, aadharBackImage;
    /**
     * These values are only ever stored in pickTarget before the picker opens and are never passed
     * as activity request codes. A pickTarget of 0 means no image tap has happened yet.
     */
    private static final int REQUEST_PROFILE_IMAGE = 1;
    private static final int REQUEST_AADHAR_FRONT = 2;
    private static final int REQUEST_AADHAR_BACK = 3;
    public CircleImageView profileImage;
    public EditText aadharNumberInput,salaryInput,helperNameInput,helperNumberInput;
    public Spinner checkInSpinner, checkInSuffixSpinner;
    public MagicText professionText,maleText,femaleText;
    /**
     * Stays null when there is no "helper" extra or Gson returns null. In that case Done passes
     * validation but sends nothing and shows no message.
     */
    public GetHelperModel helperModel;

    public SelectionListAdapter proficiencyAdapter;
    /**
     * The adapter and this activity share the same list. Prefill sets its flags, and Done reads
     * the name of the first entry whose flag is set.
     */
    public ArrayList<BaseSelectionModel> proficiencyOptions;
    // which image the picker result belongs to: profile, aadhar front or aadhar back
    public int pickTarget = 0;
    /**
     * Maps to gender code 2 when true and 1 when false. Both the prefill (getGender() == 2) and
     * the request map use that mapping.
     */
    public boolean isFemale = false;
/**
 * These start as empty strings. Prefill replaces them with the server values, which may be null,
 * so the load methods and Done test for both null and empty.
 */
public String profileImageUrl = "",aadharFrontUrl="",aadharBackUrl="";

    /**
     * Spinner positions equal array indexes, so fillCheckInSpinners finds a saved value by exact
     * string match, e.g. "pm" is index 1 and "10" in hourOptions is index 9.
     */
    public final String[] amPmOptions = {"am", "pm"};
    public final String[] hourOptions = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};

    /**
     * Registered in a field initializer, so it is set up while the activity is constructed. The
     * Activity Result API requires registration before the activity starts.
     */
    public ActivityResultLauncher<CropImageContractOptions> imagePickerLauncher =
            registerForActivityResult(new CropImageContract(), new HelperImageCropCallback(this));
    /**
     * Passed as the crop source URI, and launchImagePicker sets it to null before every launch.
     */
    public Uri imageUri;

    /**
     * Callers must set pickTarget before calling this, as every image click handler here does,
     * because the crop callback is shared by all three images. The crop options fix the aspect
     * ratio.
     */
    public static void launchImagePicker(UpdateHelperDetailsActivity activity) {
        activity.imageUri = null;
        CropImageOptions options = new CropImageOptions();
        options.fixAspectRatio = true;
        CropImageContractOptions request = new CropImageContractOptions(activity.imageUri, options);
        activity.imagePickerLauncher.launch(request);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_helper_details_activity);

        // The "check-in" spinners get their adapters only at the end of onCreate; the hour spinner
        // uses hourOptions and the suffix spinner uses amPmOptions.
        checkInSpinner = findViewById(R.id.sp_check_in);
        Button btnCheck = findViewById(R.id.bt_check);
        ViewSwitcher flatListSwitcher = findViewById(R.id.flat_list_switcher);
        checkInSuffixSpinner = findViewById(R.id.sp_in_suffix);
        professionText = findViewById(R.id.tv_hint_proficiency);
        maleText = findViewById(R.id.tv_male);
        femaleText = findViewById(R.id.tv_female);
        salaryInput = findViewById(R.id.et_salary_helper);
        aadharNumberInput = findViewById(R.id.et_adhar_no);
        aadharFrontImage = findViewById(R.id.iv_aadhar);
        aadharBackImage = findViewById(R.id.iv_aadhar_back);
        RecyclerView recyclerView = findViewById(R.id.rv_helper);
        profileImage = findViewById(R.id.civ_profile_image);
        helperNameInput = findViewById(R.id.et_helper_name);
        helperNumberInput = findViewById(R.id.et_helper_number);
        LinearLayout viewSwitcher = findViewById(R.id.view_switcher);
        Button btnDone = findViewById(R.id.bt_done);
        Button btnSkip = findViewById(R.id.btn_skip);

        // The adapter is attached before the prefill below, so notifyDataSetChanged redraws the
        // rows with the restored selection.
        proficiencyOptions = BitmapUtils.getJobTypes(this);
        proficiencyAdapter = new SelectionListAdapter(this, proficiencyOptions);
        recyclerView.setAdapter(proficiencyAdapter);
        // Adapter taps are routed to onValueChanged through this field.
        proficiencyAdapter.selectionListener = this;

        if(getIntent().hasExtra("helper")){
            String helper = getIntent().getStringExtra("helper");
            helperModel = new Gson().fromJson(helper,GetHelperModel.class);
            if(helperModel!= null){
                // A single try covers the whole prefill. An exception at any step skips every
                // later step, while earlier fields keep their text. For example, a null
                // proficiency throws at toLowerCase, so the gender, images and check-in time are
                // left at their defaults.
                try {
                    aadharNumberInput.setText(helperModel.getHelperInfo().getAadharCardNo());
                    profileImageUrl = helperModel.getHelperInfo().getProfilePicture();
                    aadharFrontUrl = helperModel.getHelperInfo().getAadharCard();
                    aadharBackUrl = helperModel.getHelperInfo().getAadharCardBack();
                    helperNameInput.setText(helperModel.getHelperInfo().getName());
                    helperNumberInput.setText(helperModel.getHelperInfo().getMobile());
                    salaryInput.setText(helperModel.getSalary());
                    setProfessionText(professionText, helperModel.getHelperInfo().getProficiency());
                    // Every option is cleared first. An option is then selected when its name
                    // matches getProficiency() ignoring case, so several options can end up selected.
                    for (BaseSelectionModel jt : proficiencyOptions) {

                        jt.setSelected(false);

                        if (jt.getName().toLowerCase().equals(helperModel.getHelperInfo().getProficiency().toLowerCase())) {
                            jt.setSelected(true);
                        }

                    }
                    proficiencyAdapter.notifyDataSetChanged();
                    // Any gender value other than 2, including 0, is treated as male.
                    isFemale = helperModel.getHelperInfo().getGender() == 2;
                    updateGenderViews();
                    loadProfileImage();
                    loadAadharFrontImage();
                    loadAadharBackImage();
                    // Must run before the spinner adapters are set at the end of onCreate. It only
                    // posts the selections, and those run later on the UI thread.
                    fillCheckInSpinners(helperModel.getCheckIn());

                }catch (Exception e){
                    e.getMessage();
                }
            }
        }

        // Overriding getView tints only the collapsed spinner's text silver. Dropdown rows come
        // from getDropDownView and keep the default colour.
        ArrayAdapter<String> hoursAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, hourOptions) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((TextView) view).setTextColor(getResources().
                        getColor(R.color.colorSilver));
                return view;
            }
        };



        ArrayAdapter<String> amPmAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, amPmOptions) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((TextView) view).setTextColor(getResources().
                        getColor(R.color.colorSilver));
                return view;
            }
        };

        profileImage.setOnClickListener(v -> {
            pickTarget = REQUEST_PROFILE_IMAGE;
            launchImagePicker(this);

        });

        findViewById(R.id.btn_back).setOnClickListener(v -> {

            onBackPressed();

        });

        aadharFrontImage.setOnClickListener(v -> {
            pickTarget = REQUEST_AADHAR_FRONT;
            launchImagePicker(this); });

        aadharBackImage.setOnClickListener(v -> {
            pickTarget = REQUEST_AADHAR_BACK;
            launchImagePicker(this);
        });

        // Checks run in order and only the first failure shows a toast. Mobile number, salary,
        // proficiency and check-in time are not checked.
        btnDone.setOnClickListener(v -> {
            boolean isValid = true;

            if (EditTextUtils.isEmpty(aadharNumberInput)) {
                showToastRes(R.string.enter_aadhar_number);
                isValid = false;
            }else if (aadharNumberInput.getText().toString().trim().length() != 12) {
                showToastRes(R.string.valid_aadhar_number);
                isValid = false;
            }else if (EditTextUtils.isEmpty(helperNameInput)) {
                showToastRes(R.string.enter_helper_name);
                isValid = false;
            } else if (aadharFrontUrl == null || aadharFrontUrl.trim().isEmpty()) {
                showToastRes(R.string.upload_adhar_card_image_front);
                isValid = false;
            }else if (aadharBackUrl == null || aadharBackUrl.trim().isEmpty()) {
                showToastRes(R.string.upload_adhar_card_image_back);
                isValid = false;
            }

            if (isValid) {
                try {

                    if(helperModel!= null){

                        HashMap<String, String> helperDetails = new HashMap<>();
                        helperDetails.put("aadharCardNo", aadharNumberInput.getText().toString().trim());
                        // "helper" carries the id of the helper loaded from the intent, not a
                        // field the user can edit.
                        helperDetails.put("helper",helperModel.getHelperInfo().getId());
                        helperDetails.put("name", helperNameInput.getText().toString().trim());
                        helperDetails.put("gender", isFemale ? "2" : "1");
                        helperDetails.put("mobile", helperNumberInput.getText().toString().trim());
                        // Stays empty when no option is selected, and an empty string is then
                        // sent.
                        String selectedProfession = "";

                        for (BaseSelectionModel jt : proficiencyOptions) {
                            if (jt.isSelected()) {
                                selectedProfession = jt.getName();
                                break;
                            }
                        }
                        helperDetails.put("proficiency", selectedProfession);
                        // The time_for_helper resource formats this from the selected hour item
                        // and am/pm item of the two spinners.
                        helperDetails.put("checkIn", getString(R.string.time_for_helper, checkInSpinner.getSelectedItem(), checkInSuffixSpinner.getSelectedItem()));
                        helperDetails.put("salary", salaryInput.getText().toString().trim());
                        helperDetails.put("profilePicture", profileImageUrl);
                        helperDetails.put("aadharCard", aadharFrontUrl);
                        helperDetails.put("aadharCardBack", aadharBackUrl);

                        showProgress();
                        // drop the cached repository so a new one is built for this request
                        UserRepository.instance = null;
                        UserRepository repository = UserRepository.getInstanceWithList(new UpdateHelperDoneCallback(this), SessionManager.accessToken);
                        // The response is handled by ListCallback wrapping this repository, which
                        // carries UpdateHelperDoneCallback.
                        ApiClient.getClient(repository.token).apiService.updateHelper(helperDetails).enqueue(new ListCallback(repository));
                    }


                }catch (Exception e){
                    e.getMessage();
                }

            }
        });

        // Both gender listeners receive this activity so they can reach isFemale and
        // updateGenderViews.
        maleText.setOnClickListener(new UpdateHelperMaleClickListener(this));

        femaleText.setOnClickListener(new UpdateHelperFemaleClickListener(this));

        // The adapters are attached after the prefill posted its setSelection runnables. Those
        // runnables run after onCreate returns, so the adapters already exist when the selections
        // apply.
        checkInSpinner.setAdapter(hoursAdapter);
        checkInSuffixSpinner.setAdapter(amPmAdapter);
    }

    /**
     * Changes only the prompt text. The selected flags stay in proficiencyOptions, and Done reads
     * them from there.
     */
    @Override
    public void onValueChanged(String value) {

        setProfessionText(professionText, value);
    }

    /**
     * Expects an hour and minutes before a space and am/pm after it. For example, "9:30 pm" splits
     * into "9:30" and "pm", the hour becomes "9", and the spinners get positions 8 and 1. A value
     * with no space throws at index [1], the catch stops it, and both spinners keep their first
     * item.
     */
    public final void fillCheckInSpinners(String savedTime) {
        try{
            if (savedTime != null && !savedTime.trim().isEmpty()) {

                String hourResult = savedTime.split(" ")[0].split(":")[0];
                String amPmResult = savedTime.split(" ")[1];

                if (hourResult == null) {
                    hourResult = hourOptions[0];
                }
                if (amPmResult == null) {
                    amPmResult = amPmOptions[0];
                }
                final int
                        finalHour = Arrays.asList(hourOptions).indexOf(hourResult),
                        finalAMPM = Arrays.asList(amPmOptions).indexOf(amPmResult);

                // The selections are posted instead of applied here, so they take effect once the
                // spinner has its adapter.
                checkInSpinner.post(new Runnable() {
                    @Override
                    public void run() {
                        checkInSpinner.setSelection(finalHour);
                    }
                });
                checkInSuffixSpinner.post(new Runnable() {
                    @Override
                    public void run() {
                        checkInSuffixSpinner.setSelection(finalAMPM);
                    }
                });
            }

        }catch (Exception e){
            e.getMessage();
        }

    }

    /**
     * The chosen gender label gets the PuertoRico colour with 18 and "Bold", and the other label
     * gets Charcoal with 16 and "null". Each label's own text is passed as both the first and last
     * argument.
     */
    public final void updateGenderViews() {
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
     * When the URL is null or empty, nothing is loaded and the view keeps its current image.
     * ic_file_upload is used as both the placeholder and the error image.
     */
    public final void loadAadharFrontImage() {

        if(aadharFrontUrl!= null && !aadharFrontUrl.equals("")){
            Glide.with(this).load(aadharFrontUrl).apply(new RequestOptions().error(R.drawable.ic_file_upload).centerCrop().placeholder(R.drawable.ic_file_upload))
                    .into(aadharFrontImage);
        }
    }

    public final void loadAadharBackImage() {
        if(aadharBackUrl!= null && !aadharBackUrl.equals("")){
            Glide.with(this).load(aadharBackUrl).apply(new RequestOptions().error(R.drawable.ic_file_upload).centerCrop().placeholder(R.drawable.ic_file_upload))
                    .into(aadharBackImage);
        }
    }

    /**
     * Puts value into the what_helper_profession resource and applies spans to the trimmed result,
     * passing value as the last argument. If anything throws, the catch leaves the text as far as
     * it got.
     */
    public final void setProfessionText(MagicText professionText, String value) {
        try {
            professionText.setText(getString(R.string.what_helper_profession, value));
            professionText.applySpans(professionText.getText().toString().trim(), ContextCompat.getColor(this, R.color.colorPuertoRico),
                    16, "Bold", value);

        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Works like the Aadhar loaders but uses ic_user_profile as the placeholder and error image.
     */
    public final void loadProfileImage() {

        if(profileImageUrl!= null && !profileImageUrl.equals("")){
            Glide.with(this).load(profileImageUrl).apply(new RequestOptions().error(R.drawable.ic_user_profile).centerCrop().placeholder(R.drawable.ic_user_profile))
                    .into(profileImage);
        }
    }


    /**
     * Only forwards to super. Crop results reach this screen through imagePickerLauncher, not
     * through this method.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }
}

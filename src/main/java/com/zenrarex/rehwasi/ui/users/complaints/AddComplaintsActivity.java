/*
 * Screen where a resident files a complaint. onCreate wires the views and asks the presenter for
 * the subjects, which come back through showSubjects into the spinner's list. A tap on the image
 * starts the cropper, and once the photo is uploaded showUploadedImage keeps its URL.
 * submitComplaint checks the form and hands a map of strings to the presenter, which answers
 * through onComplaintAdded or showError and switches the progress through setLoading.
 */
package com.zenrarex.rehwasi.ui.users.complaints;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.activity.result.ActivityResultLauncher;

import com.bumptech.glide.Glide;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.ComplaintSubject;
import com.zenrarex.rehwasi.data.models.UploadImageModel;

import app.complaint.ComplaintPresenter;
import app.complaint.ComplaintPresenterImpl;
import app.complaint.ComplaintView;
import app.complaint.CropResultCallback;
import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.helpers.EditTextUtils;
import app.ui.base.BaseViewModelActivity;
import app.ui.base.PresenterContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adds a complaint: a subject from the society's list, a description, an optional location and
 * an optional photo. The photo is cropped, uploaded first, and its URL goes with the complaint.
 * Started for a result (REQUEST_CODE); RESULT_OK means a complaint was added.
 */
public class AddComplaintsActivity extends BaseViewModelActivity implements ComplaintView {

    public static int REQUEST_CODE = 990;

    public ComplaintPresenter presenter;
    /** The cropped image and the file it was saved to; set by CropResultCallback. */
    public Uri imageUri;
    public String imagePath;
    /** The URL of the uploaded photo; empty while there is none. */
    public String imageUrl = "";

    /**
     * Backing list of subjectAdapter; showSubjects refills this same instance so the adapter sees
     * the change.
     */
    public final List<ComplaintSubject> subjects = new ArrayList<>();
    public ArrayAdapter<ComplaintSubject> subjectAdapter;
    public Spinner subjectSpinner;
    public EditText locationInput, descriptionInput;
    public ImageView complaintImage;

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the activity is started.
     */
    public ActivityResultLauncher<CropImageContractOptions> imagePicker = registerForActivityResult(new CropImageContract(), new CropResultCallback(this));

    /**
     * AppComponent has no provider for this presenter, so it is built here on the repository the
     * graph already provides.
     */
    @Override public PresenterContract createViewModel(ApplicationComponent injector) {
        AppComponent component = (AppComponent) injector;
        // The field assignment matters: onCreate and submitComplaint call presenter, so this must
        // have run before presenter.fetchSubjects at the end of onCreate.
        return presenter = new ComplaintPresenterImpl(component.sessionRepositoryProvider.get());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_complaint);
        subjectSpinner = findViewById(R.id.sp_complaint_subject);
        locationInput = findViewById(R.id.et_complaint_location);
        descriptionInput = findViewById(R.id.et_complaint_description);
        complaintImage = findViewById(R.id.iv_complaint_image);
        subjectAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, subjects);
        subjectAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        subjectSpinner.setAdapter(subjectAdapter);

        complaintImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing a null uri to the cropper lets the user pick the source image instead of
                // cropping a given one; the previously cropped uri is dropped first.
                imageUri = null;
                imagePicker.launch(new CropImageContractOptions(imageUri, new CropImageOptions()));
            }
        });
        findViewById(R.id.btn_submit_complaint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitComplaint();
            }
        });
        presenter.fetchSubjects();
    }

    public final void submitComplaint() {
        // The subject is checked before the description, so only the first missing field is
        // reported; the location may stay empty.
        if (subjectSpinner.getSelectedItem() == null) {
            showToastRes(R.string.select_complaint_subject);
        } else if (EditTextUtils.isEmpty(descriptionInput)) {
            showToastRes(R.string.enter_complaint);
        } else {
            // Every value is a string, and the image entry is imageUrl, which stays empty when no
            // photo was uploaded.
            HashMap<String, String> complaint = new HashMap<>();
            complaint.put("subject", ((ComplaintSubject) subjectSpinner.getSelectedItem()).getSubject());
            complaint.put("description", EditTextUtils.getText(descriptionInput));
            complaint.put("location", EditTextUtils.getText(locationInput));
            complaint.put("image", imageUrl);
            presenter.addComplaint(complaint);
        }
    }

    @Override
    public void showUploadedImage(UploadImageModel uploadImageModel) {
        imageUrl = uploadImageModel.getFileUrl();
        // The view shows the local cropped file from imageUri, while only the uploaded URL goes
        // into the complaint.
        Glide.with(this).load(imageUri).into(complaintImage);
    }

    @Override
    public void showSubjects(List<ComplaintSubject> response) {
        subjects.clear();
        // A null list leaves the spinner empty, and submitComplaint then asks the user to select a
        // subject.
        if (response != null) {
            subjects.addAll(response);
        }
        subjectAdapter.notifyDataSetChanged();
    }

    @Override
    public void onComplaintAdded() {
        showToastRes(R.string.complaint_added);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
        // True shows the progress and false dismisses it; the parameter's name has no other
        // effect.
        if (pullToRefresh) {
            showProgress();
        } else {
            dismissProgress();
        }
    }
}

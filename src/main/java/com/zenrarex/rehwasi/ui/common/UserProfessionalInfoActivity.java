/*
 * Lets the user choose one of three occupation labels and type an organisation name, then sends
 * both as a profile update. The int occupationType is shared state: the label click handlers set
 * it, updateOccupationSelection restyles the labels from it, and the submit handler reads it to
 * pick the text to send. In onCreate the stored occupation from the session's personal info sets
 * the starting value. The update is sent through UserRepository with a ProfessionalInfoCallback
 * bound to this activity, which receives the result.
 */
package com.zenrarex.rehwasi.ui.common;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.CustomTextView;
import com.zenrarex.rehwasi.customs.MagicText;
import com.zenrarex.rehwasi.data.models.PersonalInfo;
import com.zenrarex.rehwasi.data.models.UserInfo;

import app.network.UserRepository;
import app.session.SessionManager;
import app.ui.base.BaseActivity;
import app.ui.family.listeners.ProfessionalInfoCallback;

import java.util.HashMap;

public class UserProfessionalInfoActivity extends BaseActivity {

  public static final int OCCUPATION_NONE = 0;
  private static final int OCCUPATION_BUSINESS = 1;
  private static final int OCCUPATION_SALARIED = 2;
  private static final int OCCUPATION_AVAILABLE = 3;

  public CustomTextView societyText;
  public MagicText businessText, salariedText, availableText;
  public EditText organisationEdit;
  public UserInfo userInfo;
  public PersonalInfo personalInfo;

  /**
   * Defaults to salaried, which stays when the stored occupation is not one of the three known
   * words.
   */
  public int occupationType = OCCUPATION_SALARIED;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.user_professional_info);
    societyText = findViewById(R.id.tv_society_know);
    businessText = findViewById(R.id.tv_business);
    salariedText = findViewById(R.id.tv_salaried);
    availableText = findViewById(R.id.tv_available);
    organisationEdit = findViewById(R.id.et_organisation_name);

    userInfo = SessionManager.getInstance().userInfo;
    personalInfo = SessionManager.getInstance().getPersonalInfo(this);

    // Sending starts by showing progress; the callback is expected to end it when the update
    // returns.
    findViewById(R.id.bt_correct).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showProgress();
        // The shared static repository is cleared before a repository is obtained with this
        // screen's callback and the session token.
        UserRepository.instance = null;
        HashMap<String, String> map = new HashMap<>();

        // The value sent is the visible label text, trimmed and starting from the salaried label.
        // For example, selecting salaried sends "Salaried", which lowercases to "salaried" when
        // read back and matches the prefill switch.
        String occupation = salariedText.getText().toString().trim();
        switch (occupationType){
          case OCCUPATION_BUSINESS:
            occupation = businessText.getText().toString().trim();
            break;
          case OCCUPATION_SALARIED:
            occupation = salariedText.getText().toString().trim();
            break;
          case OCCUPATION_AVAILABLE:
            occupation = availableText.getText().toString().trim();
            break;
        }
        // The server keys are "occupation" and "organization", with the American spelling, unlike
        // the view name.
        map.put("occupation", occupation);
        map.put("organization", organisationEdit.getText().toString().trim());

        UserRepository repository = UserRepository.getInstanceWithList(new ProfessionalInfoCallback(UserProfessionalInfoActivity.this), SessionManager.accessToken);
        repository.updateProfile(map);
      }
    });

    // Each of the three labels sets its own type constant and then restyles all labels, so only
    // one is highlighted at a time.
    businessText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        occupationType = OCCUPATION_BUSINESS;
        updateOccupationSelection();
      }
    });

    salariedText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        occupationType = OCCUPATION_SALARIED;
        updateOccupationSelection();
      }
    });

    availableText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        occupationType = OCCUPATION_AVAILABLE;
        updateOccupationSelection();
      }
    });

    // Prefill runs only when a user is in session; an exception, such as from a missing
    // personal-info object, skips the rest of the prefill silently.
    try {
      if (userInfo != null){
        societyText.setText(getString(R.string.profession_name_society, userInfo.getName()));
        societyText.highlightMatch(userInfo.getName(), getResources().getColor(R.color.colorPuertoRico), Typeface.BOLD, 16f, false);

        organisationEdit.setText(personalInfo.getOrganization());
        // A null occupation counts as businessman. Comparison is in lowercase, so "Available"
        // matches "available"; any other value keeps the default.
        String occupation = personalInfo.getOccupation() == null ? "businessman" : personalInfo.getOccupation().toLowerCase();

        switch (occupation){
          case "businessman":
            occupationType = OCCUPATION_BUSINESS;
            break;
          case "salaried":
            occupationType = OCCUPATION_SALARIED;
            break;
          case "available":
            occupationType = OCCUPATION_AVAILABLE;
            break;
        }
        // Applies the styling for whichever type the switch left in place.
        updateOccupationSelection();
      }
    } catch (Exception e){
      e.getMessage();
    }
  }

  /**
   * The selected label gets the highlight colour, size 14 and "Bold", and the others get charcoal,
   * size 12 and "null". The selected business label uses the string resource, while the unselected
   * one uses the literal "Businessman".
   */
  public final void updateOccupationSelection(){
    switch (occupationType){
      case OCCUPATION_BUSINESS:
        businessText.applySpans(getString(R.string.businessman), ContextCompat.getColor(UserProfessionalInfoActivity.this, R.color.colorPuertoRico), 14, "Bold", getString(R.string.businessman));
        salariedText.applySpans("Salaried", ContextCompat.getColor(UserProfessionalInfoActivity.this, R.color.colorCharcoal), 12, "null", "Salaried");
        availableText.applySpans("Available", ContextCompat.getColor(UserProfessionalInfoActivity.this, R.color.colorCharcoal), 12, "null", "Available");
        break;
      case OCCUPATION_SALARIED:
        salariedText.applySpans("Salaried", ContextCompat.getColor(UserProfessionalInfoActivity.this, R.color.colorPuertoRico), 14, "Bold", "Salaried");
        businessText.applySpans("Businessman", ContextCompat.getColor(UserProfessionalInfoActivity.this, R.color.colorCharcoal), 12, "null", "Businessman");
        availableText.applySpans("Available", ContextCompat.getColor(UserProfessionalInfoActivity.this, R.color.colorCharcoal), 12, "null", "Available");
        break;
      case OCCUPATION_AVAILABLE:
        availableText.applySpans("Available", ContextCompat.getColor(UserProfessionalInfoActivity.this, R.color.colorPuertoRico), 14, "Bold", "Available");
        businessText.applySpans("Businessman", ContextCompat.getColor(UserProfessionalInfoActivity.this, R.color.colorCharcoal), 12, "null", "Businessman");
        salariedText.applySpans("Salaried", ContextCompat.getColor(UserProfessionalInfoActivity.this, R.color.colorCharcoal), 12, "null", "Salaried");
        break;
    }
  }
}

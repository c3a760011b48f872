/*
 * Shows and edits a signed-in user's personal details: whether they are owner or tenant, their
 * birth date as separate day, month and year labels, and their previous locality. onCreate binds
 * the views and takes the user and personal-info objects from the SessionManager singleton.
 * populateViews then fills the screen from those objects on both onPostCreate and onResume. The
 * submit, owner, tenant and date click listeners each receive the activity itself. Dates chosen in
 * the picker come back through onDateSet, and toggleOwnerTenant flips the ownerSelected flag and
 * restyles the two labels.
 */
package com.zenrarex.rehwasi.ui.common;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.CustomTextView;
import com.zenrarex.rehwasi.customs.MagicText;
import com.zenrarex.rehwasi.data.models.PersonalInfo;
import com.zenrarex.rehwasi.data.models.UserInfo;

import app.session.SessionManager;
import app.ui.base.BaseActivity;
import app.ui.family.listeners.PersonalInfoDialogListener;
import app.ui.family.listeners.OwnerClickListener;
import app.ui.family.listeners.TenantClickListener;
import app.ui.family.listeners.PersonalInfoSubmitListener;
import app.ui.family.presenter.DatePickerDialogFragment;
import app.ui.family.presenter.DatePickerDialogFragment.DateSelectedListener;
import app.helpers.AppUtils;

import java.util.Calendar;

/**
 * The activity's public fields are the state it shares with the listener objects that are handed a
 * reference to it.
 */
public class UserPersonalInfoActivity extends BaseActivity implements DateSelectedListener {
  /**
   * Day, month and year are separate labels; populateViews and onDateSet each write all three.
   */
  public TextView dateText;
  public TextView monthText;
  public TextView yearText;

  public UserInfo userInfo;
  public PersonalInfo personalInfo;
  public CustomTextView relationText, birthHintText, localityText;
  public EditText localityEdit;
  public MagicText ownerText, tenantText;
  public DatePickerDialogFragment datePicker;
  /**
   * Starts true, so the first toggleOwnerTenant call moves the selection to tenant.
   */
  public boolean ownerSelected = true;

  @Override
  public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    setContentView(R.layout.user_personal_info);

    relationText = findViewById(R.id.tv_relation);
    ownerText = findViewById(R.id.tv_owner);
    tenantText = findViewById(R.id.tv_tenant);
    birthHintText = findViewById(R.id.tv_birth_hint);
    dateText = findViewById(R.id.tv_date);
    monthText = findViewById(R.id.tv_month);
    yearText = findViewById(R.id.tv_year);
    localityText = findViewById(R.id.tv_locality);
    localityEdit = findViewById(R.id.et_locality);


    // Read once here; populateViews relies on both fields being set before onPostCreate runs.
    userInfo = SessionManager.getInstance().userInfo;
    personalInfo = SessionManager.getInstance().getPersonalInfo(this);

    findViewById(R.id.bt_correct).setOnClickListener(new PersonalInfoSubmitListener(this));

    // One listener instance is shared by all three date labels, so tapping any part of the date
    // opens the same handling.
    PersonalInfoDialogListener personalInfoDialogListener = new PersonalInfoDialogListener(this);
    tenantText.setOnClickListener(new TenantClickListener(this));
    ownerText.setOnClickListener(new OwnerClickListener(this));
    dateText.setOnClickListener(personalInfoDialogListener);
    monthText.setOnClickListener(personalInfoDialogListener);
    yearText.setOnClickListener(personalInfoDialogListener);
  }

  /**
   * Flips the flag and then styles the chosen label with the highlight colour, size 20 and "Bold",
   * and the other with charcoal, size 18 and the literal string "null".
   */
  public final void toggleOwnerTenant(){
    ownerSelected = !ownerSelected;
    if (ownerSelected){
      ownerText.applySpans("Owner", ContextCompat.getColor(UserPersonalInfoActivity.this, R.color.colorPuertoRico), 20, "Bold", "Owner");
      tenantText.applySpans("Tenant", ContextCompat.getColor(UserPersonalInfoActivity.this, R.color.colorCharcoal), 18, "null", "Tenant");
    } else {
      tenantText.applySpans("Tenant", ContextCompat.getColor(UserPersonalInfoActivity.this, R.color.colorPuertoRico), 20, "Bold", "Tenant");
      ownerText.applySpans("Owner", ContextCompat.getColor(UserPersonalInfoActivity.this, R.color.colorCharcoal), 18, "null", "Owner");
    }
  }

  @Override
  public void onDateSet(String day, String month, String year) {
    yearText.setText(year);
    monthText.setText(month);
    dateText.setText(day);
  }

  /**
   * Skips everything when userInfo is null; any exception stops the fill part-way, leaving the
   * views already set as they are.
   */
  public final void populateViews(){
    try {
      if (userInfo != null){
        relationText.setText(getString(R.string.your_relation_with_apartment, userInfo.getName(), userInfo.getApartmentNumber()));
        birthHintText.setText(getString(R.string.celebrate_birth_date, userInfo.getName()));
        localityText.setText(getString(R.string.your_previous_locality, userInfo.getName()));

        // Each prompt embeds the user's name, which is then highlighted in bold at 16f in the
        // highlight colour.
        relationText.highlightMatch(userInfo.getName(), getResources().getColor(R.color.colorPuertoRico), Typeface.BOLD, 16f, false);
        birthHintText.highlightMatch(userInfo.getName(), getResources().getColor(R.color.colorPuertoRico), Typeface.BOLD, 16f, false);
        localityText.highlightMatch(userInfo.getName(), getResources().getColor(R.color.colorPuertoRico), Typeface.BOLD, 16f, false);

        // The birth date is stored as a numeric string, parsed as a double and truncated to a
        // long, e.g. "1.5E12" gives 1500000000000; it is formatted and re-parsed with the same
        // code 1 so both sides agree.
        String dob = AppUtils.formatTimestamp((long) Double.parseDouble(personalInfo.getDateOfBirth()), 1);

        dateText.setText(String.valueOf(AppUtils.parseToCalendar(dob, 1).get(Calendar.DAY_OF_MONTH)));
        // Calendar.MONTH is zero-based, so one is added: a March date yields 2 and is shown as
        // "3".
        monthText.setText(String.valueOf(AppUtils.parseToCalendar(dob, 1).get(Calendar.MONTH) + 1));
        yearText.setText(String.valueOf(AppUtils.parseToCalendar(dob, 1).get(Calendar.YEAR)));

        localityEdit.setText(personalInfo.getPreviousLocality());
      }
    } catch (Exception e){
      e.getMessage();
    }
  }

  @Override
  public void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    populateViews();
  }

  @Override
  public void onResume() {
    super.onResume();
    populateViews();
  }
}

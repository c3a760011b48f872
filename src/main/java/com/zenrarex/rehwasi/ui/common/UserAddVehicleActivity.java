/*
 * Collects one vehicle's details and hands each interaction to a listener object built with this
 * activity. The details are the wheeler type, a city code and a number in two OTP-style boxes,
 * owner, brand, model, and a colour picked from a popup list. onCreate looks up every view first,
 * then restores the two- or four-wheeler choice from stored personal info, builds the colour popup
 * and wires the listeners, so the views exist before updateVehicleTabs or any listener runs. The
 * isFourWheeler flag is the state that updateVehicleTabs renders. After the success dialog,
 * onConfirm clears the form for another vehicle, while onDismiss moves on to the family member
 * check.
 */
package com.zenrarex.rehwasi.ui.common;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import com.mukesh.OtpView;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.MagicText;
import com.zenrarex.rehwasi.data.models.PersonalInfo;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;

import app.session.Navigator;
import app.session.SessionManager;
import app.ui.base.BaseActivity;
import app.ui.family.presenter.SuccessDialogFragment;
import app.ui.family.listeners.TwoWheelerClickListener;
import app.ui.family.listeners.VehicleCityCompleteListener;
import app.ui.family.listeners.VehicleNumberCompleteListener;
import app.ui.family.listeners.ColorItemClickListener;
import app.ui.family.listeners.VehicleSkipClickListener;
import app.ui.family.listeners.AddVehicleClickListener;
import app.ui.family.listeners.ColorButtonClickListener;
import app.ui.family.listeners.FourWheelerClickListener;

import java.util.ArrayList;
import java.util.Arrays;

public class UserAddVehicleActivity extends BaseActivity implements SuccessDialogFragment.SuccessDialogListener {
    /**
     * Fields are public and every listener below is constructed with this activity, so these views
     * and values are the state the listeners share with it.
     */
    public MagicText twoWheelerTab, fourWheelerTab;
    /**
     * Starts as two-wheeler; it changes here only when stored info has type 2.
     */
    public boolean isFourWheeler = false;
    public EditText ownerInput, modelInput, brandInput;
    public OtpView cityOtp, numberOtp;
    public Button colorButton;
    public ListPopupWindow colorPopup;
    public ArrayList<String> colorList;
    public SuccessDialogFragment bottomSheet;
    public String cityCode;
    public String vehicleNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_user_vehicle);

        PersonalInfo info = SessionManager.getInstance().getPersonalInfo(this);
        twoWheelerTab = findViewById(R.id.tv_two_wheeler);
        fourWheelerTab = findViewById(R.id.tv_four_wheeler);
        cityOtp = findViewById(R.id.vehicle_city);
        numberOtp = findViewById(R.id.vehicle_number);
        ownerInput = findViewById(R.id.et_vehicle_owner);
        modelInput = findViewById(R.id.et_vehicle_model);
        brandInput = findViewById(R.id.et_vehicle_brand);
        colorButton = findViewById(R.id.btn_vehicle_color);
        Button backButton = findViewById(R.id.btn_back);
        Button skipButton = findViewById(R.id.btn_skip);
        cityOtp.setOtpCompletionListener(new VehicleCityCompleteListener(this));
        String[] colorArray = getResources().getStringArray(R.array.colors);
        // Copied into an ArrayList so the popup adapter is backed by a list instead of the raw
        // resource array.
        colorList = new ArrayList<>(Arrays.asList(colorArray));
        // With no stored info the flag stays false and the tabs keep their layout styling, because
        // updateVehicleTabs is not called.
        if (info != null) {
            try {
                // A stored type of 2 selects the four-wheeler tab, and any other value selects
                // two-wheeler. If getType or the restyle throws, the exception is only printed and
                // the flag may remain false.
                isFourWheeler = (info.getType() == 2);
                updateVehicleTabs();
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        colorPopup = new ListPopupWindow(this, null, R.attr.listPopupWindowStyle, 0);
        // Anchoring to colorButton makes the list drop down from the button that the
        // ColorButtonClickListener is attached to.
        colorPopup.setAnchorView(colorButton);
        colorPopup.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, colorList));
        colorPopup.setOnItemClickListener(new ColorItemClickListener(this));
        colorButton.setOnClickListener(new ColorButtonClickListener(this));
        cityOtp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                int length = charSequence.length();
                // Numeric keyboard once the first two characters are entered
                if (length > 1) {
                    // Typing a second character, for example "MH", makes the length 2 and switches
                    // to numeric input. Deleting back to one character restores the text keyboard.
                    cityOtp.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    cityOtp.setInputType(InputType.TYPE_CLASS_TEXT);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        numberOtp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Same rule as the city box: text input for the first character, numeric from the
                // second character on.
                int length = charSequence.length();
                if (length > 1) {
                    numberOtp.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    numberOtp.setInputType(InputType.TYPE_CLASS_TEXT);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        numberOtp.setOtpCompletionListener(new VehicleNumberCompleteListener(this));
        findViewById(R.id.bt_correct).setOnClickListener(new AddVehicleClickListener(this));
        skipButton.setOnClickListener(new VehicleSkipClickListener(this));
        twoWheelerTab.setOnClickListener(new TwoWheelerClickListener(this));
        fourWheelerTab.setOnClickListener(new FourWheelerClickListener(this));
        // An intent carrying a "type" extra shows Back and hides Skip; otherwise the layout's own
        // visibility for both buttons is kept.
        if (getIntent().hasExtra("type")) {
            backButton.setVisibility(View.VISIBLE);
            skipButton.setVisibility(View.GONE);
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Restyles both tabs from isFourWheeler. The selected tab gets the accent colour, size 20 and
     * "Bold"; the other gets charcoal, size 18 and the literal string "null". It reads both tab
     * fields, so it must run after they are found in onCreate.
     */
    public final void updateVehicleTabs() {
        if (isFourWheeler) {
            fourWheelerTab.applySpans(getString(R.string.four_wheeler),
                    ContextCompat.getColor(this, R.color.colorPuertoRico), 20, "Bold",
                    getString(R.string.four_wheeler));
            twoWheelerTab.applySpans(getString(R.string.two_wheeler),
                    ContextCompat.getColor(this, R.color.colorCharcoal), 18, "null",
                    getString(R.string.two_wheeler));
        } else {
            twoWheelerTab.applySpans(getString(R.string.two_wheeler),
                    ContextCompat.getColor(this, R.color.colorPuertoRico), 20, "Bold",
                    getString(R.string.two_wheeler));
            fourWheelerTab.applySpans(getString(R.string.four_wheeler),
                    ContextCompat.getColor(this, R.color.colorCharcoal), 18, "null",
                    getString(R.string.four_wheeler));
        }
    }

    /**
     * Saves login state 6 before starting the family member check screen, so the stored state
     * already matches the screen being opened.
     */
    public final void openFamilyMemberCheck() {
        SessionManager.getInstance().saveLoginState(this, 6);
        Navigator.getInstance().startActivityWithTransition(this, CheckAddedFamilyMemberActivity.class, 1, null, null, true);
    }

    /**
     * Dismisses the success sheet if one was assigned, then empties every input for the next
     * vehicle. Clearing the two OTP boxes fires their watchers with length 0, which resets them to
     * text input. Focus returns to the city box, where entry starts.
     */
    @Override
    public void onConfirm() {
        if (bottomSheet != null) {
            bottomSheet.dismiss();
        }
        ownerInput.setText("");
        brandInput.setText("");
        modelInput.setText("");
        numberOtp.setText("");
        cityOtp.setText("");
        cityOtp.requestFocus();
    }

    @Override
    public void onDismiss() {
        // Closing the dialog without confirming ends vehicle entry and continues to the family
        // member check.
        openFamilyMemberCheck();
    }
}

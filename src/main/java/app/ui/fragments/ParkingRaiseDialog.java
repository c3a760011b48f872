/*
 * Dialog for reporting a wrongly parked vehicle: it collects a vehicle number, a location and a
 * cropped photo. The image picking, crop result, focus and click handling, and submit are handed
 * to separate listener classes, which get this dialog and work on its public fields. onViewCreated
 * uses view fields that only bindViews assigns, so bindViews must run first. launchImagePicker
 * starts the crop contract registered at construction, and its result goes to
 * ParkingImageCropCallback. The upload and report callbacks in this package then fill imageUrl and
 * close the dialog.
 */
package app.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.mukesh.OtpView;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.dialog.PickImageDialog;
import com.zenrarex.rehwasi.R;

import app.ui.base.BaseDialogFragment;

public class ParkingRaiseDialog extends BaseDialogFragment {


    /**
     * Source image for the crop request; it is cleared before each launch so an earlier selection
     * is not passed along.
     */
    public Uri imageUri;
    /**
     * Empty until an upload succeeds and ParkingImageUploadCallback stores the returned file URL.
     */
    public String imageUrl = "";
    public ImageView vehicleImageView;
    public EditText vehicleImageInput, vehicleLocationInput;
    public OtpView vehicleNumberInput;

    /**
     * Registered in a field initializer, during construction, because the Activity Result API
     * requires registration before the fragment is created; results go to
     * ParkingImageCropCallback.
     */
    public ActivityResultLauncher<CropImageContractOptions> imagePicker = registerForActivityResult(new CropImageContract(), new ParkingImageCropCallback(this));

    // Opens the image picker with a fresh request.
    public final void launchImagePicker() {
        imageUri = null;
        CropImageOptions imagePickerOptions = new CropImageOptions();
        // Locks the crop frame to the aspect ratio set in these options, so the user cannot freely
        // resize it.
        imagePickerOptions.fixAspectRatio = true;
        CropImageContractOptions request = new CropImageContractOptions(imageUri, imagePickerOptions);
        // The second argument is the launch options; null launches with no extra
        // ActivityOptionsCompat.
        imagePicker.launch(request, null);
    }


    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {



        // Switches the keyboard between text and number input by the typed length.
        vehicleNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Lengths 0–1 give the text keyboard, 2–3 number, 4–5 text, and 6 or more number.
                // For example, typing the third character (length 3) keeps the number keyboard,
                // and the fourth (length 4) switches to text.
                if (charSequence.length()>=2){
                    if (charSequence.length()>1&&charSequence.length()<4){
                        vehicleNumberInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }
                    else if (charSequence.length()>3 && charSequence.length()<6){
                        vehicleNumberInput.setInputType(InputType.TYPE_CLASS_TEXT);
                    }else if (charSequence.length()>5){
                        vehicleNumberInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }
                }else  {
                    vehicleNumberInput.setInputType(InputType.TYPE_CLASS_TEXT);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // This dialog is built but never shown.
        PickSetup setupConfig = new PickSetup();
        PickImageDialog setupDialogFragment = new PickImageDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("SETUP_TAG", setupConfig);
        setupDialogFragment.setArguments(bundle);
        setupDialogFragment.setOnPickResult(null);


        // Both focus and click get a listener, so the image field reacts when it first gains focus
        // and again when tapped while already focused.
        vehicleImageInput.setOnFocusChangeListener(new PickImageOnFocusListener(this));
        vehicleImageInput.setOnClickListener(new PickImageOnClickListener(this));
        view.findViewById(R.id.btn_send_notification).setOnClickListener(new ParkingSubmitClickListener(this));


        // The soft-input mode needs a window; if there is none, the method returns early and
        // leaves the keyboard setting at its default.
        Window window = getDialog().getWindow();
        if (window == null)
            return;


        // Asks for the soft keyboard to be shown when the dialog opens, so the vehicle number can
        // be typed right away.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_parking_raise, container, false);
    }

    @Override
    public void bindViews(View view) {
        vehicleNumberInput = view.findViewById(R.id.et_vehicle_number);
        vehicleLocationInput = view.findViewById(R.id.et_vehicle_location);
        vehicleImageInput = view.findViewById(R.id.et_vehicle_image);
        vehicleImageView = view.findViewById(R.id.iv_image_vehicle);
    }

    /**
     * Only defers to the superclass; crop results arrive through imagePicker instead.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to be called before the dialog is created, which is why it is done in
        // onCreate and not later.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_AppCompat_Light_Dialog_Alert);
    }


}

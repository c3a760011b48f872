/*
 * Screen for entering a contact's name and number with an optional avatar. Tapping the avatar runs
 * ImagePickerClickListener, which launches the crop contract. ContactImageCropCallback saves and
 * uploads the crop, and ContactImageUploadCallback puts the server URL into uploadedImageUrl and
 * into the avatar view. The fields are public so those helper classes can read and write them.
 */
package app.renvolix;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.zenrarex.rehwasi.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.base.BaseFragment;
import app.helpers.EditTextUtils;

public class ManualContactFragment extends BaseFragment {
    public Uri selectedImageUri;
    /**
     * registerForActivityResult runs in a field initializer, which is during construction and so
     * before the fragment is created, as the Activity Result API requires.
     */
    public ActivityResultLauncher<CropImageContractOptions> imagePickerLauncher = registerForActivityResult(new CropImageContract(), new ContactImageCropCallback(this));
    /**
     * Holds the local path of the cropped file first, then the server URL once the upload
     * succeeds.
     */
    public String uploadedImageUrl;
    public EditText personNameInput;
    public EditText personNumberInput;
    public CircleImageView userImage;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container.
        return inflater.inflate(R.layout.manual_contact_fragment, container, false);
    }

    /**
     * All three views must be bound before onViewCreated attaches the avatar listener.
     */
    @Override
    public void bindViews(View v) {
        this.userImage = v.findViewById(R.id.user_image);
        this.personNameInput = v.findViewById(R.id.et_person_name);
        this.personNumberInput = v.findViewById(R.id.et_person_number);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public String getPersonNumber() {
        // Reads the number field through EditTextUtils, so bindViews must have run first.
        return EditTextUtils.getText(this.personNumberInput);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        this.userImage.setOnClickListener(new ImagePickerClickListener(this));
    }
}

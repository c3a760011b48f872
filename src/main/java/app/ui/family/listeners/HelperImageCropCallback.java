/*
 * Turns the cropped image returned to UpdateHelperDetailsActivity into a file and uploads it. The
 * crop is saved under the app's external pictures folder with a name ending in _selectedImg.jpg,
 * and that path is recorded on the field chosen by pickTarget. HelperImageUploadCallback later
 * replaces that path with the server's file URL. pickTarget must be set before the cropper opens,
 * because both callbacks read it to choose the field.
 */
package app.ui.family.listeners;

import android.graphics.Bitmap;
import android.os.Environment;

import androidx.activity.result.ActivityResultCallback;

import com.canhub.cropper.CropImageView;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.ui.common.UpdateHelperDetailsActivity;

import java.io.File;

import app.network.UserRepository;
import app.session.BitmapUtils;
import app.session.SessionManager;
import app.helpers.EditTextUtils;

public final class HelperImageCropCallback implements ActivityResultCallback {
    public final UpdateHelperDetailsActivity activity;

    public HelperImageCropCallback(UpdateHelperDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object o) {
        CropImageView.CropResult result = (CropImageView.CropResult) o;

        if (result.isSuccessful()) {
            activity.imageUri = result.getUriContent();

            Bitmap bitmap = BitmapUtils.loadBitmap(activity, activity.imageUri);
            File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    EditTextUtils.appendSuffix(new StringBuilder(), "_selectedImg.jpg"));
            BitmapUtils.saveBitmap(file, bitmap);

            // pickTarget 1, 2 or 3 selects profileImageUrl, aadharFrontUrl or aadharBackUrl. Any
            // other value updates no field, yet the file is still uploaded.
            int target = activity.pickTarget;
            if (target == 1) {
                activity.profileImageUrl = file.getPath();
            } else if (target == 2) {
                activity.aadharFrontUrl = file.getPath();
            } else if (target == 3) {
                activity.aadharBackUrl = file.getPath();
            }

            String imagePath = file.getPath();

            try {
                activity.showProgress();

                UserRepository.instance = null;
                UserRepository.getInstance(new HelperImageUploadCallback(activity), SessionManager.accessToken)
                    .uploadDocument(imagePath);

            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            // An unsuccessful crop result only shows the failed-to-upload toast, and no file is
            // written.
            activity.showToastFromRes(R.string.failed_to_upload);
        }
    }
}

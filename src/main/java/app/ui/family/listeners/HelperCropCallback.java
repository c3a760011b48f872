/*
 * Runs when the helper screen's image crop returns. upload is read twice: here to store the saved
 * file's local path, and later in HelperUploadCallback to replace that path with the returned file
 * URL. It must therefore stay the same between the crop and the upload reply. A failed crop shows
 * failed_to_upload and changes nothing.
 */
package app.ui.family.listeners;

import android.graphics.Bitmap;
import android.os.Environment;

import androidx.activity.result.ActivityResultCallback;

import com.canhub.cropper.CropImageView;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.ui.common.AddHelperWithDoc;

import java.io.File;
import java.util.Objects;

import app.helpers.EditTextUtils;
import app.network.UserRepository;
import app.session.BitmapUtils;
import app.session.SessionManager;

/**
 * Saves the cropped image and records its local path for its target. It then uploads the file
 * through HelperUploadCallback.
 */
public final class HelperCropCallback implements ActivityResultCallback {
    public final AddHelperWithDoc activity;

    public HelperCropCallback(AddHelperWithDoc activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        CropImageView.CropResult value = (CropImageView.CropResult) result;
        Objects.requireNonNull(activity);
        if (value.isSuccessful()) {
            // imageUri is kept on the activity before decoding, so it holds the latest crop even
            // if saving or uploading fails afterwards.
            activity.imageUri = value.getUriContent();
            Bitmap bitmap = BitmapUtils.loadBitmap(activity, activity.imageUri);
            File image = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), EditTextUtils.appendSuffix(new StringBuilder(), "_selectedImg.jpg"));
            BitmapUtils.saveBitmap(image, bitmap);
            // For example, upload 2 stores the path in aadharImageFront. A later upload reply with
            // upload still 2 replaces it with the server URL.
            int targetType = activity.upload;
            // upload 1, 2 and 3 select the profile, Aadhar front and Aadhar back paths. Any
            // other value sets no path but still uploads.
            if (targetType == 1) {
                activity.profileImagePath = image.getPath();
            } else if (targetType == 2) {
                activity.aadharImageFront = image.getPath();
            } else if (targetType == 3) {
                activity.aadharImageBack = image.getPath();
            }
            String imagePath = image.getPath();
            try {
                activity.showProgress();
                // This is cleared before getInstance in the same order as in DocumentCropCallback,
                // which drops the cached repository so a new one is made for this callback.
                UserRepository.instance = null;
                UserRepository.getInstance(new HelperUploadCallback(activity), SessionManager.accessToken).uploadDocument(imagePath);
            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            activity.showToastFromRes(R.string.failed_to_upload);
        }
    }
}

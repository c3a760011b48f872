/*
 * Takes the cropped document image for UpdateUserDocument, saves it under the app's external
 * pictures folder with a name ending in _selectedImg.jpg, and uploads that file.
 * UserDocumentUploadCallback receives the upload result. No field is set from the local path here,
 * so the screen holds only the URL returned by the upload.
 */
package app.ui.family.listeners;

import android.graphics.Bitmap;
import android.os.Environment;

import androidx.activity.result.ActivityResultCallback;

import com.canhub.cropper.CropImageView;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.ui.common.UpdateUserDocument;

import java.io.File;

import app.network.UserRepository;
import app.session.BitmapUtils;
import app.session.SessionManager;
import app.helpers.EditTextUtils;

public final class UserDocumentCropCallback implements ActivityResultCallback {
    public final UpdateUserDocument activity;

    public UserDocumentCropCallback(UpdateUserDocument activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object o) {
        CropImageView.CropResult result = (CropImageView.CropResult) o;

        if (result.isSuccessful()) {
            // The crop's content uri is stored on the screen before the bitmap is loaded from it.
            activity.imageUri = result.getUriContent();

            Bitmap bitmap = BitmapUtils.loadBitmap(activity, activity.imageUri);
            File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    EditTextUtils.appendSuffix(new StringBuilder(), "_selectedImg.jpg"));
            BitmapUtils.saveBitmap(file, bitmap);

            String imagePath = file.getPath();

            try {
                activity.showProgress();

                UserRepository.instance = null;
                UserRepository.getInstance(new UserDocumentUploadCallback(activity), SessionManager.accessToken)
                    .uploadDocumentFile(imagePath);

            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            // An unsuccessful crop result only shows the failed-to-upload toast, and no upload is
            // started.
            activity.showToastFromRes(R.string.failed_to_upload);
        }
    }
}

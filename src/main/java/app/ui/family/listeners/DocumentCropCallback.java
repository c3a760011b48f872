/*
 * Handles an image crop result on the documents screen. On success the cropped URI is recorded,
 * the bitmap is written as a JPEG file in the app's external Pictures folder, and that file's path
 * is uploaded, with UploadImageCallback receiving the server reply. A failed crop only shows a
 * toast.
 */
package app.ui.family.listeners;

import android.graphics.Bitmap;
import android.os.Environment;

import androidx.activity.result.ActivityResultCallback;

import com.canhub.cropper.CropImageView;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.ui.common.UserDocumentsActivity;

import java.io.File;
import java.util.Objects;

import app.helpers.EditTextUtils;
import app.network.UserRepository;
import app.session.BitmapUtils;
import app.session.SessionManager;

public final class DocumentCropCallback implements ActivityResultCallback {
    public final UserDocumentsActivity activity;

    public DocumentCropCallback(UserDocumentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        // The raw result is cast to CropResult, so any other result type would throw
        // ClassCastException here.
        CropImageView.CropResult value = (CropImageView.CropResult) result;
        Objects.requireNonNull(activity);
        if (value.isSuccessful()) {
            // pendingImageUri is set before the bitmap is loaded, so the activity keeps the latest
            // crop URI even if saving or uploading fails afterwards.
            activity.pendingImageUri = value.getUriContent();
            Bitmap bitmap = BitmapUtils.loadBitmap(activity, activity.pendingImageUri);
            // The file name is built by appendSuffix from an empty builder and the
            // _selectedImg.jpg suffix.
            File image = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), EditTextUtils.appendSuffix(new StringBuilder(), "_selectedImg.jpg"));
            BitmapUtils.saveBitmap(image, bitmap);
            String imagePath = image.getPath();
            try {
                activity.showProgress();
                // drop the cached repository before creating one for this callback
                UserRepository.instance = null;
                UserRepository.getInstance(new UploadImageCallback(activity), SessionManager.accessToken).uploadDocumentFile(imagePath);
            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            // When cropping fails, failed_to_upload is shown and no file is written or
            // uploaded.
            activity.showToastFromRes(R.string.failed_to_upload);
        }
    }
}

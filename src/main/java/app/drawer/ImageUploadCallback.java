/*
 * Handles the result of an image crop started from FeedbackFragment. A successful crop is loaded
 * as a bitmap and saved as a file in the app's external pictures directory. The cropped URI and
 * the file path are recorded on the fragment, and the file is uploaded through UserRepository with
 * a DocumentUploadCallback. A failed crop only shows a failed_to_upload toast.
 */
package app.drawer;

import android.graphics.Bitmap;
import android.os.Environment;

import androidx.activity.result.ActivityResultCallback;

import com.canhub.cropper.CropImageView;
import com.zenrarex.rehwasi.R;

import app.helpers.EditTextUtils;
import app.network.UserRepository;
import app.session.BitmapUtils;
import app.session.SessionManager;

import java.io.File;

public final class ImageUploadCallback implements ActivityResultCallback {
    public final FeedbackFragment fragment;

    public ImageUploadCallback(FeedbackFragment feedbackFragment) {
        fragment = feedbackFragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        FeedbackFragment feedbackFragment = fragment;
        // The launcher this callback is registered with must deliver a CropImageView.CropResult,
        // or this cast throws.
        CropImageView.CropResult cropResult = (CropImageView.CropResult) result;
        if (cropResult.isSuccessful()) {
            feedbackFragment.imageUri = cropResult.getUriContent();
            Bitmap bitmap = BitmapUtils.loadBitmap(feedbackFragment.requireContext(), feedbackFragment.imageUri);
            // getExternalFilesDir gives storage private to the app. The file name comes from
            // EditTextUtils.appendSuffix with "_selectedImg.jpg".
            File file = new File(feedbackFragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    EditTextUtils.appendSuffix(new StringBuilder(), "_selectedImg.jpg"));
            BitmapUtils.saveBitmap(file, bitmap);
            feedbackFragment.imageUrl = file.getPath();
            String path = file.getPath();
            try {
                // Progress is shown before the upload starts; the DocumentUploadCallback built
                // below receives the result.
                feedbackFragment.showProgress();
                // The shared static instance is cleared just before getInstance is given this
                // upload's callback.
                UserRepository.instance = null;
                UserRepository.getInstance(new DocumentUploadCallback(feedbackFragment), SessionManager.accessToken)
                        .uploadDocument(path);
            } catch (Exception e2) {
                e2.getMessage();
            }
        } else {
            feedbackFragment.showToastResOrError(R.string.failed_to_upload);
        }
    }
}

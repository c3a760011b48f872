package app.drawer;

import android.graphics.Bitmap;
import android.os.Environment;

import com.canhub.cropper.CropImageView;
import com.zenrarex.rehwasi.R;

import app.network.UserRepository;
import app.session.BitmapUtils;
import app.session.SessionManager;

import java.io.File;

/**
 * Handles the crop result for the feedback image: the cropped bitmap is written to the app's
 * external pictures folder and that file is uploaded; any other result only shows a failure toast.
 */
public final class ImageUploadCallback implements d.a.h.b_2 {
    public final FeedbackFragment fragment;

    public ImageUploadCallback(FeedbackFragment feedbackFragment) {
        fragment = feedbackFragment;
    }

    @Override
    public final void a(Object result) {
        FeedbackFragment feedbackFragment = fragment;
        CropImageView.b_2 cropResult = (CropImageView.b_2) result;
        if (cropResult.b()) {
            feedbackFragment.imageUri = cropResult.o;
            Bitmap bitmap = BitmapUtils.getBitmap(feedbackFragment.x1(), feedbackFragment.imageUri);
            File file = new File(feedbackFragment.x1().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    g.a.a.a.a.i(new StringBuilder(), "_selectedImg.jpg"));
            BitmapUtils.saveToFile(file, bitmap);
            // imageUrl holds the local path of the saved file, the same path that is uploaded.
            feedbackFragment.imageUrl = file.getPath();
            String path = file.getPath();
            try {
                feedbackFragment.showProgress();
                // The static instance is cleared before every getInstance call in this package, so
                // no instance from an earlier caller is present when this callback is passed in.
                UserRepository.instance = null;
                UserRepository.getInstance(new DocumentUploadCallback(feedbackFragment), SessionManager.accessToken)
                        .uploadImage(path);
            } catch (Exception e2) {
                e2.getMessage();
            }
        } else {
            feedbackFragment.showToastResOrError(R.string.failed_to_upload);
        }
    }
}

/*
 * Handles the image cropper's result for the add-complaint screen. On success it stores the
 * cropped content URI on the activity and decodes it to a bitmap. It saves that bitmap into the
 * app's external pictures directory, records the file path, and hands the path to the presenter
 * for upload. On failure it shows a failed-to-upload toast instead.
 */
package app.complaint;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import androidx.activity.result.ActivityResultCallback;

import com.canhub.cropper.CropImageView;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.ui.users.complaints.AddComplaintsActivity;

import app.helpers.EditTextUtils;
import app.session.BitmapUtils;

import java.io.File;
import java.util.Objects;

public final class CropResultCallback implements ActivityResultCallback {
    public final AddComplaintsActivity activity;

    @Override
    public final void onActivityResult(Object result) {
        AddComplaintsActivity activity = this.activity;
        // The cast assumes the launcher only returns CropImageView.CropResult; any other type
        // throws ClassCastException.
        CropImageView.CropResult cropResult = (CropImageView.CropResult) result;
        Objects.requireNonNull(activity);
        if (cropResult.isSuccessful()) {
            Uri uriContent = cropResult.getUriContent();
            activity.imageUri = uriContent;
            Bitmap bitmap = BitmapUtils.loadBitmap(activity, uriContent);
            File imageLocation = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), EditTextUtils.appendSuffix(new StringBuilder(), "_selectedImg.jpg"));
            BitmapUtils.saveBitmap(imageLocation, bitmap);
            // The path is stored on the activity before the upload, so the activity still holds it
            // when the response comes back.
            activity.imagePath = imageLocation.getPath();
            ((ComplaintPresenter) activity.presenter).uploadImage(activity.imagePath);
        } else {
            activity.showToastFromRes(R.string.failed_to_upload);
        }
    }

    public CropResultCallback(AddComplaintsActivity activity) {
        this.activity = activity;
    }
}

/*
 * Handles the crop result for the visitor photo on DeliveryBoyFragment. On success it records the
 * URI, saves the decoded bitmap as a JPEG in the app's external Pictures folder and keeps that
 * path in uploadedImageUrl. It then shows progress and uploads the file, with
 * VisitorImageUploadCallback receiving the reply. A failed crop shows a toast.
 */
package app.renvolix;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.canhub.cropper.CropImageView;
import com.zenrarex.rehwasi.R;

import app.network.UserRepository;
import app.session.BitmapUtils;
import app.session.SessionManager;
import app.helpers.EditTextUtils;

import java.io.File;
import java.util.Objects;

import androidx.activity.result.ActivityResultCallback;

public final class VisitorImageCropCallback implements ActivityResultCallback {
    public final DeliveryBoyFragment fragment;

    public VisitorImageCropCallback(DeliveryBoyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The result comes from a crop contract, so it is a CropResult.
        CropImageView.CropResult result = (CropImageView.CropResult) obj;
        Objects.requireNonNull(fragment);
        if (result.isSuccessful()) {
            Uri uri = result.getUriContent();
            fragment.selectedImageUri = uri;
            Bitmap bitmap = BitmapUtils.loadBitmap(fragment.requireContext(), uri);
            File file = new File(fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), EditTextUtils.appendSuffix(new StringBuilder(), "_selectedImg.jpg"));
            BitmapUtils.saveBitmap(file, bitmap);
            String imagePath = file.getPath();
            // VisitorSubmitClickListener sends whatever uploadedImageUrl holds, so this local path
            // is what it sends unless a successful upload replaces it with the server URL.
            fragment.uploadedImageUrl = imagePath;
            try {
                fragment.showProgress();
                // Clears the static repository instance before getInstance is called with this
                // fragment's upload callback.
                UserRepository.instance = null;
                UserRepository.getInstance(new VisitorImageUploadCallback(fragment), SessionManager.accessToken).uploadVisitorImage(imagePath, "visitor_profile_image");
            } catch (Exception e) {
                String message = e.getMessage();
            }
        } else {
            fragment.showToastResOrError(R.string.failed_to_upload);
        }
    }
}

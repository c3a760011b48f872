/*
 * Handles the crop screen's result for the manual-contact avatar. On success it records the
 * cropped URI, decodes it to a bitmap, writes that bitmap to a JPEG in the app's external Pictures
 * folder and keeps the file path in uploadedImageUrl. It then shows progress and starts the
 * upload, with ContactImageUploadCallback receiving the reply. A failed crop only shows a toast.
 */
package app.renvolix;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.canhub.cropper.CropImageView;
import com.zenrarex.rehwasi.R;

import app.network.BaseNetworkRepository;
import app.network.UserRepository;
import app.session.BitmapUtils;
import app.session.SessionManager;
import app.helpers.EditTextUtils;

import java.io.File;
import java.util.Objects;

import androidx.activity.result.ActivityResultCallback;

public final class ContactImageCropCallback implements ActivityResultCallback {
    public final ManualContactFragment fragment;

    public ContactImageCropCallback(ManualContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The launcher is registered with CropImageContract, so the result object is a CropResult.
        CropImageView.CropResult result =  (CropImageView.CropResult) obj;
        Objects.requireNonNull(fragment);
        if (result.isSuccessful()) {
            Uri uri = result.getUriContent();
            fragment.selectedImageUri = uri;
            Bitmap bitmap = BitmapUtils.loadBitmap(fragment.requireContext(), uri);
            // App-specific external storage is used, so no storage permission is needed to write
            // the file.
            File file = new File(fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), EditTextUtils.appendSuffix(new StringBuilder(), "_selectedImg.jpg"));
            BitmapUtils.saveBitmap(file, bitmap);
            String imagePath = file.getPath();
            // uploadedImageUrl holds this local path until ContactImageUploadCallback replaces it
            // with the server URL.
            fragment.uploadedImageUrl = imagePath;
            fragment.showProgress();
            // Clears the static repository instance before getInstance is called with this
            // fragment's upload callback.
            UserRepository.instance = null;
            UserRepository repository = UserRepository.getInstance(new ContactImageUploadCallback(fragment), SessionManager.accessToken);
            repository.uploadVisitorImage(imagePath, "visitor_profile_image");
        } else {
            fragment.showToastResOrError(R.string.failed_to_upload);
        }
    }
}

/*
 * Handles the cropper result for ProfileFragment. A successful crop is decoded, saved as a JPEG in
 * the app's external Pictures folder and uploaded as "profile_pic", with ProfileImageCallback
 * handling the reply.
 */
package app.drawer;

import android.graphics.Bitmap;
import android.os.Environment;

import androidx.activity.result.ActivityResultCallback;

import com.canhub.cropper.CropImageView;
import com.zenrarex.rehwasi.R;

import java.io.File;

import app.network.UserRepository;
import app.session.BitmapUtils;
import app.session.SessionManager;
import app.helpers.EditTextUtils;

public final class ImageCropCallback implements ActivityResultCallback {
    public final ProfileFragment profileFragment;

    public ImageCropCallback(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public final void onActivityResult(Object o) {
        // The launcher is registered with CropImageContract, so the result object is a CropResult.
        CropImageView.CropResult result = (CropImageView.CropResult) o;
        if (result.isSuccessful()) {
            // imageUri must be set before getImageResizedBitmap runs, because that method reads it
            // from the fragment.
            profileFragment.imageUri = result.getUriContent();
            String selectedFile = getImageResizedBitmap();
            try {
                profileFragment.showProgress();
                UserRepository.instance = null;
                UserRepository.getInstance(new ProfileImageCallback(profileFragment), SessionManager.accessToken)
                        .uploadUserProfileImage(selectedFile, "profile_pic");
            } catch (Exception e) {
                e.getMessage();
            }

        } else {
            // Any result that is not successful shows failed_to_upload instead of uploading.
            profileFragment.showToastResOrError(R.string.failed_to_upload);
        }
    }

    private String getImageResizedBitmap() {
        // Decodes the cropped image from imageUri, writes it to a file under
        // getExternalFilesDir(DIRECTORY_PICTURES) and returns that file's path for the upload.
        Bitmap bitmap = BitmapUtils.loadBitmap(profileFragment.requireContext(), profileFragment.imageUri);
        File file = new File(profileFragment.requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                EditTextUtils.appendSuffix(new StringBuilder(), "_selectedImg.jpg"));
        BitmapUtils.saveBitmap(file, bitmap);
        file.getPath();
        return file.getPath();
    }
}

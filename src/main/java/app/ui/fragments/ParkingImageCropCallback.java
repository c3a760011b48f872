/*
 * Handles the crop screen result for ParkingRaiseDialog. On success it loads the cropped image,
 * writes it as a timestamped JPEG in the app's external pictures directory, and stores the URI and
 * path on the dialog. It then uploads the file as a multipart form tagged with type "parking", and
 * the result goes to ParkingImageUploadCallback through a newly obtained UserRepository. On
 * failure it shows the failed_to_upload message.
 */
package app.ui.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import app.network.BaseNetworkRepository;
import app.network.ItemCallback;
import app.network.UserRepository;
import app.network.retrofit.ApiClient;
import app.session.BitmapUtils;

import com.canhub.cropper.CropImageView;
import com.zenrarex.rehwasi.R;

import androidx.activity.result.ActivityResultCallback;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class ParkingImageCropCallback implements ActivityResultCallback {

    public final ParkingRaiseDialog fragment;

    @Override
    public final void onActivityResult(Object value) {
        // The cast expects the launcher to deliver a CropResult; any other type throws
        // ClassCastException.
        CropImageView.CropResult result = (CropImageView.CropResult) value;
        ParkingRaiseDialog target = this.fragment;
        if (result.isSuccessful()) {
            target.imageUri = result.getUriContent();
            Context ctx = target.requireContext();
            Uri imageUri = this.fragment.imageUri;
            Bitmap sourceBitmap = BitmapUtils.loadBitmap(ctx, imageUri);
            // The millisecond prefix gives each crop its own file name.
            File outFile = new File(this.fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + "_selectedImg.jpg");
            BitmapUtils.saveBitmap(outFile, sourceBitmap);
            // imageUrl keeps the local path, which ParkingSubmitClickListener later sends as
            // vehicleImageUrl.
            this.fragment.imageUrl = outFile.getPath();
            String path = outFile.getPath();
            this.fragment.showProgress();
            // The shared instance is cleared before each request in these files, so getInstance is
            // asked with this upload callback.
            UserRepository.instance = null;
            BaseNetworkRepository repository = UserRepository.getInstance(new ParkingImageUploadCallback(this.fragment), app.session.SessionManager.accessToken);
            File uploadFile;
            try {
                uploadFile = new File(path);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // The file goes under the form field "file", labelled application/image.
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/image"), uploadFile);
            MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", uploadFile.getName(), fileBody).addFormDataPart("type", "parking").build();
            // The call is enqueued, so its result arrives later, after this method has returned.
            ApiClient.getClient(repository.token).apiService.uploadDocument(multipartBody).enqueue(new ItemCallback(repository));
        } else {
            this.fragment.showToastRes(R.string.failed_to_upload);
        }

    }

    public ParkingImageCropCallback(ParkingRaiseDialog fragment) {
        super();
        this.fragment = fragment;
    }
}

/*
 * Receives the crop screen result for ServicePersonFragment. On success, it stores the content Uri
 * and decodes the image to a Bitmap. It writes that bitmap to a fixed JPEG in the app's external
 * Pictures folder and records the file path. It then uploads the file as multipart form data
 * through the fragment's UploadPresenter. On a failed crop, it only shows a toast.
 */
package app.users.visitor.upload;

import android.graphics.Bitmap;
import android.os.Environment;

import com.canhub.cropper.CropImageView;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.FileUpload;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;
import com.zenrarex.rehwasi.ui.users.renvolix.services.ServicePersonFragment;

import java.io.File;
import java.util.Objects;

import app.data.repository.VisitorUploadRepository;
import app.session.BitmapUtils;
import androidx.activity.result.ActivityResultCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class ImageCropCallback implements ActivityResultCallback {
    public final ServicePersonFragment fragment;

    @Override
    public final void onActivityResult(Object obj) {
        Bitmap decodeBitmap;
        ServicePersonFragment servicePersonFragment = fragment;
        CropImageView.CropResult result = (CropImageView.CropResult) obj;
        if (result.isSuccessful()) {
            // The Uri is stored on the fragment before decoding, so the fragment keeps the latest
            // crop even if later steps fail.
            servicePersonFragment.imageUri = result.getUriContent();
            decodeBitmap = BitmapUtils.loadBitmap(servicePersonFragment.requireContext(), servicePersonFragment.imageUri);
            // The file name is fixed, so each crop overwrites the previous local copy.
            File saveTo = new File(servicePersonFragment.requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "_selectedImg.jpg");
            BitmapUtils.saveBitmap(saveTo, decodeBitmap);
            // userImageUrl holds the local file path, not a server URL.
            servicePersonFragment.userImageUrl = saveTo.getPath();
            UploadPresenter uploadPresenter = servicePersonFragment.viewModel;
            String filepath = saveTo.getPath();

            CompositeDisposable disposables = uploadPresenter.getDisposables();
            VisitorUploadRepository repository = uploadPresenter.repository;
            Objects.requireNonNull(repository);
            Observable<QualStandardResponse<FileUpload>> request = null;
            File file = null;
            try {
                file = new File(filepath);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // The form sends two parts: the image file under "image" with its own file name, and
            // the literal "visitor_profile_image" under "type".
            if (file != null) {
                // Upload the cropped picture as a multipart form
                MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("application/image"), file))
                        .addFormDataPart("type", "visitor_profile_image")
                        .build();
                // The authorization value is read from the repository's store at upload time.
                request = repository.api.uploadVisitorImage(repository.store.getAuthorization(), body);
            }

            // The upload runs on the io scheduler and reports back on the main thread, where
            // UploadObserver updates the view.
            Observable<QualStandardResponse<FileUpload>> uploadImage = request
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

            UploadObserver observer = new UploadObserver(uploadPresenter);
            uploadImage.subscribe(observer);
            // The observer goes into the presenter's CompositeDisposable, so disposing that
            // container cancels a running upload.
            disposables.add(observer);
            return;
        }
        // Reached only when the crop result is not successful.
        servicePersonFragment.showToastRes(R.string.failed_to_upload);
    }

    public ImageCropCallback(ServicePersonFragment servicePersonFragment2) {
        fragment = servicePersonFragment2;
    }
}

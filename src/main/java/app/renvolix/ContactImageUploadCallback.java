/*
 * Receives the avatar upload reply for ManualContactFragment, and each handler first dismisses the
 * progress shown before the upload. For a successful HTTP response, onSuccess stores the returned
 * image URL in uploadedImageUrl, loads it into the avatar with Glide and shows a toast. onFailure
 * shows a generic error toast, and onResponse passes the response to the fragment's handleError.
 */
package app.renvolix;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.FileUpload;
import com.zenrarex.rehwasi.data.network.http.INetwork;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;

import retrofit2.Response;

public class ContactImageUploadCallback implements INetwork<FileUpload> {
    public final ManualContactFragment fragment;

    public ContactImageUploadCallback(ManualContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<QualStandardResponse<FileUpload>> response) {
        final ManualContactFragment fragment = this.fragment;
        fragment.dismissProgress();
        if (response.isSuccessful()) {
            // Replaces the local file path that was set after cropping.
            fragment.uploadedImageUrl = (response.body().getData().getImageUrl());
            // The profile icon serves as the placeholder while loading and as the fallback on a
            // load error. centerCrop fills the circular view.
            Glide.with(fragment.activity).load(response.body().getData().getImageUrl()).apply(new RequestOptions().error(R.drawable.ic_user_profile).centerCrop().placeholder(R.drawable.ic_user_profile)).into(fragment.userImage);
            fragment.showToastResOrError(R.string.image_set_successfully);
        }
    }

    @Override
    public void onStart() {
        final ManualContactFragment fragment = this.fragment;
        fragment.dismissProgress();
    }

    @Override
    public void onFailure(Throwable error) {
        final ManualContactFragment fragment = this.fragment;
        fragment.dismissProgress();
        fragment.showToastResOrError(R.string.some_thing_went_wrong);
    }

    @Override
    public void onResponse(Response<QualStandardResponse<FileUpload>> response) {
        final ManualContactFragment fragment = this.fragment;
        fragment.dismissProgress();
        fragment.handleError(response);
    }
}

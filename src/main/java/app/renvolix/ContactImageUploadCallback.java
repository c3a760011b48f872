package app.renvolix;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.FileUpload;
import com.zenrarex.rehwasi.data.network.http.INetwork;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;

import q.y;

public class ContactImageUploadCallback implements INetwork<FileUpload> {
    public final ManualContactFragment fragment;

    public ContactImageUploadCallback(ManualContactFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only a successful response replaces the local path with the server URL and loads that URL
     * into userImage.
     */
    @Override
    public void onSuccess(y<QualStandardResponse<FileUpload>> response) {
        final ManualContactFragment fragment = this.fragment;
        fragment.dismissProgress();
        if (response.a()) {
            fragment.uploadedImageUrl = (response.b.getData().getImageUrl());
            g.c.a.c_2.e(fragment.activity).m(response.b.getData().getImageUrl()).a(((g.c.a.q.e_2) new g.c.a.q.e_2().f(R.drawable.ic_user_profile).b()).k(R.drawable.ic_user_profile)).x(fragment.userImage);
            fragment.showToastResOrError(R.string.image_set_successfully);
        }
    }

    /**
     * Progress is hidden here too, as well as on every outcome.
     */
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

    /**
     * Non-success responses go to the fragment's error handling.
     */
    @Override
    public void onResponse(y<QualStandardResponse<FileUpload>> response) {
        final ManualContactFragment fragment = this.fragment;
        fragment.dismissProgress();
        fragment.handleError(response);
    }
}

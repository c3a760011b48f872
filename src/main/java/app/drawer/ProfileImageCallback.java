/*
 * Upload callback for the profile picture upload started by ImageCropCallback. Every path
 * dismisses progress. On a successful response with a body, the returned URL is shown in the
 * avatar, written into personalInfo and saved to the session.
 */
package app.drawer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.ProfileImageModel;
import com.zenrarex.rehwasi.data.network.http.INetwork;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;

import app.session.SessionManager;
import retrofit2.Response;

public class ProfileImageCallback implements INetwork<ProfileImageModel> {

    public final ProfileFragment profileFragment;

    public ProfileImageCallback(ProfileFragment fragment) {
        this.profileFragment = fragment;
    }

    @Override
    public void onStart() {
        profileFragment.dismissProgress();
    }

    @Override
    public void onResponse(Response<QualStandardResponse<ProfileImageModel>> response) {
        profileFragment.dismissProgress();
        profileFragment.handleError(response);
    }

    @Override
    public void onSuccess(Response<QualStandardResponse<ProfileImageModel>> response) {
        profileFragment.dismissProgress();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                response.body().getData().getUrl();
                // Loaded through the fragment's activity with ic_user_profile as both placeholder
                // and error image, centre-cropped like the avatar load in ProfileFragment.
                Glide.with(profileFragment.activity).load(response.body().getData().getUrl())
                        .apply(new RequestOptions().error(R.drawable.ic_user_profile).centerCrop()
                                .placeholder(R.drawable.ic_user_profile)).into(profileFragment.profileImage);
                // personalInfo is read in ProfileFragment.bindViews and must be non-null here.
                // Saving it lets the next bindViews read the new picture URL from SessionManager.
                profileFragment.personalInfo.setProfilePicture(response.body().getData().getUrl());
                SessionManager.getInstance().savePersonalInfo(profileFragment.context, profileFragment.personalInfo);
                profileFragment.showToastResOrError(R.string.profile_set_successfully);
            }
        }
    }

    /**
     * Failures show the generic something-went-wrong message.
     */
    @Override
    public void onFailure(Throwable t) {
        profileFragment.dismissProgress();
        profileFragment.showToastResOrError(R.string.some_thing_went_wrong);
    }
}

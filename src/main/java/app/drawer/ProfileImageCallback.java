package app.drawer;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.ProfileImageModel;
import com.zenrarex.rehwasi.data.network.http.INetwork;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;

import app.session.SessionManager;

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
    public void onResponse(q.y<QualStandardResponse<ProfileImageModel>> response) {
        profileFragment.dismissProgress();
        profileFragment.handleError(response);
    }

    @Override
    public void onSuccess(q.y<QualStandardResponse<ProfileImageModel>> response) {
        profileFragment.dismissProgress();
        if (response.a()) {
            if (response.b != null) {
                response.b.getData().getUrl();
                g.c.a.c_2.e(profileFragment.activity).m(response.b.getData().getUrl())
                        .a(((g.c.a.q.e_2) new g.c.a.q.e_2().f(R.drawable.ic_user_profile).b())
                                .k(R.drawable.ic_user_profile)).x(profileFragment.profileImage);
                profileFragment.personalInfo.setProfilePicture(response.b.getData().getUrl());
                SessionManager.getInstance().savePersonalInfo(profileFragment.context, profileFragment.personalInfo);
                profileFragment.showToastResOrError(R.string.profile_set_successfully);
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        profileFragment.dismissProgress();
        profileFragment.showToastResOrError(R.string.some_thing_went_wrong);
    }
}

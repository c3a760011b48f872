package app.drawer;

import android.view.View;

import com.canhub.cropper.CropImageView;

import g.d.a.k_2;
import g.d.a.l_2;

/**
 * Starts the picker and cropper for the profile photo, with an oval crop shape.
 */
public final class ImagePickClickListener implements View.OnClickListener {
    public final ProfileFragment profileFragment;

    public ImagePickClickListener(ProfileFragment profileFragment1) {
        this.profileFragment = profileFragment1;
    }

    @Override
    public final void onClick(View v) {
        // Clears the previous pick so the launch starts with no source image.
        profileFragment.imageUri = null;
        l_2 cropOptions = new l_2();
        cropOptions.z = true;
        cropOptions.n = CropImageView.c_2.OVAL;
        k_2 contractOptions = new k_2(profileFragment.imageUri, cropOptions);
        profileFragment.imagePickLauncher.a(contractOptions, null);
    }
}

/*
 * Click handler on the profile avatar that opens the cropper with a fixed ratio and an oval crop
 * shape. The result reaches ImageCropCallback through ProfileFragment.imagePickLauncher.
 */
package app.drawer;

import android.view.View;

import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;

public final class ImagePickClickListener implements View.OnClickListener {
    public final ProfileFragment profileFragment;

    public ImagePickClickListener(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public final void onClick(View v) {
        // imageUri is cleared first and passed as the source, so the cropper starts without a
        // preset image.
        profileFragment.imageUri = null;
        CropImageOptions cropOptions = new CropImageOptions();
        cropOptions.fixAspectRatio = true;
        cropOptions.cropShape = CropImageView.CropShape.OVAL;
        CropImageContractOptions contractOptions = new CropImageContractOptions(profileFragment.imageUri, cropOptions);
        profileFragment.imagePickLauncher.launch(contractOptions);
    }
}

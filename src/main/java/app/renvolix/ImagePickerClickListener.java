/*
 * Opens the crop-image screen for the manual-contact avatar with the crop frame's aspect ratio
 * fixed. The fragment's launcher delivers the result to ContactImageCropCallback.
 */
package app.renvolix;

import android.view.View;

import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;

public final class ImagePickerClickListener implements View.OnClickListener {
    public final ManualContactFragment fragment;

    public ImagePickerClickListener(ManualContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.selectedImageUri = null;
        CropImageOptions cropOptions = new CropImageOptions();
        cropOptions.fixAspectRatio = true;
        // selectedImageUri was just set to null, so no source image is passed and the cropper has
        // the user pick one.
        CropImageContractOptions newOptions = new CropImageContractOptions(fragment.selectedImageUri, cropOptions);
        fragment.imagePickerLauncher.launch(newOptions);
    }
}

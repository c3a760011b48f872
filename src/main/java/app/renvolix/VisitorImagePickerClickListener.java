/*
 * Opens the crop-image screen for the visitor photo through the fragment's pickImageLauncher, with
 * the crop frame's aspect ratio fixed.
 */
package app.renvolix;

import android.view.View;

import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;

public final class VisitorImagePickerClickListener implements View.OnClickListener {
    public final DeliveryBoyFragment fragment;

    public VisitorImagePickerClickListener(DeliveryBoyFragment fragment) {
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
        fragment.pickImageLauncher.launch(newOptions);
    }
}

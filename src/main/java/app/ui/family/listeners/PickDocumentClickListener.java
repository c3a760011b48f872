/*
 * Opens the image cropper for UpdateUserDocument after clearing the previous imageUri, and the
 * result goes to the callback the screen registered with imagePickerLauncher.
 */
package app.ui.family.listeners;

import android.view.View;

import com.zenrarex.rehwasi.ui.common.UpdateUserDocument;

import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;

public final class PickDocumentClickListener implements View.OnClickListener {
    public final UpdateUserDocument activity;

    public PickDocumentClickListener(UpdateUserDocument activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.imageUri = null;

        CropImageOptions options = new CropImageOptions();
        // fixAspectRatio keeps the crop box at a fixed width-to-height ratio.
        options.fixAspectRatio = true;

        CropImageContractOptions cropImage = new CropImageContractOptions(activity.imageUri, options);
        activity.imagePickerLauncher.launch(cropImage);
    }
}

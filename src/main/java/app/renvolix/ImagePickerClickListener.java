package app.renvolix;

import android.view.View;

import g.d.a.k_2;
import g.d.a.l_2;

public final class ImagePickerClickListener implements View.OnClickListener {
    public final ManualContactFragment fragment;

    public ImagePickerClickListener(ManualContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ManualContactFragment fragment = this.fragment;
        // Cleared before the options are built, so the picker always starts with no preset image.
        fragment.selectedImageUri = null;
        l_2 r = new l_2();
        r.z = true;
        k_2 newOptions = new k_2(fragment.selectedImageUri, r);
        // The crop result arrives in ContactImageCropCallback.
        fragment.imagePickerLauncer.a(newOptions, null);
    }
}

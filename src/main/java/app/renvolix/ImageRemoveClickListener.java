package app.renvolix;

import android.view.View;

import g.d.a.k_2;
import g.d.a.l_2;

public final class ImageRemoveClickListener implements View.OnClickListener {
    public final DeliveryBoyFragment fragment;

    public ImageRemoveClickListener(DeliveryBoyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DeliveryBoyFragment fragment = this.fragment;
        // Cleared before the options are built, so the picker starts with no preset image.
        fragment.selectedImageUri = null;
        l_2 r = new l_2();
        r.z = true;
        k_2 newOptions = new k_2(fragment.selectedImageUri, r);
        // The crop result arrives in VisitorImageCropCallback.
        fragment.pickImageLauncher.a(newOptions, null);
    }
}

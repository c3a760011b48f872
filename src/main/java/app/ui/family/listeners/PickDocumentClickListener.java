package app.ui.family.listeners;

import android.view.View;

import com.zenrarex.rehwasi.ui.common.UpdateUserDocument;

import g.d.a.k_2;
import g.d.a.l_2;

public final class PickDocumentClickListener implements View.OnClickListener {
    public final UpdateUserDocument activity;

    public PickDocumentClickListener(UpdateUserDocument activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Cleared before launching, so no earlier pick is passed as the crop source.
        activity.imageUri = null;

        l_2 options = new l_2();
        options.z = true;

        k_2 cropImage = new k_2(activity.imageUri, options);
        activity.imagePickerLauncher.a(cropImage, null);
    }
}

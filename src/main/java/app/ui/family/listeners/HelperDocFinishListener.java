/*
 * Finish button on the helper screen. It calls navigateToNext only when getCallingActivity is
 * null, meaning the screen was not started for a result; otherwise the click does nothing.
 */
package app.ui.family.listeners;

import android.view.View;

import com.zenrarex.rehwasi.ui.common.AddHelperWithDoc;

public final class HelperDocFinishListener implements View.OnClickListener {
    public final AddHelperWithDoc activity;

    public HelperDocFinishListener(AddHelperWithDoc activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.getCallingActivity() == null) {
            activity.navigateToNext();
        }
    }
}

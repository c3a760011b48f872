/*
 * Back arrow on the helper screen. A click runs the activity's onBackPressed, the same handler the
 * system back key uses.
 */
package app.ui.family.listeners;

import android.view.View;

import com.zenrarex.rehwasi.ui.common.AddHelperWithDoc;

public final class HelperDocBackListener implements View.OnClickListener {
    public final AddHelperWithDoc activity;

    public HelperDocBackListener(AddHelperWithDoc activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}

/*
 * Click handler that opens AddComplaintsActivity from ComplaintsFragment and waits for a result.
 */
package app.drawer;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenrarex.rehwasi.ui.users.complaints.AddComplaintsActivity;

public final class ComplaintClickListener implements View.OnClickListener {
    public final ComplaintsFragment fragment;

    public ComplaintClickListener(ComplaintsFragment complaintsFragment) {
        fragment = complaintsFragment;
    }
    @Override
    public final void onClick(View view) {
        // The activity is started through the fragment rather than its host activity, so the
        // result is delivered to ComplaintsFragment.onActivityResult.
        ComplaintsFragment complaintsFragment = fragment;
        Context context = complaintsFragment.getContext();
        // ComplaintsFragment reloads its list when this request code comes back with RESULT_OK.
        complaintsFragment.startActivityForResult(new Intent(context, AddComplaintsActivity.class), AddComplaintsActivity.REQUEST_CODE);
    }
}

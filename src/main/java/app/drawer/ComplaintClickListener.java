package app.drawer;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenrarex.rehwasi.ui.users.complaints.AddComplaintsActivity;

/**
 * Opens AddComplaintsActivity for a result.
 */
public final class ComplaintClickListener implements View.OnClickListener {
    public final ComplaintsFragment fragment;

    public ComplaintClickListener(ComplaintsFragment complaintsFragment) {
        fragment = complaintsFragment;
    }
    @Override
    public final void onClick(View view) {
        ComplaintsFragment complaintsFragment = fragment;
        Context context = complaintsFragment.getContext();
        int requestCode = AddComplaintsActivity.REQUEST_CODE;
        // The request code sent is the literal 990. A result handler has to match on 990.
        complaintsFragment.startActivityForResult(new Intent(context, AddComplaintsActivity.class), 990);
    }
}

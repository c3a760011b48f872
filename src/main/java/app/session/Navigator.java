package app.session;

import android.app.Activity;
import android.content.Intent;

import com.zenrarex.rehwasi.R;

/**
 * navigates between activities
 * {@code transaction} defines the transition used
 * 1----left in / left out
 * 2----right in / right out
 * 3----fade in
 * 4----fade out
 * any other value----no transition
 */

public class Navigator {

    public static Navigator instance;

    /**
     * Creates the shared Navigator on first call.
     */
    public static Navigator getInstance() {
        if (instance == null) {
            instance = new Navigator();
        }
        synchronized (instance) {
            return instance;
        }

    }

    /**
     * The extra is added only when both msg and name are non-null.
     */
    public void startActivityWithTransition(Activity ac, Class activityClass, int transaction, String msg, String name, boolean finish) {
        try {
            Intent intent = new Intent(ac, activityClass);
            //pass an optional extra to the started activity
            if (msg != null && name != null)
                intent.putExtra(name, msg);

            //start the activity in a fresh task
            if (finish) {
                // setFlags first replaces any flags; then the task flags are added. CLEAR_TASK
                // takes effect only together with NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            ac.startActivity(intent);

            // overridePendingTransition must follow startActivity to apply to this launch. Values
            // other than 1 to 4 keep the default animation.
            if (transaction == 3) {
                ac.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
            if (transaction == 4) {
                ac.overridePendingTransition(R.anim.fadeout, R.anim.fadein);
            }

            if (transaction == 2) {
                ac.overridePendingTransition(R.anim.rightin, R.anim.rightout);
            }
            if (transaction == 1) {
                ac.overridePendingTransition(R.anim.leftin, R.anim.leftout);
            }

            //finish this activity and the ones below it in the task
            if (finish) {
                // Closes this activity and those below it that share its affinity.
                ac.finishAffinity();
            }
        } catch (Exception e) {
            throw e;
        }
    }
}

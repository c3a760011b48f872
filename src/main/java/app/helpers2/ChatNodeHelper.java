/*
 * Builds the chat setup string from a formatted resource, filling in the session user's id and the
 * admin id resource. The public chatNode reference is never assigned in this class.
 */
package app.helpers2;

import android.content.Context;

import app.session.SessionManager;

import com.google.firebase.database.DatabaseReference;

import com.zenrarex.rehwasi.R;

public class ChatNodeHelper extends ContextHelper {

    public DatabaseReference chatNode;

    public ChatNodeHelper(Context context) {
        super(context);
    }
    public String getInitMessage() {
        String userId = getUserId();
        return context.getString(R.string.init_node_for_chat, userId, context.getString(R.string.key_admin_id));
    }

    public String getUserId() {
        return SessionManager.getInstance().personalInfo.getId();
    }
}

/*
 * Keeps the given context through the base class and adds nothing.
 */
package app.helpers2;

import android.content.Context;

public class SessionHelper extends ContextHelper{

    public SessionHelper(Context context) {
        super(context);
    }
}

/*
 * Helper that only keeps the given context through its base class.
 */
package app.helpers2;

import android.content.Context;

public class BaseHelper extends ContextHelper{

    public BaseHelper(Context context) {
        super(context);

    }
}

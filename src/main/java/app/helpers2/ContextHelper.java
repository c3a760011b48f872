/*
 * Base class that keeps the context passed to its constructor for subclasses.
 */
package app.helpers2;

import android.content.Context;

public abstract class ContextHelper {
    public Context context;
    public ContextHelper(Context context){
        this.context =context;
    }
}

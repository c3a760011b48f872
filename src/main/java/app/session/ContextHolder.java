/*
 * Pairs a context with a Callback in final fields set once; Callback declares no methods.
 */
package app.session;

import android.content.Context;

public class ContextHolder {
    public static final String TAG = "c";

    public final Context context;
    public final Callback listener;


    public ContextHolder(Context context, Callback listener) {
        this.context = context;
        this.listener = listener;
    }

    public interface Callback {
    }
}

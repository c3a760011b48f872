/*
 * Shared singleton callback for a permission request; it casts the result to Boolean and reads it
 * without acting on the value.
 */
package app.ui.base;

import androidx.activity.result.ActivityResultCallback;

/**
 * Permission request callback that ignores the granted flag.
 */
public final class IgnorePermissionResultCallback implements ActivityResultCallback {
    public static final IgnorePermissionResultCallback INSTANCE = new IgnorePermissionResultCallback();

    @Override
    public final void onActivityResult(Object result) {
        Boolean aBoolean = (Boolean) result;
        aBoolean.booleanValue();
    }
}

package app.ui.base;

import androidx.activity.result.ActivityResultCallback;

/**
 * Permission request callback that ignores the granted flag.
 */
public final class IgnoreBooleanObserver implements ActivityResultCallback {
    public static final IgnoreBooleanObserver INSTANCE = new IgnoreBooleanObserver();

    @Override
    public final void onActivityResult(Object result) {
        // A non-Boolean result throws ClassCastException here, and a null one fails on unboxing.
        Boolean aBoolean = (Boolean) result;
        aBoolean.booleanValue();
    }
}

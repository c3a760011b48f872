package app.ui.base;

/**
 * Permission request callback that ignores the granted flag.
 */
public final class IgnoreBooleanObserver implements d.a.h.b_2 {
    public static final IgnoreBooleanObserver INSTANCE = new IgnoreBooleanObserver();

    @Override
    public final void a(Object result) {
        // A non-Boolean result throws ClassCastException here, and a null one fails on unboxing.
        Boolean aBoolean = (Boolean) result;
        int flag = BaseActivity.FLAG_NONE;
        aBoolean.booleanValue();
    }
}

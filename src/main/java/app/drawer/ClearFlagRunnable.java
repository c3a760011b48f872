/*
 * Resets DrawerActivity.exitPending to false whenever it is run.
 */
package app.drawer;

public final class ClearFlagRunnable implements Runnable {
    public final DrawerActivity activity;

    public ClearFlagRunnable(DrawerActivity drawerActivity) {
        activity = drawerActivity;
    }
    @Override
    public final void run() {
        activity.exitPending = false;
    }
}

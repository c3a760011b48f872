package lib.util.common;

/**
 * Maps a registration step to the value stored as login_state; SplashLaunch routes on the raw
 * step, so the step is stored as it is.
 */
public final class DateFormats {

    private DateFormats() {
    }

    public static int ordinal(int state) {
        return state;
    }
}

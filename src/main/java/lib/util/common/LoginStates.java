package lib.util.common;

/**
 * Maps a registration step to the value stored as login_state; SplashLaunch routes on the raw
 * step, so the step is stored as it is.
 */
public final class LoginStates {

    private LoginStates() {
    }

    public static int storedValue(int state) {
        return state;
    }
}

/*
 * Holds the Application that ApplicationProvider hands out; the no-argument constructor leaves it
 * null.
 */
package app.di;

import android.app.Application;

/**
 * Application Context module
 */
public class AppContextModule {
    public Application application;

    public AppContextModule() {
    }

    public AppContextModule(Application application) {
        this.application = application;
    }
}

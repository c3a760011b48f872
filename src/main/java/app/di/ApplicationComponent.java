package app.di;

import com.zenrarex.rehwasi.RehwasiApp;

/**
 * The application-wide graph as the screens see it; AppComponent is its one implementation.
 */
public interface ApplicationComponent {
    void inject(RehwasiApp app);
}

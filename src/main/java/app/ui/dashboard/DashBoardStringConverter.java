/*
 * A TextConverter that returns its input cast to String. A null input comes back as null, and any
 * non-String input throws ClassCastException.
 */
package app.ui.dashboard;

import com.zenrarex.rehwasi.ui.users.dashboard.DashBoardFragment;

public class DashBoardStringConverter implements TextConverter {
    public DashBoardStringConverter(DashBoardFragment fragment) {
    }

    @Override
    public String convert(Object obj) {
        return (String) obj;
    }
}

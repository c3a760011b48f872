/*
 * A TextConverter that returns its input cast to String. A null input comes back as null, and a
 * non-String input throws ClassCastException.
 */
package app.ui.dashboard;

import com.zenrarex.rehwasi.ui.users.dashboard.DashBoardFragment;

public class DashBoardTextConverter implements TextConverter {
    public DashBoardTextConverter(DashBoardFragment fragment) {
    }

    @Override
    public String convert(Object obj) {
        return (String) obj;
    }
}

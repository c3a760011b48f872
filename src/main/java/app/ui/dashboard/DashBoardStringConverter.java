package app.ui.dashboard;

import com.zenrarex.rehwasi.ui.users.dashboard.DashBoardFragment;

public class DashBoardStringConverter implements g.j.a.d_2.c_2 {
    public DashBoardStringConverter(DashBoardFragment fragment) {
    }

    @Override
    public String a(Object obj) {
        return (String) obj;
    }
}

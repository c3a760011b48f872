package app.ui.dashboard;

import com.zenrarex.rehwasi.ui.users.dashboard.DashBoardFragment;

public class DashBoardTextConverter implements g.j.a.d_2.c_2 {
    public DashBoardTextConverter(DashBoardFragment fragment) {
    }

    @Override
    public String a(Object obj) {
        return (String) obj;
    }
}

package app.ui.chat.admin;

import com.zenrarex.rehwasi.ui.users.conversion.ChatWithAdminFragment;

import g.f.b.q.p_2;

import java.util.ArrayList;

/**
 * Holds the fragment and admin list together. Both are stored as the references passed in.
 */
public class ChatWithAdminData implements p_2{
    public final ChatWithAdminFragment chatWithAdminFragment;
    public final ArrayList adminList;

    public ChatWithAdminData(ChatWithAdminFragment chatWithAdminFragment, ArrayList adminList) {
        this.chatWithAdminFragment = chatWithAdminFragment;
        this.adminList = adminList;
    }
}

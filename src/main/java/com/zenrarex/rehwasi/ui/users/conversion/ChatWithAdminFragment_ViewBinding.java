/*
 * Wires ChatWithAdminFragment's four view fields and its send button to the inflated view, and
 * undoes this in unbind. Each required lookup throws if its id is absent or the view has another
 * type. A click on the send button calls sendMessage. The button reference is kept so that unbind
 * can detach its listener.
 */
package com.zenrarex.rehwasi.ui.users.conversion;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.BaseRecyclerView;

public class ChatWithAdminFragment_ViewBinding implements Unbinder {

    private ChatWithAdminFragment target;
    private View sendButton;

    public ChatWithAdminFragment_ViewBinding(ChatWithAdminFragment target, View source) {

        this.target = target;

        target.mChatBox = Utils.findRequiredViewAsType(source, R.id.edt_chat_box, "field 'mChatBox'", EditText.class);
        target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.view_switcher, "field 'mSwitcher'", ViewSwitcher.class);
        target.mBaseRecycler = Utils.findRequiredViewAsType(source, R.id.base_recycler, "field 'mBaseRecycler'", BaseRecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.list_empty, "field 'mEmptyView'", TextView.class);

        sendButton = Utils.findRequiredView(source, R.id.btn_send, "method 'sendMessage'");
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast
        // double tap calls sendMessage only once.
        sendButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.sendMessage();
            }
        });
    }

    @Override
    public void unbind() {

        ChatWithAdminFragment target = this.target;
        // Unbinding twice throws, because target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChatBox = null;
        target.mSwitcher = null;
        target.mBaseRecycler = null;
        target.mEmptyView = null;
        // Clearing the listener drops the button's reference to this binding and, through it, to
        // the fragment.
        sendButton.setOnClickListener(null);
        sendButton = null;
    }
}

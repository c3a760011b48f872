/*
 * Connects ChatWithAdminActivity's toolbar and title fields to their views and clears them again.
 * The one-argument constructor searches the window's decor view. findRequiredViewAsType throws if
 * an id is missing or the view has the wrong type.
 */
package com.zenrarex.rehwasi.ui.users.conversion;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrarex.rehwasi.R;

public class ChatWithAdminActivity_ViewBinding implements Unbinder {

    private ChatWithAdminActivity target;

    public ChatWithAdminActivity_ViewBinding(ChatWithAdminActivity target) {

        this(target, target.getWindow().getDecorView());
    }

    public ChatWithAdminActivity_ViewBinding(ChatWithAdminActivity target, View source) {

        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    }

    @Override
    public void unbind() {

        ChatWithAdminActivity target = this.target;
        // A second unbind call fails here, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTitle = null;
    }
}

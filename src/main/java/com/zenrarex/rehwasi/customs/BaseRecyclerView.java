/*
 * A RecyclerView that swaps its own visibility with an empty-state view, depending on whether its
 * adapter has items.
 */
package com.zenrarex.rehwasi.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerView extends RecyclerView {
    public View emptyView;

    /**
     * Only onChanged is overridden, so the visibility switch follows notifyDataSetChanged but not
     * the item-range notifications. Nothing happens until both an adapter and an empty view are
     * set.
     */
    public final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            Adapter<?> adapter = getAdapter();
            if(adapter != null && emptyView != null) {
                if(adapter.getItemCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    BaseRecyclerView.this.setVisibility(View.GONE);
                }
                else {
                    emptyView.setVisibility(View.GONE);
                    BaseRecyclerView.this.setVisibility(View.VISIBLE);
                }
            }

        }
    };

    public BaseRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        // Called directly so that visibility matches the new adapter before any notification
        // arrives.
        dataObserver.onChanged();
    }

    /**
     * Sets the view shown instead of the list when the adapter has no items, and its message.
     */
    public void setEmptyMessage(View view, String text) {
        // The view must be a TextView, or the cast below throws.
        this.emptyView = view;
        ((TextView) view).setText(text);
    }

}

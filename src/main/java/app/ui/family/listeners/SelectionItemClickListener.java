/*
 * Makes a tapped row the only selected item of its SelectionListAdapter, reports that item's name
 * to the adapter's listener, and redraws the list.
 */
package app.ui.family.listeners;

import android.view.View;

import com.zenrarex.rehwasi.data.models.BaseSelectionModel;

public final class SelectionItemClickListener implements View.OnClickListener {
    public final SelectionListAdapter.SelectionViewHolder selectionHolder;

    public SelectionItemClickListener(SelectionListAdapter.SelectionViewHolder holder) {
        selectionHolder = holder;
    }

    @Override
    public final void onClick(View view) {
        SelectionListAdapter adapter = selectionHolder.adapter;

        // Every item is cleared first, so after the click only the tapped one is selected.
        // getAdapterPosition gives the row's current index in items.
        for (BaseSelectionModel model : adapter.items) {
            model.setSelected(false);
        }
        adapter.items.get(selectionHolder.getAdapterPosition()).setSelected(true);

        // The listener is optional; with none set, the selection still changes and the list is
        // redrawn.
        if (adapter.selectionListener != null) {
            adapter.selectionListener.onValueChanged(adapter.items.get(selectionHolder.getAdapterPosition()).getName());
        }
        adapter.notifyDataSetChanged();
    }
}

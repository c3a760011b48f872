/*
 * Binds BaseItemSelect entries to item_drawer_menu rows for the navigation drawer and sends taps
 * to an IntListener. The owner's list is kept by reference, so the owner must notify the adapter
 * after changing it.
 */
package app.drawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.BaseItemSelect;

import app.session.IntListener;

import java.util.List;

/**
 * Drawer menu list. Each row shows an item's icon and name, and a tap reports the row position to the listener.
 */
public class DrawerMenuAdapter extends RecyclerView.Adapter {
    /**
     * Not copied: getItemCount and onBindViewHolder both read the caller's list directly.
     */
    public final List<BaseItemSelect> items;
    /**
     * May be null; clicks are then ignored.
     */
    public final IntListener listener;
    /**
     * Used only to resolve the white text colour for the item whose id is 9.
     */
    public Context context;

    public DrawerMenuAdapter(Context context, List<BaseItemSelect> items, IntListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drawer_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder viewHolder = (MenuViewHolder) holder;
        try {
            final BaseItemSelect item = items.get(position);
            // The row's tag holds the item id, while clicks report the position. The two differ
            // whenever ids are not 0-based and in list order.
            viewHolder.itemView.setTag(item.getId());
            viewHolder.icon.setImageResource(item.getItemIcon());
            viewHolder.name.setText(item.getItemName());
            // Only the item with id 9 gets its name coloured white; all other rows keep the colour
            // from the layout.
            if (item.getId() == 9) viewHolder.name.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public MenuViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ic_menu_drawable);
            name = itemView.findViewById(R.id.ic_menu_name);
            // The listener is attached once per holder. getAdapterPosition is read at click time,
            // so the position reflects whatever item the holder is bound to then.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntListener listener = DrawerMenuAdapter.this.listener;
                    if (listener == null) return;
                    // The listener gets the holder's adapter position, not the item id.
                    listener.onNumberPicked(getAdapterPosition());
                }
            });
        }
    }
}

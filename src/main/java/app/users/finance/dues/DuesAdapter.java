/*
 * Binds a list of DueItem entries to rows inflated from item_finance for a RecyclerView. Each row
 * shows the amount, the due date, the maintenance type and a note. The row is then restyled by the
 * item's type: 1 colours the amount, and 2 marks the row as paid and shows the payment date
 * instead of the due date.
 */
package app.users.finance.dues;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.rehwasi.R;

import java.util.List;

import app.helpers.AppUtils;

@SuppressWarnings("ConstantConditions")
public class DuesAdapter extends RecyclerView.Adapter {
    /**
     * Kept as the caller's list reference, not copied. getItemCount and binding both read it, so a
     * change to it shows up only after the adapter is notified.
     */
    public final List<DueItem> items;
    public final Context context;

    public DuesAdapter(Context context, List<DueItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DueViewHolder(LayoutInflater.from(context).inflate(R.layout.item_finance, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        DueViewHolder viewHolder = (DueViewHolder) holder;
        // Any exception while binding, such as a null note or amount, is caught here. The row then
        // keeps whatever text it already had.
        try {
            DueItem item = items.get(position);
            viewHolder.totalText.setText(context.getString(R.string.party_price, item.getAmount()));
            viewHolder.dateText.setText(context.getString(R.string.due_date, AppUtils.formatMillis(item.getDueDate(), 4)));
            viewHolder.typeText.setText(item.getMaintenanceType());
            // A note that is blank after trimming, such as "  ", shows the not-provided message in
            // place of an empty hint.
            viewHolder.notesText.setText(context.getString(R.string.note_with_hint, item.getNote().trim().isEmpty() ? context.getString(R.string.msg_not_provide) : item.getNote().trim()));

            // Rows are recycled, and only the amount colour is set per type. A type other than 1
            // or 2 keeps the amount colour from the row's previous use.
            if (item.getType() == 1) {
                viewHolder.totalText.setTextColor(ContextCompat.getColor(context, R.color.colorBitterSweet));
            } else if (item.getType() == 2) {
                // For a paid item, the type text and date line are overwritten after the defaults
                // set above, so this order decides what shows.
                viewHolder.typeText.setText(R.string.txt_paid);
                viewHolder.totalText.setTextColor(ContextCompat.getColor(context, R.color.colorPuertoRico));
                viewHolder.dateText.setText(context.getString(R.string.txt_payment_date, AppUtils.formatMillis(item.getCreatedAt(), 4)));
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Looks up the four text views once per inflated row, so binding does not search the layout
     * again.
     */
    public class DueViewHolder extends RecyclerView.ViewHolder {
        public final TextView typeText;
        public final TextView totalText;
        public final TextView dateText;
        public final TextView notesText;

        public DueViewHolder(View view) {
            super(view);
            typeText = view.findViewById(R.id.type_of_due);
            totalText = view.findViewById(R.id.total_due);
            dateText = view.findViewById(R.id.due_date);
            notesText = view.findViewById(R.id.notes);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

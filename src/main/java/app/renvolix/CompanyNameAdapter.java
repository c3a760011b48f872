/*
 * Shows a list of company name strings in a RecyclerView, one item_name_view row per string, and
 * reports taps by position. onCreateViewHolder inflates a row and wraps it in a
 * CompanyNameViewHolder, which finds the text view and attaches the click handler.
 * onBindViewHolder then writes items.get(pos) into that row. The list is kept as passed in, so a
 * caller that changes it must notify the adapter itself.
 */
package app.renvolix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.rehwasi.R;

import app.session.IntListener;

import java.util.List;

/**
 * Lists company names. Tapping a row passes getAdapterPosition() to the listener's onNumberPicked.
 */
public class CompanyNameAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<String> items;
    public final IntListener listener;

    public CompanyNameAdapter(Context context, List<String> items, IntListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        // The cast holds because onCreateViewHolder only creates CompanyNameViewHolder instances.
        final CompanyNameViewHolder  companyViewHolder = ((CompanyNameViewHolder) viewHolder);
        try {
            companyViewHolder.companyNameText.setText(items.get(pos));

        }catch (Exception ex){
            ex.getMessage();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params resolve against it.
        final View view = LayoutInflater.from(this.context).inflate(R.layout.item_name_view, viewGroup, false);
        return new CompanyNameViewHolder(view);
    }

    public class CompanyNameViewHolder extends RecyclerView.ViewHolder {
        public TextView companyNameText;

        public CompanyNameViewHolder(final View itemView) {
            super(itemView);
            companyNameText = itemView.findViewById(R.id.tv_company_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap does nothing.
                    if (CompanyNameAdapter.this.listener != null) {
                        // The position is read when the tap happens, not when the row is bound, so
                        // it stays right after rows move. It can be RecyclerView.NO_POSITION (-1)
                        // while a layout is pending.
                        CompanyNameAdapter.this.listener.onNumberPicked(getAdapterPosition());
                    }
                }
            });
        }
    }
}

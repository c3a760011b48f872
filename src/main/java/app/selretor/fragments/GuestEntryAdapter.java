/*
 * Shows guest rows as two editable fields, name and number, and writes every edit back into the
 * matching GuestEntryModel. Binding copies the model's values into the fields. Each field's
 * TextWatcher, attached once per view holder, copies the text back using the holder's current
 * adapter position. The list belongs to the caller, so AccessMemberFragment and SelreTorFragment
 * read and grow it directly and then notify this adapter.
 */
package app.selretor.fragments;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.GuestEntryModel;

import java.util.List;

public class GuestEntryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<GuestEntryModel> guestEntries;

    public GuestEntryAdapter(Context context, List<GuestEntryModel> guestEntries) {
        this.context = context;
        this.guestEntries = guestEntries;
    }

    @NonNull
    @Override
    public GuestEntryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new GuestEntryViewHolder(layoutInflater.inflate(R.layout.item_guest_entry,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GuestEntryViewHolder guestEntryViewHolder = (GuestEntryViewHolder) holder;
        try {
            GuestEntryModel guestEntry = guestEntries.get(position);
            // setText also triggers the watchers attached in the view holder, so they run during
            // binding as well as while the user types.
            guestEntryViewHolder.guestNameInput.setText(guestEntry.getGuestName());
            guestEntryViewHolder.guestNumberInput.setText(guestEntry.getGuestNumber());
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        return guestEntries.size();
    }

    public GuestEntryModel getLastGuestEntry() {
        // Returns the final element. On an empty list size() - 1 is -1 and get throws, so callers
        // need at least one row to be present.
        return guestEntries.get(guestEntries.size() - 1);
    }

    public class GuestEntryViewHolder extends RecyclerView.ViewHolder {

        public final EditText guestNameInput;
        public final EditText guestNumberInput;

        public GuestEntryViewHolder(@NonNull View itemView) {
            super(itemView);

            guestNameInput = itemView.findViewById(R.id.guest_name);
            guestNumberInput = itemView.findViewById(R.id.guest_number);

            // Watchers are added once when the holder is created, not on each bind, so a recycled
            // holder does not pile up extra watchers; they find their entry through
            // getAdapterPosition at edit time.
            guestNameInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Example: with three rows, typing in the second row's name field calls
                    // setGuestName on guestEntries.get(1).
                    guestEntries.get(getAdapterPosition()).setGuestName(s.toString());
                }
            });

            guestNumberInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Same lookup as the name watcher, writing the number instead.
                    guestEntries.get(getAdapterPosition()).setGuestNumber(s.toString());
                }
            });
        }
    }
}

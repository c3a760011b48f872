/*
 * Shows one row per Apartment, each displaying the apartment's number, and reports taps by adapter
 * position through an optional IntListener. The list is held by reference, so its owner changes it
 * and then notifies this adapter. The row count is the list's size at the time it is asked.
 */
package app.selretor.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.Apartment;

import java.util.List;

import app.session.IntListener;

public class ApartmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Assigned by reference, not copied; ApartmentListFragment passes its own list and then
     * indexes it with the same positions this adapter reports.
     */
    public final List<Apartment> apartments;

    /**
     * Set after construction; while it is null, taps are ignored.
     */
    public IntListener itemClickListener;

    public ApartmentAdapter(Context context, List<Apartment> apartments) {
        this.context = context;
        this.apartments = apartments;
    }

    @NonNull
    @Override
    public ApartmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new ApartmentViewHolder(layoutInflater.inflate(R.layout.item_apartment,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ApartmentViewHolder apartmentViewHolder = (ApartmentViewHolder) holder;
        // Exceptions from an out-of-range position or missing data are caught here, so a failing
        // row keeps whatever text its recycled view held before.
        try {
            Apartment apartment = apartments.get(position);
            apartmentViewHolder.apartmentNumberText.setText(apartment.getNumber());
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        return apartments.size();
    }

    public class ApartmentViewHolder extends RecyclerView.ViewHolder {

        public final TextView apartmentNumberText;

        public ApartmentViewHolder(@NonNull View itemView) {
            super(itemView);
            apartmentNumberText = itemView.findViewById(R.id.tv_apartment_no);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // getAdapterPosition gives the row's current index, which can differ from
                        // the one it was bound at after the list changes; it returns
                        // RecyclerView.NO_POSITION (-1) once the row is no longer in the adapter.
                        itemClickListener.onNumberPicked(getAdapterPosition());
                    }
                }
            });
        }
    }
}

/*
 * Shows wrong-parking reports in a RecyclerView with item_wrong_parking rows, each showing a
 * vehicle number, location, date and vehicle photo. The adapter owns its list, which the
 * constructor creates empty; callers add Parking entries to parkings and then notify the adapter.
 * Tapping anywhere on a row reports its position to clickListener if one is set.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.Parking;

import app.helpers.AppUtils;
import app.session.IntListener;

import java.util.ArrayList;
import java.util.List;

public class ParkingAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<Parking> parkings;
    public IntListener clickListener;

    public ParkingAdapter(Context context) {
        this.context = context;
        parkings = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ParkingViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wrong_parking, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ParkingViewHolder parkingViewHolder = ((ParkingViewHolder) holder);

        try {
            Parking parking = parkings.get(position);
            // Number and location are shown upper-cased; a null value throws here, the stack trace
            // is printed, and the rest of the row, including the image, is not updated.
            parkingViewHolder.numberView.setText(parking.getNumber().toUpperCase());
            parkingViewHolder.locationView.setText(parking.getLocation().toUpperCase());
            // createdAt is divided by 1000 before formatting with mode 4, so formatTimestamp
            // receives a value a thousand times smaller than the stored one.
            parkingViewHolder.dateView.setText(AppUtils.formatTimestamp(parking.getCreatedAt()/1000, 4));
            // Glide fetches getImage() asynchronously and sets it into the ImageView when it is
            // ready.
            Glide.with(context).load(parking.getImage()).into(parkingViewHolder.vehicleImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return parkings.size();
    }

    public class ParkingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView numberView;
        public final TextView locationView;
        public final TextView dateView;
        public final ImageView vehicleImageView;

        public ParkingViewHolder(View itemView) {
            super(itemView);

            numberView = itemView.findViewById(R.id.number);
            vehicleImageView = itemView.findViewById(R.id.vehicleImage);
            locationView = itemView.findViewById(R.id.location);
            dateView = itemView.findViewById(R.id.date);
            // The holder itself listens for clicks on the whole row view.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener == null) return;

            clickListener.onNumberPicked(getAdapterPosition());
        }
    }

}

/*
 * Binds a list of Vehicles objects to RecyclerView rows inflated from the item_vehicles layout.
 * onCreateViewHolder builds a VehicleViewHolder that looks up the row's views once.
 * onBindViewHolder then fills those views from the element at the bound position each time a row
 * is shown or recycled. The adapter keeps the list it was given rather than a copy, so later
 * changes to that list appear once the RecyclerView is notified.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.Vehicles;

import java.util.List;

public class VehicleAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Read by position in every bind and sized by getItemCount, so it must not be null.
     */
    public final List<Vehicles> vehicles;

    public VehicleAdapter(Context context, List<Vehicles> vehicles) {
        this.context = context;
        this.vehicles = vehicles;
    }


    // returns size of vehicles
    @Override
    public int getItemCount() {
        return vehicles.size();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself; the parent
        // is passed only so the layout's parameters are resolved against it.
        return new VehicleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vehicles, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates VehicleViewHolder instances.
        VehicleViewHolder vehicleViewHolder = (VehicleViewHolder) holder;
        try {
            vehicleViewHolder.vehicleNumberText.setText(vehicles.get(position).getNumber());

            // A type of 1 checks rb_two and any other value, including 0, checks rb_four, so
            // exactly one button is checked on every bind and a recycled row never keeps the
            // previous choice.
            vehicleViewHolder.vehicleTypeGroup.check(vehicles.get(position).getType() == 1? R.id.rb_two:R.id.rb_four);

            vehicleViewHolder.modelText.setText(vehicles.get(position).getModel());
            vehicleViewHolder.modelText.setText(vehicles.get(position).getModel());
            // A null, empty or whitespace-only color such as "  " shows the no_color_provide
            // string instead, so a recycled row never shows the previous vehicle's color.
            if (vehicles.get(position).getColor() == null || vehicles.get(position).getColor().trim().isEmpty())
                vehicleViewHolder.colorText.setText(R.string.no_color_provide);
            else
                vehicleViewHolder.colorText.setText(vehicles.get(position).getColor());

            // Brand follows the same rule as color: a null, empty or blank value shows
            // no_brand_provide.
            if (vehicles.get(position).getBrand() == null || vehicles.get(position).getBrand().trim().isEmpty())
                vehicleViewHolder.brandText.setText(R.string.no_brand_provide);
            else
                vehicleViewHolder.brandText.setText(vehicles.get(position).getBrand());



        } catch (Exception e) {
            // Any exception from the steps above is logged, and the row keeps whatever was set
            // before the failing step.
            Log.e("Exception: ", e.getMessage());
        }
    }

    // holds the data into the views
    public class VehicleViewHolder extends RecyclerView.ViewHolder {
        public final TextView vehicleNumberText;
        public final TextView modelText;
        public final TextView brandText;
        public TextView colorText;
        public final RadioGroup vehicleTypeGroup;

        /**
         * Looks up each view once per inflated row, so binds need no further findViewById calls.
         */
        public VehicleViewHolder(@NonNull View view) {
            super(view);

            vehicleNumberText = view.findViewById(R.id.tv_vehicle_number);
            modelText = view.findViewById(R.id.tv_model);
            brandText = view.findViewById(R.id.tv_vehicle_brand);
            colorText = view.findViewById(R.id.tv_mobile);
            colorText = view.findViewById(R.id.tv_vehicle_color);

            vehicleTypeGroup = view.findViewById(R.id.rg_vehicle_type);

            RadioButton vehicleTypeButton2 = vehicleTypeGroup.findViewById(R.id.rb_two);
            RadioButton vehicleTypeButton4 = vehicleTypeGroup.findViewById(R.id.rb_four);

            // Both buttons are made non-clickable, so the group only displays the type chosen in
            // onBindViewHolder and the user cannot change it.
            vehicleTypeButton2.setClickable(false);
            vehicleTypeButton4.setClickable(false);

        }
    }
}

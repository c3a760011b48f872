/*
 * bindViews does all the work on the layout from createView. It finds the views and wires the
 * close button, then reads the parking argument and fills the texts and the photo.
 */
package com.zenrarex.rehwasi.ui.users.parking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.Parking;

import app.helpers.AppUtils;
import app.ui.base.BaseDialogFragment;

/**
 * Details of one wrong parking, handed in the arguments as the Parcelable "parking": the
 * vehicle's photo, number, place and the time it was reported. Closed by its button.
 */
public class ParkingInfoDialogFragment extends BaseDialogFragment {

    public ImageView parkingImage;
    public TextView numberView, locationView, dateView;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_parking_info, container, false);
    }

    @Override
    public void bindViews(View view) {
        parkingImage = view.findViewById(R.id.parking_image);
        numberView = view.findViewById(R.id.parking_number);
        locationView = view.findViewById(R.id.parking_location);
        dateView = view.findViewById(R.id.parking_date);
        // Wired before the argument check, so the dialog can still be closed when no parking was
        // passed.
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // requireArguments throws IllegalStateException if the dialog was shown with no arguments;
        // a missing parking entry leaves every view blank.
        Parking parking = requireArguments().getParcelable("parking");
        if (parking == null) {
            return;
        }
        // A null number shows as empty; toUpperCase uses the default locale.
        numberView.setText(parking.getNumber() == null ? "" : parking.getNumber().toUpperCase());
        locationView.setText(parking.getLocation());
        if (parking.getCreatedAt() != null) {
            dateView.setText(AppUtils.formatMillis(parking.getCreatedAt(), 2));
        }
        // The same upload icon is shown while the photo loads and if loading fails.
        Glide.with(this).load(parking.getImage())
                .apply(new RequestOptions().placeholder(R.drawable.ic_file_upload).error(R.drawable.ic_file_upload))
                .into(parkingImage);
    }
}

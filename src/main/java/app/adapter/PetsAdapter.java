/*
 * Lists pets in a RecyclerView with item_pets rows showing a 1-based number, name and type.
 * onBindViewHolder fills each row from the pet at its position. Each holder's remove button passes
 * the row's adapter position to removeListener when one has been set. The adapter itself never
 * changes the list it was given.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.PetsModel;

import app.session.IntListener;

import java.util.List;

public class PetsAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<PetsModel> pets;
    /**
     * Public and set after construction; while it is null, remove taps are ignored.
     */
    public IntListener removeListener;

    public PetsAdapter(Context context, List<PetsModel> pets) {
        this.context = context;
        this.pets = pets;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PetsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pets, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PetsViewHolder petViewHolder = ((PetsViewHolder) holder);
        try {
            PetsModel petsModel = pets.get(position);
            // pets_number is formatted with position + 1; for example, the third row (position 2)
            // shows 3.
            petViewHolder.petNoView.setText(context.getString(R.string.pets_number, position + 1));
            petViewHolder.petNameView.setText(petsModel.getName());
            petViewHolder.petTypeView.setText(petsModel.getType());
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        return pets.size();
    }


    public class PetsViewHolder extends RecyclerView.ViewHolder {

        public TextView removeButton;
        public TextView petNoView;
        public TextView petNameView;
        public TextView petTypeView;

        public PetsViewHolder(View itemView) {
            super(itemView);

            removeButton = itemView.findViewById(R.id.tv_remove_pets);
            petNoView = itemView.findViewById(R.id.tv_pet_no);
            petNameView = itemView.findViewById(R.id.tv_pet_name);
            petTypeView = itemView.findViewById(R.id.tv_pet_type);

            removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition gives the row's current place in the adapter, or
                    // RecyclerView.NO_POSITION during a pending update, and that value is passed
                    // on unchecked.
                    if (removeListener != null) removeListener.onNumberPicked(getAdapterPosition());
                }
            });
        }


    }

}

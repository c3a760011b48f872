/*
 * Shows a list of VisitorModel entries in a RecyclerView, using a row layout chosen by the caller,
 * and reports taps on a row or on its more button through an IntListener. Each bind formats two
 * time labels from the visitor's expected time in milliseconds. It maps type codes 1, 2 and 3 to
 * the visitors, delivery and service strings, with an empty label for any other code, and colors
 * the name by status. The listener field is public and is read at click time, so it can be set or
 * replaced after the adapter is attached.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.VisitorModel;

import app.helpers.AppUtils;
import app.session.IntListener;

import java.util.ArrayList;

public class VisitorAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * May be null; clicks are ignored until it is set.
     */
    public IntListener listener;
    /**
     * Layout resource inflated for every row; it must contain every view id the holder looks up,
     * or the holder's setup fails on a null view.
     */
    public final int layoutId;
    public final ArrayList<VisitorModel> visitors;

    public VisitorAdapter(Context context, int layoutId, ArrayList<VisitorModel> visitors) {
        this.context = context;
        this.layoutId = layoutId;
        this.visitors = visitors;
    }

    // return size of visitors List
    @Override
    public int getItemCount() {
        return visitors.size();
    }

    // create a view from content page
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VisitorViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    // adding data to views
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VisitorViewHolder visitorViewHolder = (VisitorViewHolder) holder;
        try {

            // An empty expected time is parsed as "0", so formatMillis receives 0; a non-numeric
            // string throws NumberFormatException, and the catch below skips the rest of the bind.
            visitorViewHolder.comeTimeText.setText(AppUtils.formatMillis(Long.parseLong(visitors.get(position).getExpectedTime().equals("") ? "0" : visitors.get(position).getExpectedTime()), 12));
            visitorViewHolder.goTimeText.setText(AppUtils.formatMillis(Long.parseLong((visitors.get(position).getExpectedTime().equals("")) ? "0" : visitors.get(position).getExpectedTime()), 24));

            // Set the type

            visitorViewHolder.typeText.setText((visitors.get(position).getType() == 1 ? context.getString(R.string.visitors) :
                    visitors.get(position).getType() == 2 ? context.getString(R.string.delivery) :
                            visitors.get(position).getType() == 3 ? context.getString(R.string.service) : ""));
            // The name is passed as the argument of the visitor_name format string rather than
            // shown on its own.
            visitorViewHolder.nameText.setText(context.getString(R.string.visitor_name,visitors.get(position).getName()));
            // Status 1 colors the name colorGold and any other status colorPuertoRico, so every
            // bind resets the color a recycled row may carry.
            visitorViewHolder.nameText.setTextColor(visitors.get(position).getStatus() == 1 ?
                    context.getResources().getColor(R.color.colorGold) :
                    context.getResources().getColor(R.color.colorPuertoRico));


        } catch (Exception e) {
        }
    }
    // holds the data into the views
    public class VisitorViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once per inflated row and rewritten on each bind.
         */
        public TextView goTimeText, comeTimeText, nameText, typeText;
        public ImageButton moreButton;

        public VisitorViewHolder(@NonNull View view) {
            super(view);

            goTimeText = view.findViewById(R.id.tv_visitor_go_time);
            moreButton = view.findViewById(R.id.btn_more);

            comeTimeText = view.findViewById(R.id.tv_visitor_come_time);
            nameText = view.findViewById(R.id.tv_visitor_name);
            typeText = view.findViewById(R.id.tv_visitor_type);

            // The more button and the whole row both report the same adapter position, so the
            // listener receives only the index and cannot tell which was tapped.
            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check runs at click time rather than at construction, so a listener
                    // set after the rows exist still receives clicks. getAdapterPosition can be
                    // RecyclerView.NO_POSITION (-1) while a row is being removed, and that value
                    // is passed on unchanged.
                    if (listener != null) {
                        listener.onNumberPicked(getAdapterPosition());
                    }
                }
            });

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onNumberPicked(getAdapterPosition());
                    }
                }
            });

        }
    }
}

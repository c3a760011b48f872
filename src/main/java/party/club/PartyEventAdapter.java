/*
 * Binds PartyEvent items into RecyclerView rows, filling in date, apartment, occasion, time span
 * and a status line for each row. The mode field sets how rows behave. When it is 1, the status
 * line and forward icon are shown and a tap opens AddPartyActivity for that event. In any other
 * mode, including the 0 left by the two-argument constructor, they are hidden and taps do nothing.
 * The adapter reads the caller's events list directly, so the caller refills that list and calls
 * notifyDataSetChanged, and listener must be assigned after construction for taps to work.
 */
package party.club;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppUtils;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.PartyEvent;
import com.zenrarex.rehwasi.ui.users.party.AddPartyActivity;

import java.util.List;

public class PartyEventAdapter extends RecyclerView.Adapter {
    public int mode;
    public final Context context;
    /**
     * Kept by reference, not copied: the row count and positions come straight from this list, so
     * the owner's changes appear after a notify call.
     */
    public final List<PartyEvent> events;
    public EventSelectListener listener;

    /**
     * Leaves mode at 0, so rows from this adapter never show status and never react to taps.
     */
    public PartyEventAdapter(Context context, List<PartyEvent> managerPartyEvents) {
        this.context = context;
        this.events = managerPartyEvents;
    }

    public PartyEventAdapter(int mode, Context context, List<PartyEvent> events) {
        this.mode = mode;
        this.context = context;
        this.events = events;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PartyEventViewHolder(LayoutInflater.from(context).inflate(R.layout.item_party_event, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates PartyEventViewHolder instances.
        PartyEventViewHolder holder = (PartyEventViewHolder) viewHolder;
        // Any exception from these steps is caught here and binding returns normally, leaving the
        // fields after the failing step unset for this call.
        try {
            PartyEvent event = events.get(position);
            holder.dateText.setText(AppUtils.formatTimestamp(event.getPartyDate(), 12));
            holder.apartmentText.setText(context.getString(R.string.apartment_with_number, event.getApartment().getNumber()));
            holder.occasionText.setText(event.getType());
            holder.durationText.setText(context.getString(R.string.event_duration, event.getStartTime(), event.getEndTime()));
            // Only visibility depends on mode; the status text below is still computed while
            // hidden.
            holder.statusText.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
            holder.forwardIcon.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
            holder.statusText.setText(context.getString(R.string.status_with_hint, getStatusText(event.getStatus(), event.getPaymentStatus())));
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Builds the status label from the booking status and payment code. Status 1, 3 and 4 each map
     * to one string and ignore payment. Status 2 appends " & " plus a payment part: 0 gives the
     * paid-in-cash text, any positive value gives the payment-pending text, and a negative value
     * leaves only the accepted text and the separator. Any other status returns an empty string.
     */
    public final String getStatusText(int status, int payment) {
        String statusText = "";
        if (status == 1) {
            statusText = context.getString(R.string.booking_pending);
        } else if (status == 2) {
            statusText = context.getString(R.string.booking_accepted) + " & ";
            if (payment == 0)
                statusText = statusText + context.getString(R.string.payment_paid_cash);
            else if (payment > 0)
                statusText = statusText + context.getString(R.string.payment_pending);
        } else if (status == 3) {
            statusText = context.getString(R.string.booking_declined);
        } else if (status == 4) {
            statusText = context.getString(R.string.booking_canceled_by_user);
        }
        return statusText;
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    /**
     * Has no methods; the adapter only checks it for null and casts it to the fragment on a tap.
     */
    public interface EventSelectListener {
    }

    public class PartyEventViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateText;
        public final ImageView forwardIcon;
        public final TextView apartmentText;
        public final TextView occasionText;
        public final TextView durationText;
        public final TextView statusText;

        public PartyEventViewHolder(View v) {
            super(v);
            dateText = v.findViewById(R.id.event_date);
            forwardIcon = v.findViewById(R.id.iv_forward);
            apartmentText = v.findViewById(R.id.apartment_number);
            occasionText = v.findViewById(R.id.occasion_name);
            durationText = v.findViewById(R.id.event_duration);
            statusText = v.findViewById(R.id.request_status);
            // Set once per holder, not on every bind, so mode and listener are read from the
            // adapter at tap time and the position comes from the holder.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PartyEventAdapter adapter = PartyEventAdapter.this;
                    if (adapter.listener != null && adapter.mode == 1) {
                        int position = getAdapterPosition();
                        // listener must be a UserPartyEventsFragment or this cast throws. Its events
                        // list is the one the fragment passed in, so positions match.
                        UserPartyEventsFragment fragment = (UserPartyEventsFragment) adapter.listener;
                        // Request code 112 must match UserPartyEventsFragment.onActivityResult, which
                        // reloads on RESULT_OK.
                        fragment.startActivityForResult(new Intent(fragment.getContext(), AddPartyActivity.class).putExtra("party_id", fragment.events.get(position).getId()), 112);
                    }
                }
            });

        }
    }
}

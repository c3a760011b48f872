/*
 * Shows a list of PartyStates in a RecyclerView, one text row per entry, each displaying that
 * entry's message.
 */
package com.zenrarex.rehwasi.ui.users.party;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.PartyStates;

import java.util.List;

public class PartyStatesAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is stored as given, not copied, so later changes to it appear only after
     * the caller notifies the adapter.
     */
    public final List<PartyStates> partyStates;
    public final Context context;

    public PartyStatesAdapter(Context context, List<PartyStates> partyStates) {
        this.context = context;
        this.partyStates = partyStates;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        return new PartyStateHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_party_state, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PartyStateHolder holder = (PartyStateHolder) viewHolder;
        // An exception from the lookup or from a null entry is caught and discarded, so that row
        // keeps whatever text it showed before.
        try {
            PartyStates partyState = partyStates.get(position);
            holder.mPartyState.setText(partyState.getMessage());
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        return partyStates.size();
    }

    public class PartyStateHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_party_state)
        public TextView mPartyState;

        public PartyStateHolder(View itemView) {
            super(itemView);
            // Fills mPartyState through the matching ViewBinding class; the returned Unbinder is
            // not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}

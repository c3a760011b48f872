/*
 * Fills the mPartyState text view of a PartyStatesAdapter row holder from the row's view by id and
 * clears it in unbind; the lookup throws if txt_party_state is missing or not a TextView, and a
 * second unbind throws.
 */
package com.zenrarex.rehwasi.ui.users.party;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrarex.rehwasi.R;

public class PartyStatesAdapter$PartyStateHolder_ViewBinding implements Unbinder {
    private PartyStatesAdapter.PartyStateHolder target;

    public PartyStatesAdapter$PartyStateHolder_ViewBinding(PartyStatesAdapter.PartyStateHolder target, View source) {
        this.target = target;

        target.mPartyState = Utils.findRequiredViewAsType(source, R.id.txt_party_state, "field 'mPartyState'", TextView.class);
    }

    @Override
    public void unbind() {
        PartyStatesAdapter.PartyStateHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPartyState = null;
    }
}

package party.detail;

import com.zenrarex.rehwasi.data.models.PartyEvent;
import com.zenrarex.rehwasi.data.models.PartyStates;

import app.ui.base.ViewContract;

import java.util.List;

/**
 * View for one party event: progress, event data, capacity and the join, host and edit controls
 * the presenter toggles.
 */
public interface PartyView extends ViewContract {
    void showNoCateringChosen();

    void showProgress(boolean show);

    void showCapacity(int request_plan);

    void showReligiousChosen();

    void setJoinButtonEnabled(boolean enabled);

    void showCasualChosen();

    void showCateringChosen();

    void showPartyCatering();

    void showPartyStates(List<PartyStates> states);

    void setEditEnabled(boolean enabled);

    void showPartyEvent(final PartyEvent partyEvent);

    void showPartyInfo();

    void onPartyRequestAdded();

    void onPartyRequestUpdated();

    void onPartyRequestCancelled();
}

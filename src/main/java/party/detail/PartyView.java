package party.detail;

import com.zenrarex.rehwasi.data.models.PartyEvent;
import com.zenrarex.rehwasi.data.models.PartyStates;

import app.ui.base.ViewContract;

import java.util.List;

/**
 * View for one party event: progress, event data, capacity and the modify, choice and edit controls
 * the presenter toggles.
 */
public interface PartyView extends ViewContract {
    void showNoCateringChosen();

    void showProgress(boolean show);

    void showCapacity(int request_plan);

    void showReligiousChosen();

    void setModifyButtonsShown(boolean shown);

    void showCasualChosen();

    void showCateringChosen();

    void lockBookingInputs();

    void showPartyStates(List<PartyStates> states);

    void setEditEnabled(boolean enabled);

    void showPartyEvent(final PartyEvent partyEvent);

    void showModifyArea();

    void onPartyRequestAdded();

    void onPartyRequestUpdated();

    void onPartyRequestCancelled();
}

package party.detail;

import com.zenrarex.rehwasi.data.models.PartyEvent;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;

import app.data.repository.NotificationRepository;
import app.ui.base.BaseViewModel;

/**
 * Loads one party event by id and drives the whole detail view from it.
 */
public class PartyPresenter extends BaseViewModel<PartyView> {
    public final NotificationRepository api;


    public PartyPresenter(NotificationRepository api) {
        this.api = api;
    }

    /**
     * The id goes to the request unchanged, together with the current session access token.
     */
    public void loadParty(String id) {
        j.a.j.a disposables = getDisposables();
        j.a.d_2<QualStandardResponse<PartyEvent>> request = api.service
                .getPartyRequest(api.session.getAccessToken(), id)
                .d(j.a.p.a.a_4)
                .a(j.a.i.a.a.a());
        j.a.n.a<QualStandardResponse<PartyEvent>> observer = new j.a.n.a<QualStandardResponse<PartyEvent>>() {
            @Override
            public void e() {
                if (view != null) view.showProgress(true);
            }

            @Override
            public void g(QualStandardResponse<PartyEvent> partyEventQualStandardResponse) {
                // Without an attached view the result is dropped entirely.
                if (view != null) {
                    view.showProgress(false);

                    // getData() must be non-null; the calls below chain getPartyStates,
                    // getRequestedPlan and getStatus on it.
                    view.showPartyEvent(partyEventQualStandardResponse.getData());
                    view.showPartyStates(partyEventQualStandardResponse.getData().getPartyStates());

                    view.showPartyInfo();
                    view.showCapacity(partyEventQualStandardResponse.getData().getRequestedPlan());
                    view.showPartyCatering();

                    // Editing always starts disabled after a load.
                    view.setEditEnabled(false);

                    // Status 3 or 4 disables joining; every other status enables it.
                    if ((partyEventQualStandardResponse.getData().getStatus() == 4)
                            || (partyEventQualStandardResponse.getData().getStatus() == 3)) {
                        view.setJoinButtonEnabled(false);
                    } else {
                        view.setJoinButtonEnabled(true);
                    }
                }
            }

            @Override
            public void c(Throwable e) {
                if (view != null) {
                    view.showProgress(false);
                    view.showError(parseError(e).getMessage());
                }
            }

            @Override
            public void a() {
            }
        };
        request.b(observer);
        disposables.c(observer);
    }

    /**
     * The view is used here without a null check, so call this only while a view is attached.
     */
    public void updateCapacity(int capacity) {
        view.showCapacity(capacity);
    }
}

/*
 * Loads one party request by id and pushes it into a PartyView. The request carries the
 * authorization from the repository store, runs on the io scheduler and delivers on the main
 * thread; its observer joins the view model's disposables. On success the view receives the event,
 * its states, the modify area and the requested-plan capacity. It then locks the booking inputs,
 * disables editing and shows or hides the modify buttons according to status. updateCapacity lets
 * the view's capacity be changed afterwards.
 */
package party.detail;

import com.zenrarex.rehwasi.data.models.PartyEvent;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;

import app.data.repository.PartyRepository;
import app.ui.base.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class PartyPresenter extends BaseViewModel<PartyView> {
    public final PartyRepository repository;


    public PartyPresenter(PartyRepository repository) {
        this.repository = repository;
    }

    public void loadParty(String id) {
        CompositeDisposable disposables = getDisposables();
        Observable<QualStandardResponse<PartyEvent>> request = repository.api
                .getPartyRequest(repository.store.getAuthorization(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableObserver<QualStandardResponse<PartyEvent>> observer = new DisposableObserver<QualStandardResponse<PartyEvent>>() {
            @Override
            public void onStart() {
                // Called when subscribe runs, so progress shows before the response arrives.
                if (view != null) view.showProgress(true);
            }

            @Override
            public void onNext(QualStandardResponse<PartyEvent> partyEventQualStandardResponse) {
                if (view != null) {
                    view.showProgress(false);

                    view.showPartyEvent(partyEventQualStandardResponse.getData());
                    view.showPartyStates(partyEventQualStandardResponse.getData().getPartyStates());

                    view.showModifyArea();
                    view.showCapacity(partyEventQualStandardResponse.getData().getRequestedPlan());
                    // Inputs are locked and editing is turned off after every successful load,
                    // whatever the status.
                    view.lockBookingInputs();

                    view.setEditEnabled(false);

                    // Status 3 or 4 hides the modify and payment buttons; every other status shows them.
                    if ((partyEventQualStandardResponse.getData().getStatus() == 4)
                            || (partyEventQualStandardResponse.getData().getStatus() == 3)) {
                        view.setModifyButtonsShown(false);
                    } else {
                        view.setModifyButtonsShown(true);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.showProgress(false);
                    // Hides progress and shows the message from parseError; the rest of the view
                    // is left unchanged.
                    view.showError(parseError(e).getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        };
        request.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Calls the view with no null check, so a view must be attached when this is used.
     */
    public void updateCapacity(int capacity) {
        view.showCapacity(capacity);
    }
}

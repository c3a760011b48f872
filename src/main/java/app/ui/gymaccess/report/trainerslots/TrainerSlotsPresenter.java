/*
 * Loads trainer slots for a TrainerSlotsView through the repository's API, passing the stored
 * authorization value. The request is subscribed on the io scheduler and observed on the Android
 * main thread, and its observer is added to getDisposables(). onStart turns the slots loading
 * indicator on, and onNext or onError turn it off, each only while view is non-null.
 */
package app.ui.gymaccess.report.trainerslots;

import app.data.repository.TrainerSlotRepository;
import app.ui.base.BaseViewModel;

import com.zenrarex.rehwasi.data.models.TrainerSlots;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class TrainerSlotsPresenter extends BaseViewModel<TrainerSlotsView> {

    public final TrainerSlotRepository service;

    public TrainerSlotsPresenter(
            TrainerSlotRepository service
    ) {
        this.service = service;
    }

    /**
     * Each call starts a new request and adds another observer; earlier requests are not cancelled
     * here.
     */
    public void loadTrainerSlots() {
        getDisposables().add(
                service.api.getTrainerSlots(service.store.getAuthorization())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver() {
                            @Override
                            public void onNext(Object reports) {
                                // The observer is raw, so the item is cast to a list response of
                                // TrainerSlots; any other item type throws ClassCastException
                                // here.
                                QualStandardResponseList<TrainerSlots> response = (QualStandardResponseList<TrainerSlots>) reports;
                                // If view is null when the response arrives, the result is
                                // dropped.
                                if (view != null) {
                                    view.showSlotsLoading(false);
                                    view.showTrainerSlots(response.getResponse());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (view != null) {
                                    view.showSlotsLoading(false);
                                    // The error goes through parseError, and only its message
                                    // reaches the view.
                                    view.showError(parseError(e).getMessage());
                                }
                            }

                            @Override
                            public void onStart() {
                                // Loading is turned on here and turned off again in onNext and onError.
                                if (view != null) {
                                    view.showSlotsLoading(true);
                                }
                            }

                            // Nothing to do on completion, because loading was already turned off
                            // in onNext.
                            @Override
                            public void onComplete() {

                            }
                        })
        );
    }
}

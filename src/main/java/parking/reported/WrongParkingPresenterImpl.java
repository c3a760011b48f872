/*
 * Loads reported parking lists for a WrongParkingView through the repository's api, sending the
 * source's authorization with each call. Each load runs its request on the io scheduler, delivers
 * on the main thread and drives the view: loading on at subscription, then loading off with either
 * the list or a parsed error message. The two loads differ only in endpoint and in which view
 * method receives the list.
 */
package parking.reported;

import com.zenrarex.rehwasi.data.models.Parking;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import app.data.repository.HelperLogRepository;
import app.ui.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class WrongParkingPresenterImpl
        extends BasePresenter<WrongParkingView>
        implements WrongParkingPresenter {
    /**
     * Supplies both the api and the source of the authorization value.
     */
    public final HelperLogRepository repository;

    public WrongParkingPresenterImpl(HelperLogRepository repository) {
        this.repository = repository;
    }

    @Override
    public void loadUserReportedParking() {
        Observable<QualStandardResponseList<Parking>> request = this.repository.api
                .getUserReportedParking(this.repository.source.getAuthorization())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // Every callback checks view first, so a result that arrives after the view is gone
        // touches no UI.
        DisposableObserver<QualStandardResponseList<Parking>> observer = new DisposableObserver<QualStandardResponseList<Parking>>() {
            @Override
            public void onStart() {
                // Runs when subscribe is called, so the loading state is set before any result
                // arrives.
                if (view != null) view.showLoading(true);
            }

            @Override
            public void onNext(QualStandardResponseList<Parking> value) {
                if (view != null) {
                    view.showLoading(false);
                    view.showUserReportedParking(value.getResponse());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.showLoading(false);
                    view.showError(parseError(e).getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        };
        request.subscribe(observer);
        // Kept in the presenter's disposables so this subscription can be disposed along with the
        // others.
        disposables.add(observer);
    }

    @Override
    public void loadAllReportedParking() {
        // Same flow as loadUserReportedParking, but the list goes to showAllReportedParking.
        Observable<QualStandardResponseList<Parking>> request = this.repository.api
                .getAllReportedParking(this.repository.source.getAuthorization())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableObserver<QualStandardResponseList<Parking>> observer = new DisposableObserver<QualStandardResponseList<Parking>>() {
            @Override
            public void onStart() {
                if (view != null) view.showLoading(true);
            }

            @Override
            public void onNext(QualStandardResponseList<Parking> value) {
                if (view != null) {
                    view.showLoading(false);
                    view.showAllReportedParking(value.getResponse());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.showLoading(false);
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
}

/*
 * Fetches the delivery visitors for the session's authorization through the repository's API and
 * passes the reply's list to the attached view. The call runs off the main thread and its
 * callbacks come back on it. Each callback does nothing while no view is attached. Progress is
 * shown when the subscription starts and hidden again on both the list and the failure path.
 */
package delivery.list;

import com.zenrarex.rehwasi.data.models.VisitorModel;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import app.data.repository.HelperLogRepository;
import app.ui.base.BaseViewModel;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the delivery visitors with the session token and hands them to the attached view.
 */
public class DeliveriesPresenter extends BaseViewModel<DeliveriesView> {


    /**
     * Supplies both the API and the source of the Authorization value each load sends.
     */
    public final HelperLogRepository repository;

    public DeliveriesPresenter(HelperLogRepository repository) {
        this.repository = repository;
    }


    public void loadDeliveries() {
        CompositeDisposable disposables = getDisposables();
        // request on the io scheduler, deliver results on the main thread
        Observable<QualStandardResponseList<VisitorModel>> request = repository.api
                .getDeliveries(repository.source.getAuthorization())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // DisposableObserver calls onStart from onSubscribe, which happens as soon as subscribe is
        // called and on the caller's thread, before the request goes out.
        DisposableObserver observer = new DisposableObserver() {
            @Override
            public void onStart() {
                if (view != null) view.showProgress(true);
            }

            @Override
            public void onNext(Object o) {
                // The observer is raw, so the item is cast back to the list reply type that
                // getDeliveries emits.
                QualStandardResponseList<VisitorModel> model = (QualStandardResponseList<VisitorModel>) o;
                if (view != null) {
                    view.showProgress(false);
                    view.showDeliveries(model.getResponse());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (view != null) {
                    view.showProgress(false);
                    // This matches showError, since DeliveriesView routes showError to
                    // showMessage.
                    view.showMessage(parseError(throwable).getMessage());
                }
            }

            @Override
            public void onComplete() {
                // nothing to do on completion
            }
        };
        request.subscribe(observer);
        // Held in the presenter's CompositeDisposable, so disposing that composite cancels the
        // request and its callbacks.
        disposables.add(observer);
    }
}

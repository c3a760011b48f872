package visitor.declined;

import com.zenrarex.rehwasi.data.models.VisitorModel;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import app.data.repository.HelperLogRepository;
import app.ui.base.BaseViewModel;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Loads the visitor requests that were declined, using the session token, and hands them to the
 * attached view.
 */
public class DeclinedVisitorsPresenter extends BaseViewModel<DeclinedVisitorsView> {

    /**
     * Request status 3 is declined (1 pending, 2 accepted), as the request rows label it.
     */
    public static final int STATUS_DECLINED = 3;

    public final HelperLogRepository repository;

    public DeclinedVisitorsPresenter(HelperLogRepository repository) {
        this.repository = repository;
    }


    public void loadDeclinedVisitors() {
        CompositeDisposable disposables = getDisposables();
        // get-visitor-requests filters by the body: each key maps to the values it accepts.
        HashMap<String, Integer[]> filters = new HashMap<>();
        filters.put("status", new Integer[]{STATUS_DECLINED});
        // request on the io scheduler, deliver results on the main thread
        Observable<QualStandardResponseList<VisitorModel>> request = repository.api
                .getDeclinedVisitor(repository.source.getAuthorization(), filters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableObserver observer = new DisposableObserver() {
            @Override
            public void onStart() {
                // The view may be detached before a callback runs, so every callback checks it for
                // null first.
                if (view != null) view.showProgress(true);
            }

            @Override
            public void onNext(Object o) {
                QualStandardResponseList<VisitorModel> model = (QualStandardResponseList<VisitorModel>) o;
                if (view != null) {
                    view.showProgress(false);
                    view.showDeclinedVisitors(model.getResponse());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (view != null) {
                    view.showProgress(false);
                    view.showMessage(parseError(throwable).getMessage());
                }
            }

            @Override
            public void onComplete() {
                // nothing to do on completion
            }
        };
        request.subscribe(observer);
        disposables.add(observer);
    }
}

/*
 * Loads the visitors who have not arrived for a NotArrivedVisitorsView. It calls
 * getNotArrivedVisitors with the stored authorization, runs the request on the IO scheduler and
 * observes on the main thread. The view is switched to loading, then shown either the list or an
 * error message. The observer is kept in the base class's CompositeDisposable.
 */
package app.visitors.notarrived;

import com.zenrarex.rehwasi.data.models.VisitorModel;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import app.data.repository.HelperLogRepository;
import app.ui.base.BaseViewModel;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class NotArrivedVisitorsPresenter extends BaseViewModel<NotArrivedVisitorsView> {


    public final HelperLogRepository component;

    public NotArrivedVisitorsPresenter(HelperLogRepository component) {
        this.component = component;
    }


    /**
     * Calling again starts a second request alongside any still running.
     */
    public void loadNotArrivedVisitors() {
        CompositeDisposable disposables = getDisposables();
        // request on the scheduler given by the library, deliver results on the main thread
        Observable<QualStandardResponseList<VisitorModel>> request = component.api
                .getNotArrivedVisitors(component.source.getAuthorization())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // Every callback checks that view is non-null before touching it, since a result may
        // arrive after the view is gone.
        DisposableObserver observer = new DisposableObserver() {
            @Override
            public void onStart() {
                if (view != null) view.setLoading(true);
            }

            @Override
            public void onNext(Object o) {
                // The raw observer receives Object, so the item is cast to the expected response
                // type.
                QualStandardResponseList<VisitorModel> model = (QualStandardResponseList<VisitorModel>) o;
                if (view != null){
                    view.setLoading(false);
                    view.showNotArrivedVisitors(model.getResponse());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (view != null) {
                    view.setLoading(false);
                    // The message shown comes from the error that parseError builds from the
                    // throwable.
                    view.showError(parseError(throwable).getMessage());
                }
            }

            @Override
            public void onComplete() {
                // nothing to do on completion
            }
        };
        request.subscribe(observer);
        // Added after subscribing so the shared CompositeDisposable can dispose this request.
        disposables.add(observer);
    }
}

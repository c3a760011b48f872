/*
 * ViewModel base holding a view and a CompositeDisposable, with the same
 * throwable-to-QualStandardResponse mapping as BasePresenter. Nothing in this class assigns view
 * or disposables; they are public fields set from outside, and getDisposables and onCleared log an
 * error when disposables is still null.
 */
package app.ui.base;

import android.util.Log;

import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;

import app.di.NetworkModule;

import androidx.lifecycle.ViewModel;

import java.lang.annotation.Annotation;
import java.net.UnknownHostException;

import io.reactivex.disposables.CompositeDisposable;

import retrofit2.HttpException;
import retrofit2.Converter;
import retrofit2.Response;

/**
 * View model base holding the view and disposables; the onCleared() override disposes subscriptions and
 * drops the view.
 */
public class BaseViewModel<V extends ViewContract> extends ViewModel {

    public V view;
    public CompositeDisposable disposables;

    /**
     * Logs but still returns null when disposables is unset, so callers receive null rather than
     * an exception here.
     */
    public final CompositeDisposable getDisposables() {
        if (disposables == null) {
            Log.e(BaseViewModel.class.getSimpleName(), "missing");
        }
        return disposables;
    }

    /**
     * For an HttpException throwable the response body is converted to QualStandardResponse; an unreadable
     * body gives EMPTY_VIEW.
     */
    public QualStandardResponse parseError(Throwable t) {
        try {
            // Non-HTTP throwables fail this cast and are handled in the ClassCastException branch
            // below.
            Response response = ((HttpException) t).response();
            NetworkModule module = new NetworkModule();
            // A full Retrofit instance is built on each call only to obtain the body converter.
            Converter converter = module.provideRetrofit(module.provideGson(), module.provideOkHttpClient()).responseBodyConverter(QualStandardResponse.class, new Annotation[0]);
            try {
                // An error body that the converter cannot parse ends in EMPTY_VIEW through the
                // inner catch.
                return (QualStandardResponse) converter.convert(response.errorBody());
            } catch (Exception ignored) {
                return QualStandardResponse.EMPTY_VIEW;
            }
        } catch (ClassCastException e) {
            // UnknownHostException gives NO_INTERNET_CONNECTION; anything else reaching this
            // branch returns EMPTY_VIEW.
            if ( t instanceof UnknownHostException) {
                return QualStandardResponse.NO_INTERNET_CONNECTION;
            } else if (t instanceof HttpException) {
                switch (((HttpException) t).code()) {
                    case 400:
                        return QualStandardResponse.BAD_REQUEST;
                    case 401:
                        return QualStandardResponse.UNAUTH_USER;
                    case 403:
                        return QualStandardResponse.FORBIDDEN_USER;
                    case 500:
                        return QualStandardResponse.INTERNAL_SERVER;
                    case 0:
                        return QualStandardResponse.NO_INTERNET_CONNECTION;
                }
            }
        }
        return QualStandardResponse.EMPTY_VIEW;
    }

    @Override
    public void onCleared() {
        // Precondition: disposables must be assigned before onCleared() runs; the log does not stop the
        // call below.
        if (disposables == null) {
            Log.e(BaseViewModel.class.getSimpleName(), "missing");
        }
        disposables.dispose();
        view = null;
    }
}

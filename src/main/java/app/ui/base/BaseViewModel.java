package app.ui.base;

import android.util.Log;

import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;

import app.di.NetworkModule;

import d.p.u;

import java.lang.annotation.Annotation;
import java.net.UnknownHostException;

import q.y;

/**
 * View model base holding the view and disposables; the a() override disposes subscriptions and
 * drops the view.
 */
public class BaseViewModel<V extends ViewContract> extends u {

    public V view;
    public j.a.j.a disposables;

    /**
     * When disposables was never assigned, this logs and still returns null.
     */
    public final j.a.j.a getDisposables() {
        if (disposables == null) {
            Log.e(BaseViewModel.class.getSimpleName(), "missing");
        }
        return disposables;
    }

    /**
     * For a q.j_2 throwable the response body is converted to QualStandardResponse; an unreadable
     * body gives EMPTY_VIEW.
     */
    public QualStandardResponse parseError(Throwable t) {
        try {
            y response = ((q.j_2) t).o;
            NetworkModule module = new NetworkModule();
            q.h_2 converter = module.provideRetrofit(module.provideGson(), module.provideOkHttpClient()).e(QualStandardResponse.class, new Annotation[0]);
            try {
                return (QualStandardResponse) converter.a(response.c);
            } catch (Exception ignored) {
                return QualStandardResponse.EMPTY_VIEW;
            }
        } catch (ClassCastException e) {
            if ( t instanceof UnknownHostException) {
                return QualStandardResponse.NO_INTERNET_CONNECTION;
            } else if (t instanceof q.j_2) {
                switch (((q.j_2) t).n) {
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
        // Any other throwable or status code ends as EMPTY_VIEW.
        return QualStandardResponse.EMPTY_VIEW;
    }

    @Override
    public void a() {
        // Precondition: disposables must be assigned before a() runs; the log does not stop the
        // call below.
        if (disposables == null) {
            Log.e(BaseViewModel.class.getSimpleName(), "missing");
        }
        disposables.e();
        view = null;
    }
}

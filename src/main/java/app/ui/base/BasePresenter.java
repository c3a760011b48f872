/*
 * Base presenter that holds the attached view and a CompositeDisposable for subscriptions, and
 * maps request failures to QualStandardResponse values. attachView must come before detachView,
 * which runs the optional onDetachView hook, disposes subscriptions and clears both fields.
 */
package app.ui.base;

import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;

import app.di.NetworkModule;

import java.lang.annotation.Annotation;
import java.net.UnknownHostException;

import io.reactivex.disposables.CompositeDisposable;

import retrofit2.HttpException;
import retrofit2.Converter;
import retrofit2.Response;

public abstract class BasePresenter<V extends ViewContract> implements PresenterContract<V> {

	public V view;
	public CompositeDisposable disposables;

	/**
	 * For an HttpException throwable the response body is converted to QualStandardResponse; an unreadable
	 * body gives EMPTY_VIEW.
	 */
	public QualStandardResponse parseError(Throwable t) {
		try {
			// A throwable that is not an HttpException fails this cast, which sends control to the
			// ClassCastException branch.
			Response response = ((HttpException) t).response();
			NetworkModule module = new NetworkModule();
			// A Retrofit instance is built from NetworkModule on each call just to obtain the
			// QualStandardResponse body converter.
			Converter converter = module.provideRetrofit(module.provideGson(), module.provideOkHttpClient()).responseBodyConverter(QualStandardResponse.class, new Annotation[0]);
			try {
				return (QualStandardResponse) converter.convert(response.errorBody());
			} catch (Exception ignored) {
				return QualStandardResponse.EMPTY_VIEW;
			}
		} catch (ClassCastException e) {
			// An UnknownHostException maps to NO_INTERNET_CONNECTION; other throwables end at
			// EMPTY_VIEW.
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
	public void detachView() {
		if (view != null && view instanceof DetachableViewContract) {
			((DetachableViewContract) view).onDetachView();
		}
		view = null;
		// Dereferenced without a check, so detachView needs a prior attachView.
		disposables.dispose();
		disposables = null;
	}

	@Override
	public void attachView(V view) {
		this.view = view;
		// A fresh container is made on each attach, since a disposed CompositeDisposable disposes
		// anything added to it afterwards.
		disposables = new CompositeDisposable();
	}
}

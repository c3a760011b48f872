/*
 * Sends three authorized API calls through the session repository and reports their results to the
 * attached complaint view. Each call runs on the IO scheduler and delivers on the Android main
 * thread. Each call also builds its own DisposableObserver. That observer turns loading on when it
 * subscribes, and turns it off on success or on error. The observer is then added to the inherited
 * disposables collection. The view can be detached while a request is in flight, so every callback
 * checks it for null before using it.
 */
package app.complaint;

import com.zenrarex.rehwasi.data.models.ComplaintSubject;
import com.zenrarex.rehwasi.data.models.UploadImageModel;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import app.data.repository.SessionRepository;
import app.ui.base.BasePresenter;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ComplaintPresenterImpl extends BasePresenter<ComplaintView> implements ComplaintPresenter {
    /**
     * Supplies both the API client and the store that holds the authorization value sent with
     * every request.
     */
    public final SessionRepository repository;

    public ComplaintPresenterImpl(SessionRepository repository) {
        this.repository = repository;
    }


    @Override
    public void uploadImage(String path) {
        Objects.requireNonNull(repository);
        File file = null;
        try {
            // new File throws NullPointerException for a null path; the catch logs it and leaves
            // file null.
            file = new File(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable<QualStandardResponse<UploadImageModel>> request = null;
        if (file != null) {
            // multipart body with the image file and its upload type
            RequestBody imageBody = RequestBody.create(MediaType.parse("application/image"), file);
            // The form has two parts: "file", which carries the file name and its bytes, and
            // "type", which is always set to "parking".
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(), imageBody)
                    .addFormDataPart("type", "parking")
                    .build();
            request = repository.api.uploadComplaintImage(repository.store.getAuthorization(), body);
        }
        DisposableObserver<QualStandardResponse<UploadImageModel>> observer = new DisposableObserver<QualStandardResponse<UploadImageModel>>() {
            @Override
            public final void onError(Throwable t) {
                if (view != null) {
                    view.setLoading(false);
                    view.showError(parseError(t).getMessage());
                }
            }

            @Override
            public final void onComplete() {
            }

            @Override
            public final void onStart() {
                if (view != null) {
                    view.setLoading(true);
                }
            }

            @Override
            public final void onNext(QualStandardResponse<UploadImageModel> response) {
                if (view != null) {
                    view.setLoading(false);
                    view.showUploadedImage(response.getResponse());
                }
            }
        };
        // subscribeOn keeps the network work off the main thread, and observeOn makes the view
        // calls run on the UI thread.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // Registering the observer lets the base presenter dispose of it along with the other
        // requests.
        disposables.add(observer);
    }

    @Override
    public void fetchSubjects() {
        DisposableObserver<QualStandardResponseList<ComplaintSubject>> observer = new DisposableObserver<QualStandardResponseList<ComplaintSubject>>() {
            @Override
            public final void onError(Throwable t) {
                if (view != null) {
                    view.setLoading(false);
                    view.showError(parseError(t).getMessage());
                }
            }

            @Override
            public final void onComplete() {
            }

            @Override
            public final void onStart() {
                if (view != null) {
                    view.setLoading(true);
                }
            }

            @Override
            public final void onNext(QualStandardResponseList<ComplaintSubject> response) {
                if (view != null) {
                    view.setLoading(false);
                    // Only the list inside the wrapper response reaches the view.
                    view.showSubjects(response.getResponse());
                }
            }
        };
        repository.api.getComplaintsSubjects(repository.store.getAuthorization())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public void addComplaint(HashMap<String, String> complaint) {
        // The response body is ignored: a successful emission only tells the view that the
        // complaint was added.
        DisposableObserver<QualStandardResponseList<String>> observer = new DisposableObserver<QualStandardResponseList<String>>() {
            @Override
            public final void onError(Throwable t) {
                if (view != null) {
                    view.setLoading(false);
                    view.showError(parseError(t).getMessage());
                }
            }

            @Override
            public final void onComplete() {
            }

            @Override
            public final void onStart() {
                if (view != null) {
                    view.setLoading(true);
                }
            }

            @Override
            public final void onNext(QualStandardResponseList<String> response) {
                if (view != null) {
                    view.setLoading(false);
                    view.onComplaintAdded();
                }
            }
        };
        repository.api.addComplaints(repository.store.getAuthorization(), complaint).subscribeOn(
                Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        disposables.add(observer);
    }
}

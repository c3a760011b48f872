/*
 * Fetches helper logs for one date by sending a single-entry request map and the source's
 * authorization value to the API client.
 */
package app.data.repository;

import android.content.Context;

import app.helpers2.UserInfoHelper;

import com.zenrarex.rehwasi.data.models.HelpersModels;
import com.zenrarex.rehwasi.data.network.http.QApiCallInterface;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import java.util.HashMap;

import io.reactivex.Observable;

public class HelperLogRepository extends BaseRepository {

    public final UserInfoHelper source;
    public final QApiCallInterface api;

    public HelperLogRepository(Context context, UserInfoHelper source, QApiCallInterface api) {
        super(context);
        this.source = source;
        this.api = api;
    }

    public Observable<QualStandardResponseList<HelpersModels>> fetchHelperLogs(String date) {
        // The map holds only the "date" key, carrying the given string unchanged.
        HashMap<String, String> payload = new HashMap<>();
        payload.put("date", date);
        // Authorization is read from source on every call rather than stored here.
        return api.getHelperLogs(source.getAuthorization(), payload);
    }
}

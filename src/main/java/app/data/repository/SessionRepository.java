/*
 * Holds an AppInfoHelper store and a QApiCallInterface client from the constructor as final public
 * fields; the context only goes to BaseRepository.
 */
package app.data.repository;

import android.content.Context;

import app.helpers2.AppInfoHelper;

import com.zenrarex.rehwasi.data.network.http.QApiCallInterface;

public class SessionRepository extends BaseRepository {
    public final AppInfoHelper store;
    public final QApiCallInterface api;

    public SessionRepository(Context context, AppInfoHelper pref, QApiCallInterface call) {
        super(context);
        this.store = pref;
        this.api = call;
    }
}

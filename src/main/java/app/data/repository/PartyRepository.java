/*
 * Holds a SystemInfoHelper store and a QApiCallInterface client from the constructor as final
 * public fields; the context only goes to BaseRepository.
 */
package app.data.repository;

import android.content.Context;

import app.helpers2.SystemInfoHelper;

import com.zenrarex.rehwasi.data.network.http.QApiCallInterface;

public class PartyRepository extends BaseRepository {
    public final SystemInfoHelper store;
    public final QApiCallInterface api;

    public PartyRepository(Context context, SystemInfoHelper pref, QApiCallInterface call) {
        super(context);
        this.store = pref;
        this.api = call;
    }
}

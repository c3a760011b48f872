package app.data.repository;

import android.content.Context;

import app.helpers2.SystemInfoHelper;

import com.zenrarex.rehwasi.data.network.http.QApiCallInterface;

public class PendingRequestRepository extends BaseRepository {
    public final QApiCallInterface api;
    public final SystemInfoHelper store;

    /**
     * Unlike PartyRepository, the constructor takes the API client before the store.
     */
    public PendingRequestRepository(Context context, QApiCallInterface call, SystemInfoHelper pref) {
        super(context);
        this.api = call;
        this.store = pref;
    }
}

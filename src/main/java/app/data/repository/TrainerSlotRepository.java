/*
 * Holds a NetworkInfoHelper store and a QApiCallInterface client from the constructor as final
 * public fields; the context only goes to BaseRepository.
 */
package app.data.repository;

import android.content.Context;

import app.helpers2.NetworkInfoHelper;

import com.zenrarex.rehwasi.data.network.http.QApiCallInterface;

public class TrainerSlotRepository extends BaseRepository {
    public final NetworkInfoHelper store;
    public final QApiCallInterface api;

    public TrainerSlotRepository(Context context, NetworkInfoHelper pref, QApiCallInterface call) {
        super(context);
        this.store = pref;
        this.api = call;
    }
}

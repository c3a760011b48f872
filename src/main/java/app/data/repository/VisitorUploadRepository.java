/*
 * Holds a DeviceInfoHelper store and a QApiCallInterface client from the constructor as final
 * public fields; the context only goes to BaseRepository.
 */
package app.data.repository;

import android.content.Context;

import app.helpers2.DeviceInfoHelper;

import com.zenrarex.rehwasi.data.network.http.QApiCallInterface;

public class VisitorUploadRepository extends BaseRepository {
    public final DeviceInfoHelper store;
    public final QApiCallInterface api;


    public VisitorUploadRepository(Context context, DeviceInfoHelper pref, QApiCallInterface call) {
        super(context);
        this.store = pref;
        this.api = call;
    }
}

/*
 * Holds a ChatNodeHelper store and a QApiCallInterface client from the constructor as final public
 * fields; the context only goes to BaseRepository.
 */
package app.data.repository;

import android.content.Context;

import app.helpers2.ChatNodeHelper;

import com.zenrarex.rehwasi.data.network.http.QApiCallInterface;

public class ChatRepository extends BaseRepository {

    public final ChatNodeHelper store;
    public final QApiCallInterface api;

    public ChatRepository(Context context, ChatNodeHelper pref, QApiCallInterface call) {
        super(context);
        this.store = pref;
        this.api = call;
    }
}

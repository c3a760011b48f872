/*
 * Repository base whose constructor takes a context and stores nothing.
 */
package app.data.repository;

import android.content.Context;

public class BaseRepository {

    public BaseRepository(Context appContext) {

    }
}

/*
 * Part of the phone stand-in: the phone's address book (the contacts provider). It keeps the people
 * added to it as phone rows (DISPLAY_NAME, DATA1) and answers a row's URI with that row, as the
 * contacts picker's answer is read.
 */
package stub.device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.ArrayList;
import java.util.List;

public final class AddressBook extends ContentProvider {

    private static final String[] COLUMNS = {Phone._ID, Phone.DISPLAY_NAME, Phone.DATA1};
    private final List<Object[]> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The row whose id ends the URI, or all rows. */
    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        String id = uri.getLastPathSegment();
        for (Object[] row : rows) {
            if (!id.matches("\\d+") || row[0].equals(Long.parseLong(id))) {
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return Phone.CONTENT_ITEM_TYPE;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        long id = rows.size() + 1;
        rows.add(new Object[]{id, values.getAsString(Phone.DISPLAY_NAME), values.getAsString(Phone.DATA1)});
        return ContentUris.withAppendedId(Phone.CONTENT_URI, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}

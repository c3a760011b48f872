/*
 * Static helpers with no shared state: two write or read bitmaps, and two build fixed lists for
 * selection screens. saveBitmap stores a bitmap as a JPEG file and loadBitmap decodes an image
 * from a content URI. Both bitmap methods catch every exception, so callers never see a failure
 * thrown.
 */
package app.session;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.BaseSelectionModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class  BitmapUtils {

    /**
     * Creates the file if it is missing and compresses into memory at JPEG quality 50. It then
     * writes the bytes through a non-append FileOutputStream, so any earlier content is replaced.
     * Any exception is only logged at debug level, and the method returns normally either way.
     */
    public static void saveBitmap(File f, Bitmap bi) {
        try {
            f.createNewFile();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bi.compress(Bitmap.CompressFormat.JPEG, 50, bos);
            byte[] bitmapData = bos.toByteArray();
            FileOutputStream fos = new FileOutputStream(f);
            fos.write(bitmapData);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            Log.d(BitmapUtils.class.getSimpleName(), e.getLocalizedMessage());
        }
    }

    /**
     * Above API 28 it decodes through ImageDecoder; otherwise it uses BitmapFactory on a stream
     * from the content resolver. The catch block is empty, so an unreadable or missing image
     * returns null.
     */
    public static Bitmap loadBitmap(Context context, Uri uri) {

        Bitmap bitmap = null;

        try {
            if (Build.VERSION.SDK_INT > 28) {
                ImageDecoder.Source source;
                source = ImageDecoder.createSource(context.getContentResolver(), uri);
                bitmap = ImageDecoder.decodeBitmap(source);
            } else {
                try (InputStream input = context.getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(input);
                }
            }
        } catch (Exception e) {
        }
        return bitmap;
    }

    /**
     * Builds a new list on each call with ids 1 to 6 and localized labels. Only id 3 starts
     * selected.
     */
    public static ArrayList<BaseSelectionModel> getJobTypes(Context context) {

        ArrayList<BaseSelectionModel> list = new ArrayList<>();
        list.add(new BaseSelectionModel(1, context.getString(R.string.driver), false));
        list.add(new BaseSelectionModel(2, context.getString(R.string.car_cleaner), false));
        list.add(new BaseSelectionModel(3, context.getString(R.string.cook), true));
        list.add(new BaseSelectionModel(4, context.getString(R.string.maid), false));
        list.add(new BaseSelectionModel(5, context.getString(R.string.care_taker), false));
        list.add(new BaseSelectionModel(6, context.getString(R.string.laundry), false));
        return list;
    }

    /**
     * Returns 100 entries, the strings "1" through "100" in ascending order.
     */
    public static ArrayList getNumbers() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 1; i <= 100; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }
}

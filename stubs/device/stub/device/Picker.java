/*
 * Part of the phone stand-in: what the system's image picker and the cropper screen hand back to
 * the app for an image file (the host's answer to the app's request for a result).
 */
package stub.device;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;

import com.canhub.cropper.CropImage;

import java.io.File;

public final class Picker {

    private Picker() {
    }

    /** The picked image as its Uri (a picker's answer) and as the cropper's result (the whole image). */
    public static Intent result(File image) {
        Uri uri = Uri.fromFile(image);
        Intent data = new Intent().setData(uri);
        data.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(uri, uri, null, new float[0], new Rect(), 0, new Rect(), 1));
        return data;
    }
}

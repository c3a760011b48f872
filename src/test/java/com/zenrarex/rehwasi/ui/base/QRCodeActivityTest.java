/*
 * Drives the QR scanner screen under Robolectric by handing its camera preview raw luminance
 * frames instead of real camera output. The test grants the camera permission, builds the
 * activity, and lets the main looper run. It then feeds a blank frame, which must be accepted
 * without ending the screen. Next it feeds a frame drawn by the frame helper around a QR code of
 * known text, and polls until the activity finishes with that text as its result. The frame size
 * is taken from the laid-out scanner view, swapped to landscape, so both frames match what the
 * preview expects.
 */
package com.zenrarex.rehwasi.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zenrarex.rehwasi.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import me.dm7.barcodescanner.core.CameraPreview;

/** The QR scanner: a frame holding a QR code gives back its text. Nothing in the app starts it. */
public class QRCodeActivityTest extends AppTest {

    @Test
    public void aFrameWithAQrCodeReturnsItsText() throws Exception {
        // The permission is granted before the activity is built, so the scanner finds it already
        // held when it is created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QRCodeActivity scanner = Robolectric.buildActivity(QRCodeActivity.class,
                new Intent(context(), QRCodeActivity.class).putExtra("id", 0)).setup().get();
        // Running the queued main-looper work lets layout and the camera setup finish, so the
        // preview child exists and the view has real dimensions.
        shadowOf(Looper.getMainLooper()).idle();
        // The first child of the scanner view is cast to the preview, which is where frames are
        // handed in.
        CameraPreview camera = (CameraPreview) scanner.scannerView.getChildAt(0);
        // the camera delivers landscape frames: as wide as the portrait view is high
        int width = scanner.scannerView.getHeight();
        // For a 360 by 640 portrait view this gives a frame 640 wide and 360 high.
        int height = scanner.scannerView.getWidth();

        // Each frame holds one byte per pixel, so the array is width times height long.
        byte[] blank = new byte[width * height];
        // 255 is full brightness, so this frame is plain white and holds no code to find.
        Arrays.fill(blank, (byte) 255);
        assertTrue(camera.handFrame(blank, width, height));
        // A frame without a code must be taken by the preview yet must not end the scanner.
        assertFalse(scanner.isFinishing());

        // The same dimensions are passed to both the helper and the preview so the drawn code
        // lands where the preview reads it.
        assertTrue(camera.handFrame(frame("GYM-GATE-2", width, height), width, height));
        // Decoding may finish off the main thread, so the loop idles the looper and waits up to
        // 100 rounds of 20 ms, about two seconds, until the activity is finishing.
        for (int i = 0; i < 100 && !scanner.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // The decoded text comes back under the "sResult" extra of the result intent.
        assertEquals("GYM-GATE-2", shadowOf(scanner).getResultIntent().getSerializableExtra("sResult"));
    }

    /** A camera frame's luminance plane: the QR code of the text, dark on white, in the middle. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        // The code takes half of the shorter side; for a 640 by 360 frame that is 180 pixels
        // square.
        int side = Math.min(width, height) / 2;
        // The writer returns a side by side matrix in which a set bit marks a dark module.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[width * height];
        // The frame starts all white, so only the code's dark modules need writing.
        Arrays.fill(frame, (byte) 255);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (code.get(x, y)) {
                    // Rows are width bytes apart; with 640 by 360 and side 180, the code sits 90
                    // rows down and 230 columns in, which centres it.
                    frame[(y + (height - side) / 2) * width + x + (width - side) / 2] = 0;
                }
            }
        }
        return frame;
    }
}

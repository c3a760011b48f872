/*
 * Camera preview view that scans frames for QR codes with ZXing and hands a decoded result to the
 * registered handler. Each frame reaches onPreviewFrame, is rotated when in portrait, cropped to
 * the viewfinder by buildLuminanceSource and decoded by the shared MultiFormatReader. After a miss
 * it requests one more frame; after a hit it clears the handler on the main thread, stops the
 * preview and runs a QrResultRunnable in the background. The constructor calls setupFormats, so
 * the reader exists before the first frame. The scaled viewfinder rectangle is computed once and
 * reused while cached.
 */
package app.session;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zenrarex.rehwasi.ui.base.QRCodeActivity;

import app.ui.base.QrResultRunnable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import me.dm7.barcodescanner.core.BarcodeScannerView;
import me.dm7.barcodescanner.core.CameraPreview;
import me.dm7.barcodescanner.core.DisplayUtils;
import me.dm7.barcodescanner.core.ViewFinderView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;

public class QrScannerView extends BarcodeScannerView {

    //A handler to get a barcode result.
    public ResultHandler mResultHandler;
    /**
     * Built by setupFormats with the allowed formats as a hint, and reset after every decode
     * attempt.
     */
    public MultiFormatReader mMultiFormatReader;
    /**
     * Used while mFormats is null; the static block fills it with QR_CODE only.
     */
    public static final List<BarcodeFormat> DEFAULT_FORMATS = new ArrayList<BarcodeFormat>();

    public List<BarcodeFormat> mFormats;

    static {
        DEFAULT_FORMATS.add(BarcodeFormat.QR_CODE);
    }


    public QrScannerView(Context context) {
        super(context);
        setupFormats();
    }

    /**
     * Builds a fresh reader whose POSSIBLE_FORMATS hint is the current getFormats() result, so a
     * format change only takes effect through this method. It also stops the camera.
     */
    public final void setupFormats() {
        EnumMap<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, getFormats());
        mMultiFormatReader = new MultiFormatReader();
        mMultiFormatReader.setHints(hints);

        stopCamera();
    }

    public Collection<BarcodeFormat> getFormats() {
        if(mFormats == null) {
            return DEFAULT_FORMATS;
        }
        return mFormats;
    }

    /**
     * Storing the list alone would not change decoding; setupFormats rebuilds the reader with it.
     */
    public void setFormats(List<BarcodeFormat> formats) {
        mFormats = formats;
        setupFormats();
    }

    /**
     * With a null handler, incoming frames are dropped. The handler is also cleared after each
     * successful scan, so it must be set again to read another code.
     */
    public void setResultHandler(ResultHandler resultHandler) {
        mResultHandler = resultHandler;
    }

    @Override
    public void onPreviewFrame(byte[] data, final Camera camera) {
        // Returning here requests no further one-shot callback, so scanning stops until a new
        // preview callback is registered.
        if(mResultHandler == null) {
            return;
        }

        try {
            // The preview reports the size of the frame it handed over.
            Point size = mPreview.getPreviewSize();
            int width = size.x;
            int height = size.y;

            // rotate the frame by 90 degrees in portrait orientation
            if (DisplayUtils.getScreenOrientation(getContext()) == Configuration.ORIENTATION_PORTRAIT) {
                byte[] rotatedData = new byte[data.length];
                // Rotates the luminance plane clockwise: pixel (x, y) moves to row x, column
                // height-1-y. For example, with width 4 and height 3, pixel (0,0) lands at index
                // 0*3+3-0-1 = 2, the end of the first 3-wide row. Only the first width*height
                // bytes are moved; the rest of rotatedData stays zero.
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++)
                        rotatedData[x * height + height - y - 1] = data[x + y * width];
                }
                // The rotated frame is height wide and width tall, so the sizes are swapped before
                // cropping.
                int tmp = width;
                width = height;
                height = tmp;
                data = rotatedData;
            }

            // Null means the viewfinder has no usable size yet or the crop failed; no decode is
            // tried and another frame is requested.
            PlanarYUVLuminanceSource source = buildLuminanceSource(data, width, height);
            Result rawResult = null;
            if ( source != null) {

                BinaryBitmap bitmapBinarizer = new BinaryBitmap(new HybridBinarizer(source));
                try {
                    // decodeWithState reuses the hints set in setupFormats. Each exception caught
                    // below only means this frame produced no result.
                    rawResult = mMultiFormatReader.decodeWithState(bitmapBinarizer);
                } catch (ReaderException re) {
                    // no code found in this frame
                } catch (NullPointerException npe) {
                    // no code found in this frame
                } catch (ArrayIndexOutOfBoundsException aoe) {
                    // no code found in this frame
                } finally {
                    // Clears the reader's state so one frame's attempt does not carry into the
                    // next.
                    mMultiFormatReader.reset();
                }
            }

           if (rawResult!=null) {
                final Result finalRawResult = rawResult;
                // Posting to the main looper runs the hand-off and the preview stop on the UI
                // thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Taking and nulling the handler here means a later frame finds no handler
                        // and is dropped, so one scan is delivered per handler.
                        ResultHandler tmpResultHandler = mResultHandler;
                        mResultHandler = null;

                        CameraPreview preview = mPreview;
                        if (preview != null) {
                            preview.stopCameraPreview();
                        }


                        if (tmpResultHandler != null) {
                            // The handler is cast to QRCodeActivity, so it must be one. The result
                            // runnable then runs off the UI thread through AsyncTask.execute.
                            AsyncTask.execute(new QrResultRunnable((QRCodeActivity) tmpResultHandler,finalRawResult));
                        }
                    }
                });
            } else {
                // A one-shot callback fires for a single frame only, so each miss requests exactly
                // one more to keep scanning.
                mPreview.setOneShotPreviewCallback(this);
            }
        } catch(RuntimeException e) {

            // A runtime failure is logged and the frame dropped; this path requests no new frame.
            Log.e("ZXingScannerView", e.toString(), e);
        }
    }

    /**
     * Declares no methods; the decoded result reaches the activity through QrResultRunnable
     * instead.
     */
    public interface ResultHandler {
    }

    /**
     * Crops the frame to the viewfinder's framing rectangle. Edges are scaled only along an axis
     * where the frame is smaller than the view. For example, with a 480-wide frame, a 1080-wide
     * view and framing.left 270, left becomes 270*480/1080 = 120. The result is cached in
     * mFramingRectInPreview under this view's lock, so later frames reuse it even if the frame
     * size changes.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect;
        //the rectangle around the scanner frame, scaled to the current resolution for the camera preview
        synchronized (this) {
            if (mFramingRectInPreview == null) {
                Rect framingRect = ((ViewFinderView) mViewFinderView).getFramingRect();
                int viewFinderViewWidth = mViewFinderView.getWidth();
                int viewFinderViewHeight = mViewFinderView.getHeight();
                // Before layout there is no rectangle or a zero size. Returning null without
                // caching lets a later frame try again.
                if (framingRect == null || viewFinderViewWidth == 0 || viewFinderViewHeight == 0) {
                    return null;
                }

                // Works on a copy so the viewfinder's own rectangle is left unchanged.
                Rect framing = new Rect(framingRect);

                if (width < viewFinderViewWidth) {
                    framing.left = framing.left * width / viewFinderViewWidth;
                    framing.right = framing.right * width / viewFinderViewWidth;
                }

                if (height < viewFinderViewHeight) {
                    framing.top = framing.top * height / viewFinderViewHeight;
                    framing.bottom = framing.bottom * height / viewFinderViewHeight;
                }
                mFramingRectInPreview = framing;
            }
            rect = mFramingRectInPreview;
        }
        if (rect == null) {
            return null;
        }
        // PlanarYUVLuminanceSource rejects a crop that extends past the frame; any such exception
        // yields null.
        try {
            return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
        }catch (Exception e){
            return null;
        }
    }


}

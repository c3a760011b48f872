package app.session;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zenrarex.rehwasi.ui.base.QRCodeActivity;

import app.ui.base.QrResultRunnable;

import g.f.e.k_2;
import g.f.e.l_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;

/**
 * Camera preview that decodes QR codes from frames and passes the first hit to the result handler.
 */
public class QrScannerView extends m.a.a.a.a {

    //A handler to get a barcode result.
    public ResultHandler mResultHandler;
    public g.f.e.g_2 mMultiFormatReader;
    /**
     * Used while mFormats is null; the static block fills it with the single QR_CODE entry.
     */
    public static final List<g.f.e.a> DEFAULT_FORMATS = new ArrayList<g.f.e.a>();

    public List<g.f.e.a> mFormats;

    static {
        DEFAULT_FORMATS.add(g.f.e.a.QR_CODE);
    }


    public QrScannerView(Context context) {
        super(context);
        setupFormats();
    }

    /**
     * Recreates the reader with the current formats as hints, so setFormats takes effect.
     */
    public final void setupFormats() {
        EnumMap<g.f.e.e_2, Object> hints = new EnumMap<g.f.e.e_2, Object>(g.f.e.e_2.class);
        hints.put(g.f.e.e_2.POSSIBLE_FORMATS, getFormats());
        mMultiFormatReader = new g.f.e.g_2();
        mMultiFormatReader.d(hints);

        a();
    }

    public Collection<g.f.e.a> getFormats() {
        if(mFormats == null) {
            return DEFAULT_FORMATS;
        }
        return mFormats;
    }

    public void setFormats(List<g.f.e.a> formats) {
        mFormats = formats;
        setupFormats();
    }

    public void setResultHandler(ResultHandler resultHandler) {
        mResultHandler = resultHandler;
    }

    @Override
    public void onPreviewFrame(byte[] data, final Camera camera) {
        // The handler is cleared after a hit, so later frames return here without requesting
        // another one-shot callback.
        if(mResultHandler == null) {
            return;
        }

        try {
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = parameters.getPreviewSize();
            int width = size.width;
            int height = size.height;

            // rotate the frame by 90 degrees in portrait orientation
            if (j.a.o.a.x(getContext()) == Configuration.ORIENTATION_PORTRAIT) {
                // Rotates 90° clockwise: pixel (x, y) goes to row x, column height-1-y. Example
                // with width 4, height 2: (0,0) lands at 0*2+2-0-1 = 1.
                byte[] rotatedData = new byte[data.length];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++)
                        rotatedData[x * height + height - y - 1] = data[x + y * width];
                }
                // Width and height are swapped so they describe the rotated buffer.
                int tmp = width;
                width = height;
                height = tmp;
                data = rotatedData;
            }

            g.f.e.i_2 source = buildLuminanceSource(data, width, height);
            l_2 rawResult = null;
            if ( source != null) {

                g.f.e.c_2 bitmapBinarizer = new g.f.e.c_2(new g.f.e.q.h_2(source));
                try {
                    if (mMultiFormatReader.b == null) {
                        mMultiFormatReader.d(null);
                    }
                    rawResult = mMultiFormatReader.c(bitmapBinarizer);
                } catch (k_2 re) {
                    // no code found in this frame
                } catch (NullPointerException npe) {
                    // no code found in this frame
                } catch (ArrayIndexOutOfBoundsException aoe) {
                    // no code found in this frame
                } finally {
                    mMultiFormatReader.a();
                }
            }

           if (rawResult!=null) {
                final l_2 finalRawResult = rawResult;
                // Delivery is posted to the main thread. No one-shot callback is requested on this
                // branch.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The handler is read and cleared together, so a second post cannot
                        // deliver another scan.
                        ResultHandler tmpResultHandler = mResultHandler;
                        mResultHandler = null;

                        m.a.a.a.d_2 preview = o;
                        if (preview != null) {
                            preview.e();
                        }


                        if (tmpResultHandler != null) {
                            // The cast requires the handler to be a QRCodeActivity; any other
                            // ResultHandler throws ClassCastException here.
                            AsyncTask.execute(new QrResultRunnable((QRCodeActivity) tmpResultHandler,finalRawResult));
                        }
                    }
                });
            } else {
                // No result yet, so ask the camera for the next single frame.
                camera.setOneShotPreviewCallback(this);
            }
        } catch(RuntimeException e) {

            // Runtime failures are logged, and no further frame is requested.
            Log.e("ZXingScannerView", e.toString(), e);
        }
    }

    public interface ResultHandler {
    }

    public g.f.e.i_2 buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect;
        //the rectangle around the scanner frame, scaled to the current resolution for the camera preview
        synchronized (this) {
            // The scaled rectangle is computed on first use and reused for later frames.
            if (q == null) {
                Rect framingRect = ((m.a.a.a.g_2) p).getFramingRect();
                int viewFinderViewWidth = p.getWidth();
                int viewFinderViewHeight = p.getHeight();
                if (framingRect == null || viewFinderViewWidth == 0 || viewFinderViewHeight == 0) {
                    // Null until the frame view is laid out with a framing rectangle; decoding is
                    // skipped and the next frame is requested.
                    return null;
                }

                Rect framing = new Rect(framingRect);

                // Scaled only when the camera frame is smaller than the view. Example: left 200 in
                // a 1080-wide view with a 720-wide frame gives 200*720/1080 = 133.
                if (width < viewFinderViewWidth) {
                    framing.left = framing.left * width / viewFinderViewWidth;
                    framing.right = framing.right * width / viewFinderViewWidth;
                }

                if (height < viewFinderViewHeight) {
                    framing.top = framing.top * height / viewFinderViewHeight;
                    framing.bottom = framing.bottom * height / viewFinderViewHeight;
                }
                q = framing;
            }
            rect = q;
        }
        if (rect == null) {
            return null;
        }
        try {
            // Any exception here yields null, so this frame is skipped and the next one is
            // requested.
            return new g.f.e.i_2(data, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
        }catch (Exception e){
            return null;
        }
    }


}

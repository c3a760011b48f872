// Stand-in for me.dm7.barcodescanner.core.CameraPreview (dm7 barcode scanner, not served here),
// which also stands for the camera device behind it: no camera is opened. While the preview runs,
// a frame handed to handFrame (NV21/YUV bytes whose first width*height bytes are the luminance
// plane) goes to the waiting one-shot callback, and getPreviewSize then reports that frame's size.
// Own code; called members only, plus handFrame, the way in for frames.
package me.dm7.barcodescanner.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.View;

public class CameraPreview extends View {

    private boolean mPreviewing;
    private Camera.PreviewCallback mOneShotCallback;
    private final Point mPreviewSize = new Point();

    public CameraPreview(Context context) {
        super(context);
        // no camera picture: a plain dark surface
        setBackgroundColor(Color.DKGRAY);
    }

    /** Starts previewing and waits for one frame for the callback. */
    public void startCameraPreview(Camera.PreviewCallback callback) {
        mPreviewing = true;
        mOneShotCallback = callback;
    }

    public void stopCameraPreview() {
        mPreviewing = false;
        mOneShotCallback = null;
    }

    /** Asks for the next frame only; ignored while the preview is stopped. */
    public void setOneShotPreviewCallback(Camera.PreviewCallback callback) {
        if (mPreviewing) {
            mOneShotCallback = callback;
        }
    }

    /** Width (x) and height (y) of the last frame handed over. */
    public Point getPreviewSize() {
        return new Point(mPreviewSize);
    }

    /**
     * Hands one frame to the preview, as the camera would. Returns false (and drops the frame)
     * when the preview is stopped or no frame was asked for.
     */
    public boolean handFrame(byte[] data, int width, int height) {
        Camera.PreviewCallback callback = mOneShotCallback;
        if (!mPreviewing || callback == null) {
            return false;
        }
        mOneShotCallback = null;
        mPreviewSize.set(width, height);
        callback.onPreviewFrame(data, null);
        return true;
    }
}

// Stand-in for me.dm7.barcodescanner.core.BarcodeScannerView (dm7 barcode scanner, not served
// here): the scanner view that app/session/QrScannerView extends. The camera is a device, so this
// opens none: it stacks a CameraPreview (the stand-in camera, which is handed frames) under a
// ViewFinderView, and startCamera/stopCamera start and stop that preview. Decoding stays in
// QrScannerView with the real ZXing core. Own code; called members only.
package me.dm7.barcodescanner.core;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.widget.FrameLayout;

public abstract class BarcodeScannerView extends FrameLayout implements Camera.PreviewCallback {

    /** The stand-in camera and its preview; frames handed to it reach onPreviewFrame. */
    protected CameraPreview mPreview;
    /** The frame drawn over the preview; only the part of a frame inside it is decoded. */
    protected ViewFinderView mViewFinderView;
    /** The viewfinder's rectangle in frame coordinates, worked out by the subclass on first use. */
    protected Rect mFramingRectInPreview;

    public BarcodeScannerView(Context context) {
        super(context);
        mPreview = new CameraPreview(context);
        mViewFinderView = new ViewFinderView(context);
        addView(mPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mViewFinderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Starts the preview; the next frame handed to it goes to onPreviewFrame. */
    public void startCamera() {
        mPreview.startCameraPreview(this);
    }

    /** Stops the preview; frames handed to it afterwards are dropped. */
    public void stopCamera() {
        mPreview.stopCameraPreview();
    }
}

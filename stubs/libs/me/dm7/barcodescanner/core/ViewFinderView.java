// Stand-in for me.dm7.barcodescanner.core.ViewFinderView (dm7 barcode scanner, not served here):
// the frame drawn over the preview. Its framing rectangle is a centred square, three quarters of
// the view's shorter side. Own code; called members only.
package me.dm7.barcodescanner.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public class ViewFinderView extends View {

    private final Paint mBorderPaint = new Paint();

    public ViewFinderView(Context context) {
        super(context);
        mBorderPaint.setColor(Color.GREEN);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(4);
    }

    /** The rectangle a code must lie in, in view coordinates; null before the view is laid out. */
    public Rect getFramingRect() {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return null;
        }
        int side = Math.min(width, height) * 3 / 4;
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect framingRect = getFramingRect();
        if (framingRect != null) {
            canvas.drawRect(framingRect, mBorderPaint);
        }
    }
}

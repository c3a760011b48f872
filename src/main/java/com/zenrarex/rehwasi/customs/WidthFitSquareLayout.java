/*
 * A FrameLayout that by default measures using its width constraint for both dimensions, so an
 * exact width yields the same height.
 */
package com.zenrarex.rehwasi.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WidthFitSquareLayout extends FrameLayout {

    /**
     * Setting it to false restores the normal height spec from the next measure pass onward.
     */
    public boolean fitSquare = true;

    public WidthFitSquareLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int heightSpec = heightMeasureSpec;

        // Use the width as height to keep the layout square.
        if (fitSquare) {
            heightSpec = widthMeasureSpec;
        }

        super.onMeasure(widthMeasureSpec, heightSpec);
    }

}

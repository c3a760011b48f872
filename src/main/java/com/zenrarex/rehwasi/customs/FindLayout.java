/*
 * Places visible children left to right and wraps to a new row when the next child would not fit.
 * onMeasure measures every child, counts the rows and stores the shared row height in rowHeight.
 * onLayout reads that value to place the children, so it relies on measuring having run first.
 * Spacing comes from each child's SpacingLayoutParams.
 */
package com.zenrarex.rehwasi.customs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FindLayout extends ViewGroup {
    /**
     * Set by onMeasure to the tallest visible child plus its vertical spacing, taken across all
     * rows.
     */
    public int rowHeight;

    public FindLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean checkLayoutParams(LayoutParams p) {
        return p instanceof SpacingLayoutParams;
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        // Every child, whether added in code or XML, gets 10 pixels of spacing each way. The width
        // and height in these params are not used for measuring.
        return new SpacingLayoutParams(10, 10);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children declared in XML get the same spacing.
        return new SpacingLayoutParams(10, 10);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int maxWidth = r - l;

        int x = getPaddingLeft();
        int y = getPaddingTop();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                continue;
            }

            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();

            SpacingLayoutParams spacingLayoutParams =
                    (SpacingLayoutParams) child.getLayoutParams();

            // A child that would cross the right edge starts a new row at the left padding, one
            // rowHeight lower.
            if (x + w > maxWidth) {
                x = getPaddingLeft();
                y += rowHeight;
            }

            child.layout(x, y, x + w, y + h);
            x += w + spacingLayoutParams.horizontalSpacing;
        }
    }

    @SuppressLint("Assert")
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int count = getChildCount();

        int width = getPaddingLeft();
        int height = getPaddingTop();

        // Under AT_MOST, children may be as tall as the available height; in every other mode they
        // are measured with no height limit.
        int childHeightSpec =
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) :
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        int h = 0;

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                continue;
            }

            SpacingLayoutParams spacingLayoutParams =
                    (SpacingLayoutParams) child.getLayoutParams();

            child.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), childHeightSpec);

            int w = child.getMeasuredWidth();
            // h is not reset when a row wraps, so it ends as the largest child height plus spacing
            // among all visible children.
            h = Math.max(h, child.getMeasuredHeight() + spacingLayoutParams.verticalSpacing);

            // Example with no padding, maxWidth 300, and three children 120 wide and 40 tall with
            // spacing 10. width goes 0, then 130, then 260. The third child wraps because 380 >
            // 300, which adds 50 to height.
            if (width + w > maxWidth) {
                width = getPaddingLeft();
                height += h;
            }

            width += w + spacingLayoutParams.horizontalSpacing;
        }

        rowHeight = h;

        // UNSPECIFIED adds the last row. AT_MOST adds it but caps the total at the available
        // height. EXACTLY uses the available height. In the example above, UNSPECIFIED gives 100.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            height += h;
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            int childBottom = height + h;

            if (childBottom < maxHeight) {
                height = childBottom;
            } else {
                height = maxHeight;
            }
        } else {
            height = maxHeight;
        }

        // The measured width is always the spec size minus horizontal padding, whatever the
        // children need.
        setMeasuredDimension(maxWidth, height);
    }

    public static class SpacingLayoutParams extends ViewGroup.LayoutParams {
        public int horizontalSpacing;
        public int verticalSpacing;

        /**
         * horizontalSpacing is the gap after a child in its row; verticalSpacing is added to the
         * child's height when computing the row height.
         */
        public SpacingLayoutParams(int horizontalSpacing, int verticalSpacing) {
            super(0, 0);
            this.horizontalSpacing = horizontalSpacing;
            this.verticalSpacing = verticalSpacing;
        }
    }
}

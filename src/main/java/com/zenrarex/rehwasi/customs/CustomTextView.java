package com.zenrarex.rehwasi.customs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.resources.AttrIds;

/**
 * TextView that styles the first case-insensitive occurrence of a match, or the whole text, from
 * XML attributes.
 */
public class CustomTextView extends AppCompatTextView {

    @SuppressLint("Recycle")
    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The numeric indices read below are positions within AttrIds.styleableIds.
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, AttrIds.styleableIds);

        // Without a match attribute, the whole current text becomes the match.
        String match = styledAttributes.getString(5) == null ?
                getText().toString() : styledAttributes.getString(5);

        int color = styledAttributes.getColor(1, Color.BLACK);

        String styleName = styledAttributes.getString(4) == null ?
                        getText().toString() : styledAttributes.getString(4);

        // Only "BOLD" and "ITALIC" (any case) are recognised; anything else is normal style.
        int style = styleName.equalsIgnoreCase("BOLD") ? Typeface.BOLD :
                        styleName.equalsIgnoreCase("ITALIC") ? Typeface.ITALIC :
                                Typeface.NORMAL;

        // Defaults to the current text size, in sp as the attribute gives it, when it is not set.
        float textSize = styledAttributes.getFloat(6, getTextSize() / getResources().getDisplayMetrics().scaledDensity);

        boolean styleWhole = styledAttributes.getBoolean(0, false);

        // Highlight Matching text with proper color and styling
        highlightMatch(match, color, style, textSize, styleWhole);

    }

    /**
     * Use this method to highlight specific text.
     * @param textToHighlight is the word to highlight
     * @param colorTextToHighlight is the color of highlighted text
     * @param style is the style of text which we want to apply for particular word
     * @param textSize is the size required for text
     * @param styleWhole is set true if we want to apply this styling for whole text view
     */
    public void highlightMatch(String textToHighlight, int colorTextToHighlight, int style, float textSize, boolean styleWhole) {
        String fulltext = getText().toString();
        String subtext = textToHighlight;

        String lowerCaseFull = fulltext.toLowerCase();

        // Matching ignores case. Only the first occurrence is styled, and with styleWhole set the
        // span path is skipped entirely.
        if (lowerCaseFull.contains(subtext.toLowerCase()) && !styleWhole) {

            int startPos = lowerCaseFull.indexOf(subtext.toLowerCase());
            // The end is start plus the match length. For example, "Hi" found at 6 covers
            // characters 6 to 7.
            int endPos = startPos + subtext.length();
            SpannableString spanText = new SpannableString(fulltext);

            spanText.setSpan(new ForegroundColorSpan(colorTextToHighlight), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The size is passed as dip because the second argument is true.
            spanText.setSpan(new AbsoluteSizeSpan((int) textSize, true), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spanText.setSpan(new StyleSpan(style), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            setText(spanText);

        } else if (styleWhole){
            setTextColor(colorTextToHighlight);
            setTypeface(getTypeface(), style);
            setTextSize(textSize);
        }

    }

    /**
     * Use this method to directly style the TextView
     * @param color is the color of text we want to apply
     */
    public void setCustomTextStyle(int color) {
        // Uses the whole text as the match and styleWhole true, so color and style apply to the
        // entire view. The size stays the current one, in sp.
        highlightMatch(getText().toString(), color, Typeface.NORMAL, getTextSize() / getResources().getDisplayMetrics().scaledDensity, true);
    }

}

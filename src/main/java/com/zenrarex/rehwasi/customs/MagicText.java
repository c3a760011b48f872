/*
 * Builds styled text from XML attributes. The constructor reads the attributes into fields and
 * splits the list attributes. It then either hands a single match to applySpans or loops over the
 * split matches itself, and both paths set the result as a SpannableString. The string "null"
 * marks an attribute that was not given. Each match is found case-insensitively, and only its
 * first occurrence is styled.
 */
package com.zenrarex.rehwasi.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.resources.AttrIds;

/**
 * TextView that styles parts of its source text: either a single match, or several
 * matches separated by "|" with their colors, sizes and styles separated the same way.
 * Styles accept only "Bold" and "Italic"; sizes are plain numbers in sp.
 */

public class MagicText extends AppCompatTextView {

    /**
     * textSize and the sizes list are in sp; pixelSize holds the last size converted to pixels.
     */
    public int textColor, textSize, pixelSize;
    public String sourceText, matchesAttr, colorsAttr, sizesAttr, stylesAttr, textStyle, matchText;
    public String[] matches, colors, sizes, styles;
    public SpannableString spannable;
    /**
     * Start and end of the span being applied in the multi-match loop; spanStart is -1 when a
     * match is absent.
     */
    public int spanStart = 0, spanEnd = 0;

    public MagicText(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);

        // Sets the literal string "null" as the unset marker that all later checks compare
        // against. Only attributes present in XML overwrite it.
        textStyle = matchText = colorsAttr = sizesAttr = stylesAttr = matchesAttr = "null";

        // Obtain attributes values.
        TypedArray attr = context.obtainStyledAttributes(attributeSet, AttrIds.colorIds);
        int count = attr.getIndexCount();

        for (int i = 0; i < count; i++) {
            int currentAttr = attr.getIndex(i);
            // The cases are indices into the AttrIds.colorIds array, as returned by getIndex; any
            // other index is ignored.
            switch (currentAttr) {
                case 0:
                    textColor = attr.getColor(currentAttr, 0);
                    break;
                case 1:
                    colorsAttr = attr.getString(currentAttr);
                    break;
                case 2:
                    sizesAttr = attr.getString(currentAttr);
                    break;
                case 3:
                    stylesAttr = attr.getString(currentAttr);
                    break;
                case 4:
                    matchesAttr = attr.getString(currentAttr);
                    break;
                case 5:
                    // Read as a plain int in sp; 0 means no size span.
                    textSize = attr.getInt(currentAttr, 0);
                    break;
                case 6:
                    textStyle = attr.getString(currentAttr);
                    break;
                case 7:
                    matchText = attr.getString(currentAttr);
                    break;
                case 8:
                    sourceText = attr.getString(currentAttr);
                    break;
                default:
                    break;
            }
        }

        String colorsAttribute = colorsAttr;
        String sizesAttribute = sizesAttr;
        String stylesAttribute = stylesAttr;
        String matchesAttribute = matchesAttr;

        // The lists are split only when matches are given. An unset list splits into the single
        // element "null", which is why the checks below test the raw attribute and not the array.
        if (!matchesAttribute.equals("null")) {
            // Prepare data arrays for specific values.
            matches = matchesAttribute.split("\\|");
            colors = colorsAttribute.split("\\|");
            styles = stylesAttribute.split("\\|");
            sizes = sizesAttribute.split("\\|");
        }

        if (matches == null) {
            // Single match when no "|" separated matches are given.

            applySpans(sourceText, textColor, textSize, textStyle, matchText);
            // The TypedArray is recycled separately in each branch.
            attr.recycle();

        } else {

            // Intialized and Prepare values for multiple spans.
            String text = sourceText;
            String[] textColor = colors;
            String[] textSize = sizes;
            String[] textStyle = styles;
            String[] textMatch = matches;
            // The single-value attributes act as fallbacks for every match whose list attribute is
            // unset.
            int matchColor = this.textColor;
            int matchSize = this.textSize;
            String matchStyle = this.textStyle;

            // Try to span string after We had all spanning values.
            spannable = new SpannableString(text);

            for (int i = 0; i < textMatch.length; i++) {
                // The search ignores case and surrounding spaces and finds only the first
                // occurrence of each match. A match that does not occur gets no span.
                spanStart = text.toLowerCase().indexOf(textMatch[i].toLowerCase().trim());
                // The end uses the trimmed match length, so a match written as " World" spans just
                // the five letters of World.
                spanEnd = spanStart + textMatch[i].trim().length();
                if (spanStart < 0) {
                    continue;
                }

                if (!colorsAttr.equals("null")) {
                    try {
                        // Example: matches "Hello|World" with colors "#FF0000" colors Hello red.
                        // World's color lookup is out of bounds and is caught, so World gets no
                        // color, and it does not fall back to the single color.
                        spannable.setSpan(new ForegroundColorSpan(Color.parseColor(textColor[i].trim())),
                                spanStart, spanEnd, 0);
                    }catch (ArrayIndexOutOfBoundsException e){

                    }
                } else {
                    if (matchColor != 0) {
                        spannable.setSpan(new ForegroundColorSpan(matchColor),
                                spanStart, spanEnd, 0);
                    }
                }

                if (!sizesAttr.equals("null")) {
                    try {
                        // Converts sp to pixels with the display's scaled density; 18 sp at a
                        // scaled density of 2 gives 36 pixels.
                        pixelSize = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(textSize[i].trim()),
                                getContext().getResources().getDisplayMetrics());
                        spannable.setSpan(new AbsoluteSizeSpan(pixelSize), spanStart, spanEnd, 0);
                    } catch (ArrayIndexOutOfBoundsException e) {

                    }
                } else {
                    if (matchSize != 0) {
                        pixelSize = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_SP, matchSize,
                                getContext().getResources().getDisplayMetrics());
                        spannable.setSpan(new AbsoluteSizeSpan(pixelSize), spanStart, spanEnd, 0);
                    }
                }

                if (!stylesAttr.equals("null")) {
                    try {
                        // Style names are trimmed and compared case-sensitively. Anything other
                        // than Bold or Italic adds no style span.
                        if (textStyle[i].trim().equals("Bold")) {
                            spannable.setSpan(new StyleSpan(Typeface.BOLD), spanStart, spanEnd, 0);
                        } else if (textStyle[i].trim().equals("Italic")) {
                            spannable.setSpan(new StyleSpan(Typeface.ITALIC), spanStart, spanEnd, 0);
                        }
                    } catch (ArrayIndexOutOfBoundsException e) {

                    }
                } else {
                    if (!matchStyle.equals("null")) {
                        if (matchStyle.trim().equals("Bold")) {
                            spannable.setSpan(new StyleSpan(Typeface.BOLD), spanStart, spanEnd, 0);
                        } else if (matchStyle.trim().equals("Italic")) {
                            spannable.setSpan(new StyleSpan(Typeface.ITALIC), spanStart, spanEnd, 0);
                        }
                    }
                }
            }
            // Sets the spanned source text, replacing the text the view was inflated with.
            super.setText(spannable, TextView.BufferType.SPANNABLE);

            // Free Resources.
            attr.recycle();
        }
    }

    // Apply Spans to Text.
    public void applySpans(String text, int color, int size, String style, String match) {

        // Try to span string after We had all spanning values.
        spannable = new SpannableString(text);

        // Without a match, or when it does not occur, the source text is shown without spans.
        if (!match.equals("null") && text.toLowerCase().contains(match.toLowerCase())) {

            // Single-match path. Unlike the loop above, neither the match nor the style name is
            // trimmed.
            int spanStart;
            int spanEnd;

            spanStart = text.toLowerCase().indexOf(match.toLowerCase());
            spanEnd = spanStart + match.length();

            // A color or size of 0 means unset, so no span is added for it.
            if (color != 0) {
                spannable.setSpan(new ForegroundColorSpan(color),
                        spanStart, spanEnd, 0);
            }

            if (size != 0) {
                pixelSize = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, size,
                        getContext().getResources().getDisplayMetrics());
                spannable.setSpan(new AbsoluteSizeSpan(pixelSize), spanStart, spanEnd, 0);
            }
            if (!style.equals("null")) {
                if (style.equals("Bold")) {
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), spanStart, spanEnd, 0);
                } else if (style.equals("Italic")) {
                    spannable.setSpan(new StyleSpan(Typeface.ITALIC), spanStart, spanEnd, 0);
                }
            }
        }

        // Runs whether or not a match was found, so the source text replaces the inflated text in
        // both cases.
        super.setText(spannable, TextView.BufferType.SPANNABLE);
    }

}

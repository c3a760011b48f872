/*
 * Builds the custom text views straight from attribute sets and checks the spans they put on their
 * text. MagicText colors each listed match only where it occurs in the source text. CustomTextView
 * keeps its size as a dip AbsoluteSizeSpan that matches its text size. Both tests use one plain
 * Activity built at field setup.
 */
package com.zenrarex.rehwasi.customs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.zenrarex.rehwasi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The text views the layouts declare, built from their attributes as the layout inflater builds them. */
@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {

    /**
     * Any started Activity gives the views a themed context and display metrics.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Returns every span of the given type over the whole text.
     */
    private static Object[] spans(Spanned text, Class<?> type) {
        return text.getSpans(0, text.length(), type);
    }

    @Test
    public void magicTextStylesOnlyTheMatchesThatOccur() {
        // The matches are split on "|" with spaces trimmed, and colors pair with matches by
        // position.
        MagicText several = new MagicText(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.sourceText, "Pay now or later")
                .addAttribute(R.attr.matches, "soon | later")
                .addAttribute(R.attr.colors, "#ff0000|#00ff00").build());
        Spanned text = (Spanned) several.getText();
        Object[] colored = spans(text, ForegroundColorSpan.class);
        assertEquals(1, colored.length);
        // "later" begins after the 11 characters of "Pay now or " and ends at 16, so only that
        // range is red. "soon" does not occur, so it gets no span.
        assertEquals(11, text.getSpanStart(colored[0]));
        assertEquals(16, text.getSpanEnd(colored[0]));

        MagicText single = new MagicText(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.sourceText, "Pay now")
                .addAttribute(R.attr.matchText, "later")
                .addAttribute(R.attr.textColor, "#ff0000").build());
        // When the single match is missing, the text is left unchanged and carries no span.
        assertEquals("Pay now", single.getText().toString());
        assertEquals(0, spans((Spanned) single.getText(), ForegroundColorSpan.class).length);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void customTextViewKeepsItsOwnTextSize() {
        CustomTextView view = new CustomTextView(activity, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.text, "Hello").build());
        AbsoluteSizeSpan size = (AbsoluteSizeSpan) spans((Spanned) view.getText(), AbsoluteSizeSpan.class)[0];
        assertTrue(size.getDip());
        // At xhdpi the density is 2, so a 14 dip span should match a text size of about 28 px,
        // within 1 px.
        assertEquals(view.getTextSize(), size.getSize() * activity.getResources().getDisplayMetrics().density, 1f);
    }
}

package app.resources;

import com.zenrarex.rehwasi.R;

/**
 * Attribute ids for obtainStyledAttributes. styleableIds holds literal id values, which do not
 * update if generated resource ids change; colorIds holds MagicText's attributes.
 */
public final class AttrIds {
    public static final int[] styleableIds = { 2130968624, 2130968743, 2130968981, 2130969172, 2130969198, 2130969200, 2130969265 };
    public static final int[] colorIds = { R.attr.textColor, R.attr.colors, R.attr.sizes, R.attr.styles, R.attr.matches, R.attr.textSize, R.attr.textStyle, R.attr.matchText, R.attr.sourceText };
}

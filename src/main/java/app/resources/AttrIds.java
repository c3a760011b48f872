package app.resources;

/**
 * Literal id values. They do not update if generated resource ids change.
 */
public final class AttrIds {
    public static final int[] styleableIds = { 2130968624, 2130968743, 2130968981, 2130969172, 2130969198, 2130969200, 2130969265 };
    public static final int[] colorIds = { 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079 };
}

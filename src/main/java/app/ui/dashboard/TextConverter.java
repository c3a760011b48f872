package app.ui.dashboard;

/**
 * Turns one item of a dashboard list into the text that is shown for it.
 */
public interface TextConverter {
    String convert(Object obj);
}

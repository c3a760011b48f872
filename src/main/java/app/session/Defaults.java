/*
 * Holds one shared constant, DEFAULT_VALUE, fixed at 1.
 */
package app.session;

public class Defaults {
    public static final Integer DEFAULT_VALUE = 1;

}

/*
 * Callback that reports a picked number as an int position.
 */
package app.session;

public interface IntListener {
    void onNumberPicked(int position);
}

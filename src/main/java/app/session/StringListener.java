package app.session;

public interface StringListener {
    /**
     * Single-method callback receiving the new value; it can be supplied as a lambda.
     */
    void onValueChanged(String value);
}

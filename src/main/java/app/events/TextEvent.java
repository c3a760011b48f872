/*
 * Event carrying one string, stored exactly as given, including null.
 */
package app.events;

public class TextEvent implements Event {
    public String text;

    public TextEvent(String text) {
        this.text = text;
    }
}

/*
 * Event with no fields; only its class tells receivers apart.
 */
package app.events;

public class ChangeEvent implements Event {
    public ChangeEvent() {
    }
}

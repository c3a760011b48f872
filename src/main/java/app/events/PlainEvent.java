/*
 * Event with no fields, identified only by being this class.
 */
package app.events;

public class PlainEvent implements Event {
    public PlainEvent() {
    }
}

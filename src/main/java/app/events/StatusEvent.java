/*
 * Event with no fields; its class alone sets it apart.
 */
package app.events;

public class StatusEvent implements Event {
    public StatusEvent() {
    }
}

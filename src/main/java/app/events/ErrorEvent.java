/*
 * Event carrying no data; receivers recognise it by class alone.
 */
package app.events;

public class ErrorEvent implements Event {
    public ErrorEvent() {
    }
}

/*
 * Common marker type for every event class, declaring no methods.
 */
package app.events;

public interface Event {

}

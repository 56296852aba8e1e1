/*
 * Extends BaseEvent without declaring any members of its own.
 */
package unnamed;

public interface EventMarker extends BaseEvent {
}

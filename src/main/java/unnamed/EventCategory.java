/*
 * Enum with a single EVENTS constant.
 */
package unnamed;

public enum EventCategory
{
    EVENTS;

    private EventCategory()
    {
    }
}

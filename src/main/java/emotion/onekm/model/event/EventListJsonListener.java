/*
 * Callback that receives the parsed events from EventListJsonHandler.
 */
package emotion.onekm.model.event;

import java.util.ArrayList;

public interface EventListJsonListener {
    void call(ArrayList<EventInfo> events);
}

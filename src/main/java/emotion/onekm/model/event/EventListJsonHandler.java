package emotion.onekm.model.event;

import java.util.ArrayList;

import unnamed.ErrorAlertable;
import unnamed.d14;
import unnamed.f04;
import unnamed.p04;
import unnamed.qz3;
import unnamed.u14;

/**
 * Reads result.items and hands the EventInfo list to the listener; parse returns isError at every
 * exit.
 */
public class EventListJsonHandler extends ErrorAlertable {
    EventListJsonListener eventListJsonListener;

    public EventListJsonHandler(EventListJsonListener eventListJsonListener) {
        this.eventListJsonListener = eventListJsonListener;
    }

    @Override
    public boolean parse(String strJson) throws u14, p04, d14 {
        super.parse(strJson);

        // Root is checked before isError; if either check fails, the listener is never called.
        if (!checkJsonObject(root) || isError) {
            return isError;
        }

        f04 result = root.f().n("result");
        // A missing result ends parsing without calling the listener.
        if (result == null)
            return isError;
        f04 item = result.f().n("items");

        if (!checkJsonArray(item)) {
            return isError;
        }

        qz3 jsonArray = item.e();
        ArrayList<EventInfo> events = new ArrayList<>();
        // Each element is cast to f04; an items array that passes the check but is empty still
        // reaches the listener as an empty list.
        for (Object el : jsonArray.a) {
            events.add(gson.fromJson((f04) el, EventInfo.class));
        }
        eventListJsonListener.call(events);

        return isError;
    }
}

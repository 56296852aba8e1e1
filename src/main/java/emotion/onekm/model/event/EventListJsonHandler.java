/*
 * Turns a JSON event-list response into EventInfo objects and hands them to the listener given at
 * construction. After the inherited parse, it walks from root to result to items. At the first
 * level that is missing or of the wrong type, it stops and returns isError. Only a walk that
 * reaches items calls the listener.
 */
package emotion.onekm.model.event;

import java.util.ArrayList;

import unnamed.ErrorAlertable;
import com.google.gson.JsonParseException;
import unnamed.ChatMessageData;
import com.google.gson.JsonIOException;
import unnamed.JsonArray;
import com.google.gson.JsonSyntaxException;

public class EventListJsonHandler extends ErrorAlertable {
    EventListJsonListener eventListJsonListener;

    public EventListJsonHandler(EventListJsonListener eventListJsonListener) {
        this.eventListJsonListener = eventListJsonListener;
    }

    @Override
    public boolean parse(String strJson) throws JsonSyntaxException, JsonIOException, JsonParseException {
        // Must run first, since root, isError and gson are read below.
        super.parse(strJson);

        if (!checkJsonObject(root) || isError) {
            return isError;
        }

        // A missing result key returns here without calling the listener.
        ChatMessageData result = root.getAsJsonObject().get("result");
        if (result == null)
            return isError;
        ChatMessageData item = result.getAsJsonObject().get("items");

        if (!checkJsonArray(item)) {
            return isError;
        }

        JsonArray jsonArray = item.getAsJsonArray();
        ArrayList<EventInfo> events = new ArrayList<>();
        // Each element is cast to ChatMessageData; an items array that passes the check but is empty still
        // reaches the listener as an empty list.
        for (Object el : jsonArray) {
            events.add(gson.fromJson((ChatMessageData) el, EventInfo.class));
        }
        eventListJsonListener.call(events);

        return isError;
    }
}

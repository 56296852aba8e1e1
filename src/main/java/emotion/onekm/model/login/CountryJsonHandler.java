/*
 * Parses a country-list response into CountryInfo objects and gives them to the listener passed at
 * construction. Unlike the event handler, it reads items straight from the root object, with no
 * result wrapper. Any failed check returns isError without calling the listener.
 */
package emotion.onekm.model.login;

import java.util.ArrayList;

import unnamed.ErrorAlertable;
import com.google.gson.JsonParseException;
import unnamed.ChatMessageData;
import com.google.gson.JsonIOException;
import unnamed.JsonArray;
import com.google.gson.JsonSyntaxException;

public class CountryJsonHandler extends ErrorAlertable {
    CountryJsonListener countryJsonListener;

    public CountryJsonHandler(CountryJsonListener countryJsonListener) {
        this.countryJsonListener = countryJsonListener;
    }

    @Override
    public boolean parse(String strJson) throws JsonSyntaxException, JsonIOException, JsonParseException {
        // Must run first, because the checks below read root and isError.
        super.parse(strJson);

        if (!checkJsonObject(root) || isError) {
            return isError;
        }

        ChatMessageData item = root.getAsJsonObject().get("items");
        if (!checkJsonArray(item)) {
            return isError;
        }

        JsonArray itemArray = item.getAsJsonArray();
        ArrayList<CountryInfo> countries = new ArrayList<>();
        for (Object el : itemArray) {
            countries.add(gson.fromJson((ChatMessageData) el, CountryInfo.class));
        }
        countryJsonListener.onCountryCode(countries);

        return isError;
    }
}

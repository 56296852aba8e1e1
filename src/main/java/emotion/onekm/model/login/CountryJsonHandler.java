package emotion.onekm.model.login;

import java.util.ArrayList;

import unnamed.ErrorAlertable;
import unnamed.d14;
import unnamed.f04;
import unnamed.p04;
import unnamed.qz3;
import unnamed.u14;

/**
 * Reads items straight from the root, not from a result object as the event handler does.
 */
public class CountryJsonHandler extends ErrorAlertable {
    CountryJsonListener countryJsonListener;

    public CountryJsonHandler(CountryJsonListener countryJsonListener) {
        this.countryJsonListener = countryJsonListener;
    }

    @Override
    public boolean parse(String strJson) throws u14, p04, d14 {
        super.parse(strJson);

        if (!checkJsonObject(root) || isError) {
            return isError;
        }

        f04 item = root.f().n("items");
        if (!checkJsonArray(item)) {
            return isError;
        }

        qz3 itemArray = item.e();
        ArrayList<CountryInfo> countries = new ArrayList<>();
        // An empty items array still reaches the listener as an empty list; early exits never call
        // it.
        for (Object el : itemArray.a) {
            countries.add(gson.fromJson((f04) el, CountryInfo.class));
        }
        countryJsonListener.onCountryCode(countries);

        return isError;
    }
}

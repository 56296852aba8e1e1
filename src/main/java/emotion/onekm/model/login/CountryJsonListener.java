/*
 * Callback that receives the country list built by CountryJsonHandler.
 */
package emotion.onekm.model.login;

import java.util.ArrayList;

public interface CountryJsonListener {
    void onCountryCode(ArrayList<CountryInfo> countries);
}

/*
 * Holds the application context, two maps for consent flags and consent values that start empty,
 * and a static list of five preference keys. Four keys hold per-purpose consent statuses and one
 * holds whether GDPR applies.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ConsentInfoStore{
    public static final ImmutableArray consentKeys;
    public final HashMap consentFlags = new HashMap();
    public final HashMap consentValues = new HashMap();
    public final Context context;

   static {
      consentKeys = ImmutableArray.of(5, new Object[]{"UMP_CoMoAdStoragePurposeConsentStatus", "UMP_CoMoAdUserDataPurposeConsentStatus", "UMP_CoMoAdPersonalizationPurposeConsentStatus", "UMP_CoMoAnalyticsStoragePurposeConsentStatus", "IABTCF_gdprApplies"});
   }

   public ConsentInfoStore(Context applicationContext) {
      this.context = applicationContext;
   }
   
}

/*
 * Builds each terms screen directly with Robolectric and checks what it loads into its WebView.
 * The first test clicks each list row and takes the intent it started from the shadow. It builds
 * the detail page from that intent and compares its title and last loaded URL with parallel
 * arrays. The second test opens the web page screen through WebActivity.startActivity from a bare
 * host activity.
 */
package emotion.onekm.terms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import emotion.onekm.R;
import emotion.onekm.start.OnScreen;
import emotion.onekm.ui.common.CommonWebViewActivity;
import emotion.onekm.ui.terms.AppTermsDetailActivity;
import emotion.onekm.ui.terms.AppTermsListActivity;
import emotion.onekm.ui.terms.AppTermsUtils;
import unnamed.WebActivity;

/** The settings' terms list: each row opens its page, which loads its own document; a terms link opened in the web page screen loads as given. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTermsPagesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eachRowOpensItsDocument() throws Exception {
        Activity list = Robolectric.buildActivity(AppTermsListActivity.class, new Intent(app, AppTermsListActivity.class)).setup().get();
        // Index i pairs a row with the title and document its page must show; for example, i = 1
        // pairs privacyTextView with app_privacy_policy and PRIVACY_POLICY_URL_KO.
        int[] rows = {R.id.tosTextView, R.id.privacyTextView, R.id.locationTextView};
        int[] titles = {R.string.app_terms_of_service, R.string.app_privacy_policy, R.string.app_terms_and_conditios_of_location};
        String[] documents = {AppTermsUtils.TERMS_OF_USE_URL_KO, AppTermsUtils.PRIVACY_POLICY_URL_KO, AppTermsUtils.LOCATION_URL_KO};
        OnScreen.save(list, "AppTermsList");
        for (int i = 0; i < rows.length; i++) {
            OnScreen.click(list.findViewById(rows[i]));
            // getNextStartedActivity removes the intent from the shadow's queue, so each round
            // sees only what its own click started; a click that starts nothing gives null, and
            // the next line fails.
            Intent intent = shadowOf(list).getNextStartedActivity();
            assertEquals(AppTermsDetailActivity.class.getName(), intent.getComponent().getClassName());
            Activity page = Robolectric.buildActivity(AppTermsDetailActivity.class, intent).setup().get();
            assertEquals(app.getString(titles[i]), ((TextView) page.findViewById(R.id.titleTextView)).getText().toString());
            // Robolectric's WebView fetches nothing; the shadow only records the URL last passed
            // to it.
            assertEquals(documents[i], shadowOf((WebView) page.findViewById(R.id.detailWebView)).getLastLoadedUrl());
        }
    }

    @Test
    public void aSecureTermsLinkLoadsOverItsOwnScheme() {
        // A plain Activity is enough as host, because only the intent it starts is used.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.startActivity(host, AppTermsUtils.TERMS_OF_USE_URL_KO); // as the subscription sheet's terms link
        Activity page = Robolectric.buildActivity(CommonWebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Exact equality, so any rewrite of the URL before loading fails the test.
        assertEquals(AppTermsUtils.TERMS_OF_USE_URL_KO, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}

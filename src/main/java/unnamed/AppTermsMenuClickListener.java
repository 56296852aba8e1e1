/*
 * Handles one click on the terms list screen, doing whatever the action byte fixed at construction
 * selects. The three document entries all start AppTermsDetailActivity and differ only in the
 * string resource id sent as the titleResId extra. The back entry goes through the activity's
 * back-press dispatcher, so any registered back callbacks run first.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.oss.licenses.v2.OssLicensesMenuActivity;

import emotion.onekm.R;
import emotion.onekm.ui.terms.AppTermsDetailActivity;
import emotion.onekm.ui.terms.AppTermsListActivity;

public final class AppTermsMenuClickListener implements View.OnClickListener {
    /**
     * 0 goes back, 1 to 3 pick the document, and any other value, not only one more, falls through
     * to the licenses branch.
     */
    public final byte action;
    public final AppTermsListActivity activity;

    public AppTermsMenuClickListener(AppTermsListActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch(action){
            case 0:
                int stability=AppTermsListActivity.stability;
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                stability = AppTermsListActivity.stability;
                Intent termsIntent = new Intent(activity, AppTermsDetailActivity.class);
                // The extra carries the int resource id, not the resolved text, so the detail
                // screen has to resolve it.
                termsIntent.putExtra("titleResId", R.string.app_terms_of_service);
                activity.startActivity(termsIntent);
                break;
            case 2:
                stability = AppTermsListActivity.stability;
                Intent privacyIntent = new Intent(activity, AppTermsDetailActivity.class);
                privacyIntent.putExtra("titleResId", R.string.app_privacy_policy);
                activity.startActivity(privacyIntent);
                break;
            case 3:
                stability = AppTermsListActivity.stability;
                Intent locationIntent = new Intent(activity, AppTermsDetailActivity.class);
                locationIntent.putExtra("titleResId", R.string.app_terms_and_conditios_of_location);
                activity.startActivity(locationIntent);
                break;
            default:
                stability=AppTermsListActivity.stability;
                String title=activity.getString(R.string.app_open_source_lisence);
                // The title is read from resources and stored in the static field before
                // startActivity, so it is already set when the licenses screen starts.
                OssLicensesMenuActivity.a= title;

                activity.startActivity(new Intent(activity, OssLicensesMenuActivity.class));
        }
    }
}

/*
 * Shows one ad's detail screen: takes the ad and point name from the launching Intent, uses the
 * ad's title as the screen title, and hosts a fragment built from both.
 */
package kr.mibemex.offerwall_sdk.screens.ads.big;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kr.mibemex.offerwall_sdk.data.AdData;
import kr.mibemex.offerwall_sdk.screens.SingleFragmentActivity;

public class BigAdDetailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment(Bundle instance) {
        Intent intent = getIntent();
        // The launching Intent must carry the ad under this key, because its title is read below.
        AdData adData = intent.getParcelableExtra("bundle_key_ad_data");
        String pointName = intent.getStringExtra("bundle_key_point_name");

        setTitle(adData.getTitle());
        return BigAdDetailFragment.newInstance(adData, pointName);
    }
}

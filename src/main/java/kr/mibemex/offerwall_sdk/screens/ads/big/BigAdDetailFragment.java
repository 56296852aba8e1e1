package kr.mibemex.offerwall_sdk.screens.ads.big;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import kr.mibemex.offerwall_sdk.data.AdData;

/**
 * Stand-in for the offerwall's ad detail page (an outside ad service): it shows the ad's title and
 * the name of the points it would give, and offers no participation.
 */
public class BigAdDetailFragment extends Fragment {
    private static final String ARG_AD_DATA = "bundle_key_ad_data";
    private static final String ARG_POINT_NAME = "bundle_key_point_name";

    public static BigAdDetailFragment newInstance(AdData adData, String pointName) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_AD_DATA, adData);
        args.putString(ARG_POINT_NAME, pointName);
        BigAdDetailFragment fragment = new BigAdDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AdData adData = requireArguments().getParcelable(ARG_AD_DATA);
        String pointName = requireArguments().getString(ARG_POINT_NAME);
        TextView text = new TextView(inflater.getContext());
        text.setText(adData.getTitle() + (pointName == null ? "" : "\n" + pointName));
        return text;
    }
}

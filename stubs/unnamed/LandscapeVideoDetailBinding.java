package unnamed;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import co.vellezo.offerwall.base.ui.view.AOTextView;

import emotion.onekm.R;

/**
 * Stand-in for the offerwall SDK's view binding of ao_activity_landscape_video_detail, the
 * landscape video ad detail screen: the views the screen binds, looked up in the inflated layout.
 */
public final class LandscapeVideoDetailBinding implements ViewBinding {
    private final FrameLayout root;
    public final NestedScrollView scrollView;
    public final AOTextView title;
    public final AOTextView subtitle;
    public final AOTextView eventNotice;
    public final AOTextView eventNoticeDetail;
    public final FrameLayout container;
    public final ImageView eventNoticeImage;
    public final AOTextView thirdPartyConsent;

    private LandscapeVideoDetailBinding(FrameLayout root) {
        this.root = root;
        scrollView = root.findViewById(R.id.ao_landscape_scroll_view);
        title = root.findViewById(R.id.ao_landscape_title);
        subtitle = root.findViewById(R.id.ao_landscape_subtitle);
        eventNotice = root.findViewById(R.id.ao_landscape_event_notice);
        eventNoticeDetail = root.findViewById(R.id.ao_landscape_event_notice_detail);
        container = root.findViewById(R.id.ao_landscape_event_image_container);
        eventNoticeImage = root.findViewById(R.id.ao_landscape_event_notice_image);
        thirdPartyConsent = root.findViewById(R.id.ao_landscape_third_party_consent);
    }

    public static LandscapeVideoDetailBinding inflate(LayoutInflater inflater) {
        return new LandscapeVideoDetailBinding((FrameLayout) inflater.inflate(R.layout.ao_activity_landscape_video_detail, null, false));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}

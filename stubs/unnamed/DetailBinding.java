package unnamed;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import co.vellezo.offerwall.base.ui.view.AOTextView;

import emotion.onekm.R;

/**
 * Stand-in for the offerwall SDK's view binding of ao_activity_detail, the (non-video) ad detail
 * screen: the views the screen binds, looked up in the inflated layout.
 */
public final class DetailBinding implements ViewBinding {
    private final FrameLayout root;
    public final ImageView coverImage;
    public final AOTextView title;
    public final AOTextView subtitle;
    public final AOTextView eventNotice;
    public final FrameLayout eventImageContainer;
    public final ImageView eventNoticeImage;
    public final AOTextView noticeDetail;
    public final AOTextView thirdPartyConsent;

    private DetailBinding(FrameLayout root) {
        this.root = root;
        coverImage = root.findViewById(R.id.ao_detail_cover_image);
        title = root.findViewById(R.id.ao_detail_title);
        subtitle = root.findViewById(R.id.ao_detail_subtitle);
        eventNotice = root.findViewById(R.id.ao_detail_event_notice);
        eventImageContainer = root.findViewById(R.id.ao_detail_event_image_container);
        eventNoticeImage = root.findViewById(R.id.ao_detail_event_notice_image);
        noticeDetail = root.findViewById(R.id.ao_detail_notice_detail);
        thirdPartyConsent = root.findViewById(R.id.ao_detail_third_party_consent);
    }

    public static DetailBinding inflate(LayoutInflater inflater) {
        return new DetailBinding((FrameLayout) inflater.inflate(R.layout.ao_activity_detail, null, false));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}

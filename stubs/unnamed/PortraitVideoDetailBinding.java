package unnamed;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import co.vellezo.offerwall.base.ui.view.AOTextView;

import emotion.onekm.R;

/**
 * Stand-in for the offerwall SDK's view binding of ao_activity_portrait_video_detail, the portrait
 * video ad detail screen: the views the screen binds, looked up in the inflated layout.
 */
public final class PortraitVideoDetailBinding implements ViewBinding {
    private final FrameLayout root;
    public final AOTextView title;
    public final AOTextView subtitle;
    public final AOTextView detailInfo;

    private PortraitVideoDetailBinding(FrameLayout root) {
        this.root = root;
        title = root.findViewById(R.id.ao_portrait_title);
        subtitle = root.findViewById(R.id.ao_portrait_subtitle);
        detailInfo = root.findViewById(R.id.ao_portrait_detail_info);
    }

    public static PortraitVideoDetailBinding inflate(LayoutInflater inflater) {
        return new PortraitVideoDetailBinding((FrameLayout) inflater.inflate(R.layout.ao_activity_portrait_video_detail, null, false));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}

/*
 * Binds eight required child views of the activity_say_video_trim layout, including a VideoView
 * and a CustomVideoTimelinePlayView, to typed final fields under a LinearLayout root. inflate
 * creates the tree and calls bind. bind looks each child up by id in a fixed order, casts the
 * root, and passes all of them to the private constructor. A missing child stops the lookups and
 * raises an exception naming its id, so a returned binding has every field set.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

import org.telegram.messenger.CustomVideoTimelinePlayView;

/**
 * Instances come only from bind. getRoot exposes the root, and the other views are public final
 * fields read directly.
 */
public final class ActivitySayVideoTrimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout limit12sLayout;

  @NonNull
  public final LinearLayout limit6sLayout;

  /**
   * Typed as the timeline class from org.telegram.messenger, so the view under this id must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final CustomVideoTimelinePlayView mediaTimelineplayview;

  @NonNull
  public final VideoView mediaVideoview;

  @NonNull
  public final ImageView playImageview;

  @NonNull
  public final TextView topCenterTextview;

  @NonNull
  public final ImageView topLeftImageview;

  @NonNull
  public final TextView topRightTextview;

  /**
   * Stores the references that bind found; it performs no lookups or checks.
   */
  private ActivitySayVideoTrimBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout limit12sLayout, @NonNull LinearLayout limit6sLayout,
      @NonNull CustomVideoTimelinePlayView mediaTimelineplayview, @NonNull VideoView mediaVideoview,
      @NonNull ImageView playImageview, @NonNull TextView topCenterTextview,
      @NonNull ImageView topLeftImageview, @NonNull TextView topRightTextview) {
    this.rootView = rootView;
    this.limit12sLayout = limit12sLayout;
    this.limit6sLayout = limit6sLayout;
    this.mediaTimelineplayview = mediaTimelineplayview;
    this.mediaVideoview = mediaVideoview;
    this.playImageview = playImageview;
    this.topCenterTextview = topCenterTextview;
    this.topLeftImageview = topLeftImageview;
    this.topRightTextview = topRightTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySayVideoTrimBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySayVideoTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when the caller asked to attach, so the inflater
    // returns this layout's root rather than the parent. The addView below does the attaching,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_say_video_trim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySayVideoTrimBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // The lookups run in this order and stop at the first null, so id names the earliest absent
    // view. For example, with both media_videoview and top_right_textview absent, media_videoview
    // is reported.
    missingId: {
      id = R.id.limit_12s_layout;
      LinearLayout limit12sLayout = ViewBindings.findChildViewById(rootView, id);
      if (limit12sLayout == null) {
        break missingId;
      }

      id = R.id.limit_6s_layout;
      LinearLayout limit6sLayout = ViewBindings.findChildViewById(rootView, id);
      if (limit6sLayout == null) {
        break missingId;
      }

      id = R.id.media_timelineplayview;
      CustomVideoTimelinePlayView mediaTimelineplayview = ViewBindings.findChildViewById(rootView, id);
      if (mediaTimelineplayview == null) {
        break missingId;
      }

      id = R.id.media_videoview;
      VideoView mediaVideoview = ViewBindings.findChildViewById(rootView, id);
      if (mediaVideoview == null) {
        break missingId;
      }

      id = R.id.play_imageview;
      ImageView playImageview = ViewBindings.findChildViewById(rootView, id);
      if (playImageview == null) {
        break missingId;
      }

      id = R.id.top_center_textview;
      TextView topCenterTextview = ViewBindings.findChildViewById(rootView, id);
      if (topCenterTextview == null) {
        break missingId;
      }

      id = R.id.top_left_imageview;
      ImageView topLeftImageview = ViewBindings.findChildViewById(rootView, id);
      if (topLeftImageview == null) {
        break missingId;
      }

      id = R.id.top_right_textview;
      TextView topRightTextview = ViewBindings.findChildViewById(rootView, id);
      if (topRightTextview == null) {
        break missingId;
      }

      // The root is cast without a check, so bind on a root that is not a LinearLayout throws
      // ClassCastException after all eight children were found.
      return new ActivitySayVideoTrimBinding((LinearLayout) rootView, limit12sLayout, limit6sLayout,
          mediaTimelineplayview, mediaVideoview, playImageview, topCenterTextview, topLeftImageview,
          topRightTextview);
    }
    // Reached only through a break; getResourceName maps the id to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

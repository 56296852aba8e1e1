/*
 * Wraps the activity_setting_alarm layout so callers reach its six child views through typed final
 * fields instead of repeated findViewById calls. Both inflate overloads end in bind, and bind can
 * also be given a tree that was inflated elsewhere. bind looks up each child by id in a fixed
 * order and builds the object only when every lookup succeeds; otherwise it throws, naming the
 * first id that was absent.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

import emotion.onekm.R;

public final class ActivitySettingAlarmBinding implements ViewBinding {
  /**
   * The object bind received, cast to LinearLayout and returned by getRoot, so the layout's root
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View allAlarmReceiveView;

  /**
   * Declared as RippleView from the ripple library; the other five children are plain View, so any
   * view type at those ids is accepted.
   */
  @NonNull
  public final RippleView backRippleView;

  @NonNull
  public final View eventNightView;

  @NonNull
  public final View eventReceiveView;

  @NonNull
  public final View previewTalkView;

  @NonNull
  public final View talkSoundView;

  /**
   * Private so instances come only from bind, which passes a non-null value for every argument.
   */
  private ActivitySettingAlarmBinding(@NonNull LinearLayout rootView,
      @NonNull View allAlarmReceiveView, @NonNull RippleView backRippleView,
      @NonNull View eventNightView, @NonNull View eventReceiveView, @NonNull View previewTalkView,
      @NonNull View talkSoundView) {
    this.rootView = rootView;
    this.allAlarmReceiveView = allAlarmReceiveView;
    this.backRippleView = backRippleView;
    this.eventNightView = eventNightView;
    this.eventReceiveView = eventReceiveView;
    this.previewTalkView = previewTalkView;
    this.talkSoundView = talkSoundView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent and still return
    // the inflated root; with true it would return parent, and bind would then search the wrong
    // tree. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_setting_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingAlarmBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // break missingId skips the return, so the throw below is reached only after a lookup returned
    // null.
    missingId: {
      id = R.id.allAlarmReceiveView;
      View allAlarmReceiveView = ViewBindings.findChildViewById(rootView, id);
      if (allAlarmReceiveView == null) {
        break missingId;
      }

      id = R.id.backRippleView;
      RippleView backRippleView = ViewBindings.findChildViewById(rootView, id);
      if (backRippleView == null) {
        break missingId;
      }

      id = R.id.eventNightView;
      View eventNightView = ViewBindings.findChildViewById(rootView, id);
      if (eventNightView == null) {
        break missingId;
      }

      id = R.id.eventReceiveView;
      View eventReceiveView = ViewBindings.findChildViewById(rootView, id);
      if (eventReceiveView == null) {
        break missingId;
      }

      id = R.id.previewTalkView;
      View previewTalkView = ViewBindings.findChildViewById(rootView, id);
      if (previewTalkView == null) {
        break missingId;
      }

      id = R.id.talkSoundView;
      View talkSoundView = ViewBindings.findChildViewById(rootView, id);
      if (talkSoundView == null) {
        break missingId;
      }

      return new ActivitySettingAlarmBinding((LinearLayout) rootView, allAlarmReceiveView,
          backRippleView, eventNightView, eventReceiveView, previewTalkView, talkSoundView);
    }
    // If eventNightView is absent, the first two lookups pass, id holds R.id.eventNightView, and
    // the message names that resource as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

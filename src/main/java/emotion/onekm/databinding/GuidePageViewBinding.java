/*
 * Binds the guide_page_view layout, whose root also serves as the rlCon container, to fields for a
 * start button, a guide image and two guide texts. inflate passes the new root to bind. bind
 * checks four child ids in order and throws a NullPointerException with the name of the first
 * missing id.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class GuidePageViewBinding implements ViewBinding {
  /**
   * Same object as rlCon; both fields refer to the root that was passed to bind.
   */
  private final RelativeLayout rootView;

  public final Button btnStart;

  public final ImageView ivGuide;

  public final RelativeLayout rlCon;

  public final TextView tvGuide;

  public final TextView tvGuideSub;

  private GuidePageViewBinding(RelativeLayout rootView, Button btnStart, ImageView ivGuide,
      RelativeLayout rlCon, TextView tvGuide, TextView tvGuideSub) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.ivGuide = ivGuide;
    this.rlCon = rlCon;
    this.tvGuide = tvGuide;
    this.tvGuideSub = tvGuideSub;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static GuidePageViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GuidePageViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GuidePageViewBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      // rlCon is the root itself, cast rather than searched for, so it has no null check and never
      // triggers the missing-view exception. A root that is not a RelativeLayout throws
      // ClassCastException here, before tv_guide is looked up.
      RelativeLayout rlCon = (RelativeLayout) rootView;

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_guide_sub;
      TextView tvGuideSub = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideSub == null) {
        break missingId;
      }

      // rootView and rlCon are the same reference, passed twice so that getRoot and rlCon return
      // one view.
      return new GuidePageViewBinding((RelativeLayout) rootView, btnStart, ivGuide, rlCon, tvGuide,
          tvGuideSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

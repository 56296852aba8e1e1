/*
 * Gives typed access to the views of the activity_facetalk layout: two WebRTC SurfaceViewRenderer
 * views, two FrameLayout containers, and a ScrollView with a TextView. inflate builds the tree
 * from the resource and passes its root to bind. bind looks up six children by ID and constructs
 * the binding only when all exist; otherwise it throws with the name of the first missing ID. The
 * root must be a FrameLayout.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

import org.webrtc.SurfaceViewRenderer;

public final class ActivityFacetalkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollView debugScrollview;

  @NonNull
  public final TextView debugTextview;

  @NonNull
  public final FrameLayout exploreContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final SurfaceViewRenderer fullscreenVideoView;

  @NonNull
  public final SurfaceViewRenderer pipVideoView;

  private ActivityFacetalkBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollView debugScrollview, @NonNull TextView debugTextview,
      @NonNull FrameLayout exploreContainer, @NonNull FrameLayout fragmentContainer,
      @NonNull SurfaceViewRenderer fullscreenVideoView, @NonNull SurfaceViewRenderer pipVideoView) {
    this.rootView = rootView;
    this.debugScrollview = debugScrollview;
    this.debugTextview = debugTextview;
    this.exploreContainer = exploreContainer;
    this.fragmentContainer = fragmentContainer;
    this.fullscreenVideoView = fullscreenVideoView;
    this.pipVideoView = pipVideoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFacetalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFacetalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The addView below attaches only on request and needs a non-null parent
    // when it does.
    View root = inflater.inflate(R.layout.activity_facetalk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFacetalkBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The layout IDs use underscores (debug_scrollview) while the matching fields use camelCase
      // (debugScrollview). Renaming an ID in the layout means changing the R.id reference here as
      // well.
      id = R.id.debug_scrollview;
      ScrollView debugScrollview = ViewBindings.findChildViewById(rootView, id);
      if (debugScrollview == null) {
        break missingId;
      }

      id = R.id.debug_textview;
      TextView debugTextview = ViewBindings.findChildViewById(rootView, id);
      if (debugTextview == null) {
        break missingId;
      }

      id = R.id.explore_container;
      FrameLayout exploreContainer = ViewBindings.findChildViewById(rootView, id);
      if (exploreContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.fullscreen_video_view;
      // Only finds the renderer view. Nothing here initialises it for video.
      SurfaceViewRenderer fullscreenVideoView = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenVideoView == null) {
        break missingId;
      }

      id = R.id.pip_video_view;
      SurfaceViewRenderer pipVideoView = ViewBindings.findChildViewById(rootView, id);
      if (pipVideoView == null) {
        break missingId;
      }

      // Casting the root to FrameLayout matches getRoot's declared return type.
      return new ActivityFacetalkBinding((FrameLayout) rootView, debugScrollview, debugTextview,
          exploreContainer, fragmentContainer, fullscreenVideoView, pipVideoView);
    }
    // For example, with pip_video_view absent but every earlier view present, id is
    // R.id.pip_video_view and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

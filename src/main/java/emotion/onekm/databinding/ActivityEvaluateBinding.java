/*
 * Binds the activity_evaluate layout to typed view fields. inflate builds the view tree from that
 * layout resource, optionally adds it to a parent, and passes the root to bind. bind looks up each
 * of the seven required children by ID and creates an instance only when all of them are found.
 * The root must be a FrameLayout. Instances never change after construction, and getRoot returns
 * the same root that bind received.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

import emotion.onekm.R;

public final class ActivityEvaluateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RippleView cheerUpRippleView;

  @NonNull
  public final TextView cheerUpTextView;

  @NonNull
  public final TextView goMarketTextView;

  @NonNull
  public final TextView helpTextView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final RippleView nextRippleView;

  @NonNull
  public final TextView nextTextView;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityEvaluateBinding(@NonNull FrameLayout rootView,
      @NonNull RippleView cheerUpRippleView, @NonNull TextView cheerUpTextView,
      @NonNull TextView goMarketTextView, @NonNull TextView helpTextView,
      @NonNull TextView messageTextView, @NonNull RippleView nextRippleView,
      @NonNull TextView nextTextView) {
    this.rootView = rootView;
    this.cheerUpRippleView = cheerUpRippleView;
    this.cheerUpTextView = cheerUpTextView;
    this.goMarketTextView = goMarketTextView;
    this.helpTextView = helpTextView;
    this.messageTextView = messageTextView;
    this.nextRippleView = nextRippleView;
    this.nextTextView = nextTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-derived layout params and stays detached
    // until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attaching is wanted, so the parent only
    // supplies layout params. The addView below does the attach, which means attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.cheerUpRippleView;
      RippleView cheerUpRippleView = ViewBindings.findChildViewById(rootView, id);
      if (cheerUpRippleView == null) {
        break missingId;
      }

      id = R.id.cheerUpTextView;
      TextView cheerUpTextView = ViewBindings.findChildViewById(rootView, id);
      if (cheerUpTextView == null) {
        break missingId;
      }

      id = R.id.goMarketTextView;
      TextView goMarketTextView = ViewBindings.findChildViewById(rootView, id);
      if (goMarketTextView == null) {
        break missingId;
      }

      id = R.id.helpTextView;
      TextView helpTextView = ViewBindings.findChildViewById(rootView, id);
      if (helpTextView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.nextRippleView;
      RippleView nextRippleView = ViewBindings.findChildViewById(rootView, id);
      if (nextRippleView == null) {
        break missingId;
      }

      id = R.id.nextTextView;
      TextView nextTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityEvaluateBinding((FrameLayout) rootView, cheerUpRippleView, cheerUpTextView,
          goMarketTextView, helpTextView, messageTextView, nextRippleView, nextTextView);
    }
    // id still holds the first lookup that failed. For example, if helpTextView and nextTextView
    // are both absent, the message names helpTextView because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects typed references to the thirteen named views of the activity_block_user layout, whose
 * root is a LinearLayout. Most of them come as RippleView and TextView pairs that share a name
 * prefix. inflate inflates the layout and optionally attaches it to a parent, then calls bind.
 * bind resolves the ids in field order and either builds the binding or throws
 * NullPointerException naming the first missing id.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

import emotion.onekm.R;

public final class ActivityBlockUserBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot and typed as LinearLayout so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RippleView agreeRippleView;

  @NonNull
  public final TextView agreeTextView;

  @NonNull
  public final RippleView backRippleView;

  @NonNull
  public final TextView guideTextView;

  @NonNull
  public final RippleView productRippleView;

  @NonNull
  public final TextView productTitleTextView;

  @NonNull
  public final RippleView question1RippleView;

  @NonNull
  public final TextView question1TextView;

  @NonNull
  public final RippleView questionRippleView;

  @NonNull
  public final TextView questionTextView;

  @NonNull
  public final TextView reasonTextView;

  @NonNull
  public final RippleView signDropRippleView;

  @NonNull
  public final TextView signDropTextView;

  /**
   * Takes the thirteen views by position. Many share the RippleView or TextView type, so the
   * argument order in bind's call must match this list, or views would land in the wrong fields
   * without any compile error.
   */
  private ActivityBlockUserBinding(@NonNull LinearLayout rootView,
      @NonNull RippleView agreeRippleView, @NonNull TextView agreeTextView,
      @NonNull RippleView backRippleView, @NonNull TextView guideTextView,
      @NonNull RippleView productRippleView, @NonNull TextView productTitleTextView,
      @NonNull RippleView question1RippleView, @NonNull TextView question1TextView,
      @NonNull RippleView questionRippleView, @NonNull TextView questionTextView,
      @NonNull TextView reasonTextView, @NonNull RippleView signDropRippleView,
      @NonNull TextView signDropTextView) {
    this.rootView = rootView;
    this.agreeRippleView = agreeRippleView;
    this.agreeTextView = agreeTextView;
    this.backRippleView = backRippleView;
    this.guideTextView = guideTextView;
    this.productRippleView = productRippleView;
    this.productTitleTextView = productTitleTextView;
    this.question1RippleView = question1RippleView;
    this.question1TextView = question1TextView;
    this.questionRippleView = questionRippleView;
    this.questionTextView = questionTextView;
    this.reasonTextView = reasonTextView;
    this.signDropRippleView = signDropRippleView;
    this.signDropTextView = signDropTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation. The inflater never attaches, so the
   * returned view is always the layout root, and attaching is left to the addView call below.
   */
  @NonNull
  public static ActivityBlockUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_block_user, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBlockUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. The
    // constructor call at the end of the block is reached only if all thirteen lookups succeed.
    missingId: {
      id = R.id.agreeRippleView;
      RippleView agreeRippleView = ViewBindings.findChildViewById(rootView, id);
      if (agreeRippleView == null) {
        break missingId;
      }

      id = R.id.agreeTextView;
      TextView agreeTextView = ViewBindings.findChildViewById(rootView, id);
      if (agreeTextView == null) {
        break missingId;
      }

      id = R.id.backRippleView;
      RippleView backRippleView = ViewBindings.findChildViewById(rootView, id);
      if (backRippleView == null) {
        break missingId;
      }

      id = R.id.guideTextView;
      TextView guideTextView = ViewBindings.findChildViewById(rootView, id);
      if (guideTextView == null) {
        break missingId;
      }

      id = R.id.productRippleView;
      RippleView productRippleView = ViewBindings.findChildViewById(rootView, id);
      if (productRippleView == null) {
        break missingId;
      }

      id = R.id.productTitleTextView;
      TextView productTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (productTitleTextView == null) {
        break missingId;
      }

      // question1RippleView and questionRippleView are separate ids, each checked on its own; a
      // layout that has only one of them fails at the other's check.
      id = R.id.question1RippleView;
      RippleView question1RippleView = ViewBindings.findChildViewById(rootView, id);
      if (question1RippleView == null) {
        break missingId;
      }

      id = R.id.question1TextView;
      TextView question1TextView = ViewBindings.findChildViewById(rootView, id);
      if (question1TextView == null) {
        break missingId;
      }

      id = R.id.questionRippleView;
      RippleView questionRippleView = ViewBindings.findChildViewById(rootView, id);
      if (questionRippleView == null) {
        break missingId;
      }

      id = R.id.questionTextView;
      TextView questionTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionTextView == null) {
        break missingId;
      }

      id = R.id.reasonTextView;
      TextView reasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonTextView == null) {
        break missingId;
      }

      id = R.id.signDropRippleView;
      RippleView signDropRippleView = ViewBindings.findChildViewById(rootView, id);
      if (signDropRippleView == null) {
        break missingId;
      }

      id = R.id.signDropTextView;
      TextView signDropTextView = ViewBindings.findChildViewById(rootView, id);
      if (signDropTextView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here
      // rather than the missing-id exception.
      return new ActivityBlockUserBinding((LinearLayout) rootView, agreeRippleView, agreeTextView,
          backRippleView, guideTextView, productRippleView, productTitleTextView,
          question1RippleView, question1TextView, questionRippleView, questionTextView,
          reasonTextView, signDropRippleView, signDropTextView);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of R.layout.layout_trigger_ad: a LinearLayout root with two
 * RelativeLayout containers, three ImageViews and three TextViews. positiveButton is a TextView,
 * not a Button. The inflate overloads create the tree and pass it to bind. bind resolves all eight
 * IDs in the order written and builds the binding, or throws naming the first ID that was absent.
 * The fields are final and set once in the private constructor, so a binding always refers to the
 * same views.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class LayoutTriggerAdBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, matching the cast in bind. A layout whose top element
   * is another class would fail there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView imageDescription;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imagePrivacy;

  /**
   * Declared as TextView, so callers get TextView methods on it rather than Button's. bind accepts
   * any view under that ID that is a TextView or subclass.
   */
  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RelativeLayout titleLayout;

  private LayoutTriggerAdBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bottomLayout,
      @NonNull ImageView imageDescription, @NonNull ImageView imageIcon,
      @NonNull ImageView imagePrivacy, @NonNull TextView positiveButton,
      @NonNull TextView textDescription, @NonNull TextView textTitle,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.imageDescription = imageDescription;
    this.imageIcon = imageIcon;
    this.imagePrivacy = imagePrivacy;
    this.positiveButton = positiveButton;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root has no container to generate layout parameters from and is
   * not attached.
   */
  @NonNull
  public static LayoutTriggerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTriggerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent only shapes layout parameters. Attaching is left to
    // addView, which throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.layout_trigger_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing ID throws with the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutTriggerAdBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each assignment to id happens before the matching search, so a break leaves id on the view
    // that failed. If bottomLayout and image_description resolve but image_icon does not, id
    // equals R.id.image_icon and the remaining five lookups are skipped.
    missingId: {
      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.image_description;
      ImageView imageDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageDescription == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.image_privacy;
      ImageView imagePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (imagePrivacy == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new LayoutTriggerAdBinding((LinearLayout) rootView, bottomLayout, imageDescription,
          imageIcon, imagePrivacy, positiveButton, textDescription, textTitle, titleLayout);
    }
    // Converts the numeric ID to its resource name so the exception text names the missing layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_photo_list layout, so callers can reach them
 * without doing their own id lookups. Either inflate overload builds the layout and passes its
 * root to bind. bind can also be called directly on a root that was inflated elsewhere. It looks
 * up each of twenty-four required ids in a fixed order and hands the results to the private
 * constructor. Every reference is final and set once, so a binding reflects one inflated tree and
 * must be rebuilt if the layout is inflated again. A missing id ends binding with an exception
 * instead of producing a partly filled object.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import emotion.onekm.R;
import emotion.onekm.ui.photo.ScrollPageView;

/**
 * ViewBinding is implemented only through getRoot; all other access goes through the public final
 * fields, which callers read directly.
 */
public final class FragmentPhotoListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot as its concrete
   * RelativeLayout type; bind casts the given root to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Several entries, such as this one, are held as plain View, so only View methods are available
   * on them without a cast.
   */
  @NonNull
  public final View arrowView;

  @NonNull
  public final RelativeLayout distanceRippleView;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final View emptyImageView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final LinearLayout favoriteEmptyLayout;

  @NonNull
  public final TextView favoriteEmptyTextView;

  @NonNull
  public final Button goMarketButton;

  @NonNull
  public final View locationView;

  @NonNull
  public final TextView myLocationTextView;

  @NonNull
  public final View myLocationView;

  @NonNull
  public final RippleView nearLayout;

  @NonNull
  public final TextView nearTypeTextView;

  @NonNull
  public final Button purchase30Button;

  @NonNull
  public final Button purchaseButton;

  @NonNull
  public final TextView purchaseGuideTextView;

  @NonNull
  public final FrameLayout purchaseLayout;

  @NonNull
  public final TextView purchaseTextView;

  @NonNull
  public final SuperRecyclerView recyclerView;

  @NonNull
  public final ScrollPageView scrollPageView;

  @NonNull
  public final Button subscriptionButton;

  @NonNull
  public final LinearLayout subscritionLayout;

  /**
   * Bound from the id tv_default_second; unlike most fields here, its id uses underscores while
   * the field uses camel case.
   */
  @NonNull
  public final TextView tvDefaultSecond;

  /**
   * Private so instances come only from bind, which has already found every argument; the
   * arguments are stored as given, with no further checks.
   */
  private FragmentPhotoListBinding(@NonNull RelativeLayout rootView, @NonNull View arrowView,
      @NonNull RelativeLayout distanceRippleView, @NonNull TextView distanceTextView,
      @NonNull View emptyImageView, @NonNull LinearLayout emptyLayout,
      @NonNull TextView emptyTextView, @NonNull LinearLayout favoriteEmptyLayout,
      @NonNull TextView favoriteEmptyTextView, @NonNull Button goMarketButton,
      @NonNull View locationView, @NonNull TextView myLocationTextView,
      @NonNull View myLocationView, @NonNull RippleView nearLayout,
      @NonNull TextView nearTypeTextView, @NonNull Button purchase30Button,
      @NonNull Button purchaseButton, @NonNull TextView purchaseGuideTextView,
      @NonNull FrameLayout purchaseLayout, @NonNull TextView purchaseTextView,
      @NonNull SuperRecyclerView recyclerView, @NonNull ScrollPageView scrollPageView,
      @NonNull Button subscriptionButton, @NonNull LinearLayout subscritionLayout,
      @NonNull TextView tvDefaultSecond) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.distanceRippleView = distanceRippleView;
    this.distanceTextView = distanceTextView;
    this.emptyImageView = emptyImageView;
    this.emptyLayout = emptyLayout;
    this.emptyTextView = emptyTextView;
    this.favoriteEmptyLayout = favoriteEmptyLayout;
    this.favoriteEmptyTextView = favoriteEmptyTextView;
    this.goMarketButton = goMarketButton;
    this.locationView = locationView;
    this.myLocationTextView = myLocationTextView;
    this.myLocationView = myLocationView;
    this.nearLayout = nearLayout;
    this.nearTypeTextView = nearTypeTextView;
    this.purchase30Button = purchase30Button;
    this.purchaseButton = purchaseButton;
    this.purchaseGuideTextView = purchaseGuideTextView;
    this.purchaseLayout = purchaseLayout;
    this.purchaseTextView = purchaseTextView;
    this.recyclerView = recyclerView;
    this.scrollPageView = scrollPageView;
    this.subscriptionButton = subscriptionButton;
    this.subscritionLayout = subscritionLayout;
    this.tvDefaultSecond = tvDefaultSecond;
  }

  /**
   * Returns the root that was passed to bind, the same object on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination that needs no
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and, if attachToParent is true, adds the root to parent afterward, so
   * parent must be non-null in that case. Passing a parent with false lets the inflater use it
   * only to build the root's layout parameters.
   */
  @NonNull
  public static FragmentPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_photo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws only after the root is already attached
    // to parent.
    return bind(root);
  }

  /**
   * Works on any root inflated from fragment_photo_list, not just one from inflate; ids are
   * checked in the listed order and the first absent one decides the error.
   */
  @NonNull
  public static FragmentPhotoListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores its id in id before the lookup, so after a break id names the view that
      // was not found.
      id = R.id.arrowView;
      View arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      // Lookups are independent of one another; the order only affects which missing id gets
      // reported when several are absent.
      id = R.id.distanceRippleView;
      RelativeLayout distanceRippleView = ViewBindings.findChildViewById(rootView, id);
      if (distanceRippleView == null) {
        break missingId;
      }

      id = R.id.distanceTextView;
      TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.emptyImageView;
      View emptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageView == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyTextView;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.favoriteEmptyLayout;
      LinearLayout favoriteEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteEmptyLayout == null) {
        break missingId;
      }

      id = R.id.favoriteEmptyTextView;
      TextView favoriteEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteEmptyTextView == null) {
        break missingId;
      }

      id = R.id.goMarketButton;
      Button goMarketButton = ViewBindings.findChildViewById(rootView, id);
      if (goMarketButton == null) {
        break missingId;
      }

      id = R.id.locationView;
      View locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.myLocationTextView;
      TextView myLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (myLocationTextView == null) {
        break missingId;
      }

      id = R.id.myLocationView;
      View myLocationView = ViewBindings.findChildViewById(rootView, id);
      if (myLocationView == null) {
        break missingId;
      }

      id = R.id.nearLayout;
      RippleView nearLayout = ViewBindings.findChildViewById(rootView, id);
      if (nearLayout == null) {
        break missingId;
      }

      id = R.id.nearTypeTextView;
      TextView nearTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (nearTypeTextView == null) {
        break missingId;
      }

      id = R.id.purchase30Button;
      Button purchase30Button = ViewBindings.findChildViewById(rootView, id);
      if (purchase30Button == null) {
        break missingId;
      }

      id = R.id.purchaseButton;
      Button purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.purchaseGuideTextView;
      TextView purchaseGuideTextView = ViewBindings.findChildViewById(rootView, id);
      if (purchaseGuideTextView == null) {
        break missingId;
      }

      id = R.id.purchaseLayout;
      FrameLayout purchaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseLayout == null) {
        break missingId;
      }

      id = R.id.purchaseTextView;
      TextView purchaseTextView = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SuperRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollPageView;
      ScrollPageView scrollPageView = ViewBindings.findChildViewById(rootView, id);
      if (scrollPageView == null) {
        break missingId;
      }

      id = R.id.subscriptionButton;
      Button subscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionButton == null) {
        break missingId;
      }

      id = R.id.subscritionLayout;
      LinearLayout subscritionLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscritionLayout == null) {
        break missingId;
      }

      id = R.id.tv_default_second;
      TextView tvDefaultSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultSecond == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout; a different root type fails here
      // with ClassCastException even after all lookups succeed.
      return new FragmentPhotoListBinding((RelativeLayout) rootView, arrowView, distanceRippleView,
          distanceTextView, emptyImageView, emptyLayout, emptyTextView, favoriteEmptyLayout,
          favoriteEmptyTextView, goMarketButton, locationView, myLocationTextView, myLocationView,
          nearLayout, nearTypeTextView, purchase30Button, purchaseButton, purchaseGuideTextView,
          purchaseLayout, purchaseTextView, recyclerView, scrollPageView, subscriptionButton,
          subscritionLayout, tvDefaultSecond);
    }
    // Reached only through a break. Example: if arrowView and distanceRippleView are found but
    // distanceTextView is not, id still holds R.id.distanceTextView and the message ends with its
    // full name, of the form package:id/distanceTextView.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding is all-or-nothing: no instance exists when this throws, so callers never receive a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_say_list layout, so callers reach them
 * through fields instead of repeated id lookups. Either inflate method builds the layout from its
 * resource and hands the root to bind. bind finds each of twenty-three required child views by id,
 * in a fixed order, and stops at the first one that is absent. The private constructor is only
 * reached after every child lookup has returned a view; otherwise bind throws a
 * NullPointerException naming the missing id.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import emotion.onekm.R;

public final class FragmentSayListBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the view it is given to RelativeLayout,
   * so a root of any other type fails with a ClassCastException once all child lookups succeed.
   */
  private final RelativeLayout rootView;

  public final View arrowView;

  public final RelativeLayout distanceRippleView;

  public final TextView distanceTextView;

  public final View emptyImageView;

  public final LinearLayout emptyLayout;

  public final TextView emptyTextView;

  public final LinearLayout favoriteEmptyLayout;

  public final TextView favoriteEmptyTextView;

  public final Button goMarketButton;

  public final View locationView;

  public final TextView myLocationTextView;

  public final View myLocationView;

  public final RippleView nearLayout;

  public final TextView nearTypeTextView;

  public final Button purchase30Button;

  public final Button purchaseButton;

  public final TextView purchaseGuideTextView;

  public final FrameLayout purchaseLayout;

  public final TextView purchaseTextView;

  public final SuperRecyclerView recyclerView;

  public final Button subscriptionButton;

  public final LinearLayout subscritionLayout;

  /**
   * Looked up under the id tv_default_second. This is the one field in this class whose name is
   * not spelled the same as its id.
   */
  public final TextView tvDefaultSecond;

  /**
   * Private, so instances come only from bind after every view has been found. The arguments
   * follow the same order as the lookups in bind.
   */
  private FragmentSayListBinding(RelativeLayout rootView, View arrowView,
      RelativeLayout distanceRippleView, TextView distanceTextView, View emptyImageView,
      LinearLayout emptyLayout, TextView emptyTextView, LinearLayout favoriteEmptyLayout,
      TextView favoriteEmptyTextView, Button goMarketButton, View locationView,
      TextView myLocationTextView, View myLocationView, RippleView nearLayout,
      TextView nearTypeTextView, Button purchase30Button, Button purchaseButton,
      TextView purchaseGuideTextView, FrameLayout purchaseLayout, TextView purchaseTextView,
      SuperRecyclerView recyclerView, Button subscriptionButton, LinearLayout subscritionLayout,
      TextView tvDefaultSecond) {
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
    this.subscriptionButton = subscriptionButton;
    this.subscritionLayout = subscritionLayout;
    this.tvDefaultSecond = tvDefaultSecond;
  }

  /**
   * Returns the RelativeLayout that was passed to bind, which is the view to hand to whatever
   * hosts this layout.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater has no
   * container to build layout params from, so the root's own layout attributes are not applied
   * until it is added to one.
   */
  public static FragmentSayListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSayListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false and adding the view below lets the inflater use parent to build layout params
    // while still returning the layout root. With attachToRoot true, inflate would return parent
    // instead.
    View root = inflater.inflate(R.layout.fragment_say_list, parent, false);
    // When attachToParent is true, parent must not be null or addView throws a
    // NullPointerException; when it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated view tree, for example one a caller inflated itself. The view must
   * be a RelativeLayout that contains all twenty-three ids below.
   */
  public static FragmentSayListBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes its id into id before searching, so at the break id names exactly the view
    // that was not found. For example, if arrowView exists but distanceRippleView does not, the
    // block exits with id set to R.id.distanceRippleView and no later lookups run.
    missingId: {
      id = R.id.arrowView;
      // findChildViewById returns null when no view with this id is found under rootView. Its
      // generic result is cast to the declared type, so a view of another class under a known id
      // throws ClassCastException instead of reaching the null check.
      View arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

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
      // The view under nearLayout must be a RippleView from the ripple library; a plain layout
      // with this id fails at the assignment, not at the null check.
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

      // Reached only when every lookup above found its view. The root cast happens here, after the
      // children, so a missing child is reported before a wrong root type.
      return new FragmentSayListBinding((RelativeLayout) rootView, arrowView, distanceRippleView,
          distanceTextView, emptyImageView, emptyLayout, emptyTextView, favoriteEmptyLayout,
          favoriteEmptyTextView, goMarketButton, locationView, myLocationTextView, myLocationView,
          nearLayout, nearTypeTextView, purchase30Button, purchaseButton, purchaseGuideTextView,
          purchaseLayout, purchaseTextView, recyclerView, subscriptionButton, subscritionLayout,
          tvDefaultSecond);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, so the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so no binding is returned with a required view absent. Callers see the
    // failure where the layout is bound instead of at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

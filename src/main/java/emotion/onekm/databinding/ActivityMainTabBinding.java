/*
 * Holds typed references to the views of the activity_main_tab layout, built either by inflating
 * that layout or by binding a tree that is already inflated. Both inflate overloads end in bind.
 * bind looks up eighteen child ids in a fixed order and returns an instance only when every lookup
 * succeeds; otherwise it throws and names the first missing id. Every field is final and set once
 * in the private constructor, so callers read the public fields but never reassign them.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.google.android.material.appbar.AppBarLayout;

import emotion.onekm.R;

public final class ActivityMainTabBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot. Its CoordinatorLayout type is enforced by the
   * cast in bind, not by an id lookup.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /** The ad banner's container above the tab bar; MultiTaskRunnable kind 14 hides it. */
  @NonNull
  public final FrameLayout adBannerView;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id and checks only that it
   * is present.
   */
  @NonNull
  public final View chatCenterView;

  @NonNull
  public final TextView chatCountTextView;

  @NonNull
  public final ImageView chatImageView;

  @NonNull
  public final RippleView chatRippleView;

  @NonNull
  public final ImageView clubImageView;

  @NonNull
  public final RippleView clubRippleView;

  @NonNull
  public final ImageButton floatButton;

  @NonNull
  public final RelativeLayout mainFragment;

  /**
   * Typed as plain View like chatCenterView, so only its presence is checked in bind, not its
   * class.
   */
  @NonNull
  public final View myCenterView;

  @NonNull
  public final ImageView myImageView;

  @NonNull
  public final RippleView myRippleView;

  @NonNull
  public final TextView noticeCountTextView;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final RippleView photoRippleView;

  @NonNull
  public final ImageView sayImageView;

  @NonNull
  public final RippleView sayRippleView;

  @NonNull
  public final AppBarLayout tabAppbar;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked for null. The parameter order follows the order of the lookups in bind.
   */
  private ActivityMainTabBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout adBannerView, @NonNull View chatCenterView,
      @NonNull TextView chatCountTextView, @NonNull ImageView chatImageView,
      @NonNull RippleView chatRippleView, @NonNull ImageView clubImageView,
      @NonNull RippleView clubRippleView, @NonNull ImageButton floatButton,
      @NonNull RelativeLayout mainFragment, @NonNull View myCenterView,
      @NonNull ImageView myImageView, @NonNull RippleView myRippleView,
      @NonNull TextView noticeCountTextView, @NonNull ImageView photoImageView,
      @NonNull RippleView photoRippleView, @NonNull ImageView sayImageView,
      @NonNull RippleView sayRippleView, @NonNull AppBarLayout tabAppbar) {
    this.rootView = rootView;
    this.adBannerView = adBannerView;
    this.chatCenterView = chatCenterView;
    this.chatCountTextView = chatCountTextView;
    this.chatImageView = chatImageView;
    this.chatRippleView = chatRippleView;
    this.clubImageView = clubImageView;
    this.clubRippleView = clubRippleView;
    this.floatButton = floatButton;
    this.mainFragment = mainFragment;
    this.myCenterView = myCenterView;
    this.myImageView = myImageView;
    this.myRippleView = myRippleView;
    this.noticeCountTextView = noticeCountTextView;
    this.photoImageView = photoImageView;
    this.photoRippleView = photoRippleView;
    this.sayImageView = sayImageView;
    this.sayRippleView = sayRippleView;
    this.tabAppbar = tabAppbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the object bind received, the same one on every call; the binding only holds
    // references into the tree.
    return rootView;
  }

  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout root is inflated with no parent to resolve its layout
    // parameters against and is attached nowhere. The caller must add getRoot() to a hierarchy
    // itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the inflater returns the layout's own root
    // rather than parent, which is the view bind expects. A non-null parent still supplies the
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_main_tab, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly. The root is added before bind runs, so if bind then throws, the view stays
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainTabBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below. A full pass cannot
    // fall through, because the block ends in a return.
    missingId: {
      id = R.id.adBannerView;
      // findChildViewById is generic, so the FrameLayout type is checked by a cast at this
      // assignment. A view of another class under this id throws ClassCastException here instead
      // of being reported as missing. The search covers the descendants of rootView, not rootView
      // itself.
      FrameLayout adBannerView = ViewBindings.findChildViewById(rootView, id);
      if (adBannerView == null) {
        break missingId;
      }

      id = R.id.chatCenterView;
      View chatCenterView = ViewBindings.findChildViewById(rootView, id);
      if (chatCenterView == null) {
        break missingId;
      }

      id = R.id.chatCountTextView;
      TextView chatCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (chatCountTextView == null) {
        break missingId;
      }

      id = R.id.chatImageView;
      ImageView chatImageView = ViewBindings.findChildViewById(rootView, id);
      if (chatImageView == null) {
        break missingId;
      }

      id = R.id.chatRippleView;
      RippleView chatRippleView = ViewBindings.findChildViewById(rootView, id);
      if (chatRippleView == null) {
        break missingId;
      }

      id = R.id.clubImageView;
      ImageView clubImageView = ViewBindings.findChildViewById(rootView, id);
      if (clubImageView == null) {
        break missingId;
      }

      id = R.id.clubRippleView;
      RippleView clubRippleView = ViewBindings.findChildViewById(rootView, id);
      if (clubRippleView == null) {
        break missingId;
      }

      id = R.id.floatButton;
      ImageButton floatButton = ViewBindings.findChildViewById(rootView, id);
      if (floatButton == null) {
        break missingId;
      }

      id = R.id.mainFragment;
      RelativeLayout mainFragment = ViewBindings.findChildViewById(rootView, id);
      if (mainFragment == null) {
        break missingId;
      }

      id = R.id.myCenterView;
      View myCenterView = ViewBindings.findChildViewById(rootView, id);
      if (myCenterView == null) {
        break missingId;
      }

      id = R.id.myImageView;
      ImageView myImageView = ViewBindings.findChildViewById(rootView, id);
      if (myImageView == null) {
        break missingId;
      }

      id = R.id.myRippleView;
      RippleView myRippleView = ViewBindings.findChildViewById(rootView, id);
      if (myRippleView == null) {
        break missingId;
      }

      id = R.id.noticeCountTextView;
      TextView noticeCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (noticeCountTextView == null) {
        break missingId;
      }

      id = R.id.photoImageView;
      ImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.photoRippleView;
      RippleView photoRippleView = ViewBindings.findChildViewById(rootView, id);
      if (photoRippleView == null) {
        break missingId;
      }

      id = R.id.sayImageView;
      ImageView sayImageView = ViewBindings.findChildViewById(rootView, id);
      if (sayImageView == null) {
        break missingId;
      }

      id = R.id.sayRippleView;
      RippleView sayRippleView = ViewBindings.findChildViewById(rootView, id);
      if (sayRippleView == null) {
        break missingId;
      }

      id = R.id.tabAppbar;
      AppBarLayout tabAppbar = ViewBindings.findChildViewById(rootView, id);
      if (tabAppbar == null) {
        break missingId;
      }

      // The cast assumes rootView is the CoordinatorLayout root of activity_main_tab. Any other
      // root type throws ClassCastException here, and only after all eighteen lookups have passed.
      return new ActivityMainTabBinding((CoordinatorLayout) rootView, adBannerView, chatCenterView,
          chatCountTextView, chatImageView, chatRippleView, clubImageView, clubRippleView,
          floatButton, mainFragment, myCenterView, myImageView, myRippleView, noticeCountTextView,
          photoImageView, photoRippleView, sayImageView, sayRippleView, tabAppbar);
    }
    // Reached only through a break, so id still holds the last id tried, which is the first
    // missing one in the lookup order. Example: if both chatImageView and tabAppbar are absent,
    // the lookups stop at chatImageView and the message names it, never tabAppbar.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full name from getResourceName, in the form package:id/entry, for
    // example ending in id/chatImageView. A NullPointerException is raised even though nothing
    // null was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

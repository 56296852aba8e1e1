/*
 * Wraps one inflated item_photo_list tree and exposes seventeen typed view references, so callers
 * do not repeat lookups. Both inflate overloads end in bind, and bind can also be called directly
 * on a tree that already exists. bind resolves each required child id in turn and throws as soon
 * as one is absent, so any binding it returns holds no null reference. The root LinearLayout is
 * reachable both through getRoot and through photoListRippleView, which point to the same object.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

import emotion.onekm.R;

public final class ItemPhotoListBinding implements ViewBinding {
  /**
   * Private root of the tree, handed out by getRoot; it is the same object that bind stores in
   * photoListRippleView.
   */
  private final LinearLayout rootView;

  public final ImageView firstPhotoImageView;

  public final RippleView firstPhotoRippleView;

  public final ImageView fourthPhotoImageView;

  public final RippleView fourthPhotoRippleView;

  public final TextView hourTextView;

  public final LinearLayout infoLayout;

  public final TextView nameTextView;

  public final TextView nearTextView;

  public final ImageView onlineImageView;

  public final TextView onlineTextView;

  /**
   * Not found by id: bind casts the root view itself into this field, so it is a second typed
   * handle on getRoot().
   */
  public final LinearLayout photoListRippleView;

  public final LinearLayout photosLayout;

  public final ImageView secondPhotoImageView;

  public final RippleView secondPhotoRippleView;

  public final ImageView thirdPhotoImageView;

  public final RippleView thirdPhotoRippleView;

  /**
   * Declared as plain View, so any view class placed under vip_icon_view is accepted with no
   * narrower cast.
   */
  public final View vipIconView;

  /**
   * Private and called only from bind, after every lookup has succeeded, so none of these
   * arguments arrives null.
   */
  private ItemPhotoListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView firstPhotoImageView, @NonNull RippleView firstPhotoRippleView,
      @NonNull ImageView fourthPhotoImageView, @NonNull RippleView fourthPhotoRippleView,
      @NonNull TextView hourTextView, @NonNull LinearLayout infoLayout,
      @NonNull TextView nameTextView, @NonNull TextView nearTextView,
      @NonNull ImageView onlineImageView, @NonNull TextView onlineTextView,
      @NonNull LinearLayout photoListRippleView, @NonNull LinearLayout photosLayout,
      @NonNull ImageView secondPhotoImageView, @NonNull RippleView secondPhotoRippleView,
      @NonNull ImageView thirdPhotoImageView, @NonNull RippleView thirdPhotoRippleView,
      @NonNull View vipIconView) {
    this.rootView = rootView;
    this.firstPhotoImageView = firstPhotoImageView;
    this.firstPhotoRippleView = firstPhotoRippleView;
    this.fourthPhotoImageView = fourthPhotoImageView;
    this.fourthPhotoRippleView = fourthPhotoRippleView;
    this.hourTextView = hourTextView;
    this.infoLayout = infoLayout;
    this.nameTextView = nameTextView;
    this.nearTextView = nearTextView;
    this.onlineImageView = onlineImageView;
    this.onlineTextView = onlineTextView;
    this.photoListRippleView = photoListRippleView;
    this.photosLayout = photosLayout;
    this.secondPhotoImageView = secondPhotoImageView;
    this.secondPhotoRippleView = secondPhotoRippleView;
    this.thirdPhotoImageView = thirdPhotoImageView;
    this.thirdPhotoRippleView = thirdPhotoRippleView;
    this.vipIconView = vipIconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container until something later
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets LayoutInflater build layout params for the root from
    // the parent's type without attaching it; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_photo_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoListBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // A failed lookup breaks out of this labeled block, and reaching the code after it means a
    // view was missing; success returns from inside. The checks run in the order below, so if
    // firstPhotoImageView and hourTextView are both absent, only firstPhotoImageView is reported.
    missingId: {
      id = R.id.firstPhotoImageView;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. The generic result is cast to ImageView on assignment, so a view of another class
      // under this id raises ClassCastException instead of taking the break.
      ImageView firstPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstPhotoImageView == null) {
        break missingId;
      }

      id = R.id.firstPhotoRippleView;
      RippleView firstPhotoRippleView = ViewBindings.findChildViewById(rootView, id);
      if (firstPhotoRippleView == null) {
        break missingId;
      }

      id = R.id.fourthPhotoImageView;
      ImageView fourthPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (fourthPhotoImageView == null) {
        break missingId;
      }

      id = R.id.fourthPhotoRippleView;
      RippleView fourthPhotoRippleView = ViewBindings.findChildViewById(rootView, id);
      if (fourthPhotoRippleView == null) {
        break missingId;
      }

      id = R.id.hourTextView;
      TextView hourTextView = ViewBindings.findChildViewById(rootView, id);
      if (hourTextView == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.nearTextView;
      TextView nearTextView = ViewBindings.findChildViewById(rootView, id);
      if (nearTextView == null) {
        break missingId;
      }

      id = R.id.onlineImageView;
      ImageView onlineImageView = ViewBindings.findChildViewById(rootView, id);
      if (onlineImageView == null) {
        break missingId;
      }

      id = R.id.onlineTextView;
      TextView onlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (onlineTextView == null) {
        break missingId;
      }

      // The root is used as is, with no id lookup; the cast throws ClassCastException if the tree
      // does not start with a LinearLayout.
      LinearLayout photoListRippleView = (LinearLayout) rootView;

      // Some ids use underscores (photos_layout, vip_icon_view) while the fields use camel case,
      // so search the layout file for the id as written here.
      id = R.id.photos_layout;
      LinearLayout photosLayout = ViewBindings.findChildViewById(rootView, id);
      if (photosLayout == null) {
        break missingId;
      }

      id = R.id.secondPhotoImageView;
      ImageView secondPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondPhotoImageView == null) {
        break missingId;
      }

      id = R.id.secondPhotoRippleView;
      RippleView secondPhotoRippleView = ViewBindings.findChildViewById(rootView, id);
      if (secondPhotoRippleView == null) {
        break missingId;
      }

      id = R.id.thirdPhotoImageView;
      ImageView thirdPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdPhotoImageView == null) {
        break missingId;
      }

      id = R.id.thirdPhotoRippleView;
      RippleView thirdPhotoRippleView = ViewBindings.findChildViewById(rootView, id);
      if (thirdPhotoRippleView == null) {
        break missingId;
      }

      id = R.id.vip_icon_view;
      View vipIconView = ViewBindings.findChildViewById(rootView, id);
      if (vipIconView == null) {
        break missingId;
      }

      // Repeats the root cast for the private rootView field; it cannot fail here because the same
      // cast already succeeded above.
      return new ItemPhotoListBinding((LinearLayout) rootView, firstPhotoImageView,
          firstPhotoRippleView, fourthPhotoImageView, fourthPhotoRippleView, hourTextView,
          infoLayout, nameTextView, nearTextView, onlineImageView, onlineTextView,
          photoListRippleView, photosLayout, secondPhotoImageView, secondPhotoRippleView,
          thirdPhotoImageView, thirdPhotoRippleView, vipIconView);
    }
    // getResourceName turns the failing integer id into its package:type/entry name, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is an unchecked NullPointerException, so a layout that lacks any required id fails
    // on its first bind at run time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

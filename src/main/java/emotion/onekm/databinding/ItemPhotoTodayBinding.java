/*
 * Binds one item_photo_today tree: three photo slots, each with a distance text, an online image,
 * a square photo, a ripple wrapper and a time text, plus the RelativeLayout root. inflate creates
 * the tree and hands it to bind, or a caller passes an existing tree to bind. bind checks all
 * fifteen child ids in a fixed order and either builds the binding with every reference filled or
 * throws naming the first id it could not find. The root is exposed twice, through getRoot and
 * through photoListRippleView.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

import emotion.onekm.R;
import emotion.onekm.ui.widget.SquareImageView;

public final class ItemPhotoTodayBinding implements ViewBinding {
  /**
   * Private root of the tree, returned by getRoot and identical to photoListRippleView.
   */
  private final RelativeLayout rootView;

  public final TextView firstDistanceTextView;

  public final ImageView firstOnlineImageView;

  /**
   * SquareImageView is the app's own widget class, so the view found under this id must be that
   * class or a subclass of it, or the assignment in bind throws ClassCastException.
   */
  public final SquareImageView firstPhotoImageView;

  public final RippleView firstPhotoRippleView;

  public final TextView firstTimeTextView;

  /**
   * Filled from the root itself, not from a child lookup, so it is another reference to the object
   * getRoot returns.
   */
  public final RelativeLayout photoListRippleView;

  public final TextView secondDistanceTextView;

  public final ImageView secondOnlineImageView;

  public final SquareImageView secondPhotoImageView;

  public final RippleView secondPhotoRippleView;

  public final TextView secondTimeTextView;

  public final TextView thirdDistanceTextView;

  public final ImageView thirdOnlineImageView;

  public final SquareImageView thirdPhotoImageView;

  public final RippleView thirdPhotoRippleView;

  public final TextView thirdTimeTextView;

  /**
   * Only bind reaches this private constructor, and it does so after all fifteen lookups have
   * returned non-null views.
   */
  private ItemPhotoTodayBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView firstDistanceTextView, @NonNull ImageView firstOnlineImageView,
      @NonNull SquareImageView firstPhotoImageView, @NonNull RippleView firstPhotoRippleView,
      @NonNull TextView firstTimeTextView, @NonNull RelativeLayout photoListRippleView,
      @NonNull TextView secondDistanceTextView, @NonNull ImageView secondOnlineImageView,
      @NonNull SquareImageView secondPhotoImageView, @NonNull RippleView secondPhotoRippleView,
      @NonNull TextView secondTimeTextView, @NonNull TextView thirdDistanceTextView,
      @NonNull ImageView thirdOnlineImageView, @NonNull SquareImageView thirdPhotoImageView,
      @NonNull RippleView thirdPhotoRippleView, @NonNull TextView thirdTimeTextView) {
    this.rootView = rootView;
    this.firstDistanceTextView = firstDistanceTextView;
    this.firstOnlineImageView = firstOnlineImageView;
    this.firstPhotoImageView = firstPhotoImageView;
    this.firstPhotoRippleView = firstPhotoRippleView;
    this.firstTimeTextView = firstTimeTextView;
    this.photoListRippleView = photoListRippleView;
    this.secondDistanceTextView = secondDistanceTextView;
    this.secondOnlineImageView = secondOnlineImageView;
    this.secondPhotoImageView = secondPhotoImageView;
    this.secondPhotoRippleView = secondPhotoRippleView;
    this.secondTimeTextView = secondTimeTextView;
    this.thirdDistanceTextView = thirdDistanceTextView;
    this.thirdOnlineImageView = thirdOnlineImageView;
    this.thirdPhotoImageView = thirdPhotoImageView;
    this.thirdPhotoRippleView = thirdPhotoRippleView;
    this.thirdTimeTextView = thirdTimeTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params matched to the parent's
    // type while leaving it detached.
    View root = inflater.inflate(R.layout.item_photo_today, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoTodayBinding bind(@NonNull View rootView) {
    // Updated just before each lookup, so its value at a break is the id that failed.
    int id;
    // Each missing view breaks out of this labeled block to the throw below, while full success
    // returns from inside it. If secondTimeTextView and thirdTimeTextView are both missing, only
    // secondTimeTextView is named, because the checks stop at the first failure.
    missingId: {
      id = R.id.firstDistanceTextView;
      // Looks among the descendants of rootView; a null result means no view carries this id, and
      // a view of another class under it fails the cast instead.
      TextView firstDistanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstDistanceTextView == null) {
        break missingId;
      }

      id = R.id.firstOnlineImageView;
      ImageView firstOnlineImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstOnlineImageView == null) {
        break missingId;
      }

      id = R.id.firstPhotoImageView;
      SquareImageView firstPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstPhotoImageView == null) {
        break missingId;
      }

      id = R.id.firstPhotoRippleView;
      RippleView firstPhotoRippleView = ViewBindings.findChildViewById(rootView, id);
      if (firstPhotoRippleView == null) {
        break missingId;
      }

      id = R.id.firstTimeTextView;
      TextView firstTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTimeTextView == null) {
        break missingId;
      }

      // Placed between the lookups, yet it needs no id: the root is cast directly, and the cast
      // throws ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout photoListRippleView = (RelativeLayout) rootView;

      id = R.id.secondDistanceTextView;
      TextView secondDistanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondDistanceTextView == null) {
        break missingId;
      }

      id = R.id.secondOnlineImageView;
      ImageView secondOnlineImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondOnlineImageView == null) {
        break missingId;
      }

      id = R.id.secondPhotoImageView;
      SquareImageView secondPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondPhotoImageView == null) {
        break missingId;
      }

      id = R.id.secondPhotoRippleView;
      RippleView secondPhotoRippleView = ViewBindings.findChildViewById(rootView, id);
      if (secondPhotoRippleView == null) {
        break missingId;
      }

      id = R.id.secondTimeTextView;
      TextView secondTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTimeTextView == null) {
        break missingId;
      }

      id = R.id.thirdDistanceTextView;
      TextView thirdDistanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdDistanceTextView == null) {
        break missingId;
      }

      id = R.id.thirdOnlineImageView;
      ImageView thirdOnlineImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdOnlineImageView == null) {
        break missingId;
      }

      id = R.id.thirdPhotoImageView;
      SquareImageView thirdPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdPhotoImageView == null) {
        break missingId;
      }

      id = R.id.thirdPhotoRippleView;
      RippleView thirdPhotoRippleView = ViewBindings.findChildViewById(rootView, id);
      if (thirdPhotoRippleView == null) {
        break missingId;
      }

      id = R.id.thirdTimeTextView;
      TextView thirdTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTimeTextView == null) {
        break missingId;
      }

      // Repeats the root cast to fill the private rootView field, which is the same object as
      // photoListRippleView.
      return new ItemPhotoTodayBinding((RelativeLayout) rootView, firstDistanceTextView,
          firstOnlineImageView, firstPhotoImageView, firstPhotoRippleView, firstTimeTextView,
          photoListRippleView, secondDistanceTextView, secondOnlineImageView, secondPhotoImageView,
          secondPhotoRippleView, secondTimeTextView, thirdDistanceTextView, thirdOnlineImageView,
          thirdPhotoImageView, thirdPhotoRippleView, thirdTimeTextView);
    }
    // Resolves the failing integer id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any of the fifteen ids therefore fails with an unchecked
    // NullPointerException at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

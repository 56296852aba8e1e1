/*
 * Maps R.layout.activity_cropper, a RelativeLayout holding a CropImageView and its controls, to
 * six typed fields. inflate creates the tree and delegates to bind. bind looks the views up in a
 * fixed order and throws a NullPointerException naming the first id it does not find.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.edmodo.cropper.CropImageView;

import emotion.onekm.R;

public final class ActivityCropperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A TextView despite the btn prefix, while btnRotation and ivBack are ImageButtons. The field
   * types follow the types requested in bind, not the names.
   */
  @NonNull
  public final TextView btnCrop;

  @NonNull
  public final ImageButton btnRotation;

  @NonNull
  public final ImageButton ivBack;

  /**
   * Typed as the cropper library's CropImageView, so its own methods are available directly, with
   * no cast.
   */
  @NonNull
  public final CropImageView ivCrop;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView textView;

  private ActivityCropperBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCrop,
      @NonNull ImageButton btnRotation, @NonNull ImageButton ivBack, @NonNull CropImageView ivCrop,
      @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnCrop = btnCrop;
    this.btnRotation = btnRotation;
    this.ivBack = ivBack;
    this.ivCrop = ivCrop;
    this.relativeLayout2 = relativeLayout2;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then calls addView on parent when attachToParent is true. That
   * path needs a non-null parent, and the add happens before bind checks any child.
   */
  @NonNull
  public static ActivityCropperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cropper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropperBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is set before every lookup, so a break leaves it holding the first id that matched no
    // view. Only the code after the block reads it.
    missingId: {
      id = R.id.btn_crop;
      TextView btnCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnCrop == null) {
        break missingId;
      }

      id = R.id.btn_rotation;
      ImageButton btnRotation = ViewBindings.findChildViewById(rootView, id);
      if (btnRotation == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_crop;
      CropImageView ivCrop = ViewBindings.findChildViewById(rootView, id);
      if (ivCrop == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, so a root of another type fails with
      // ClassCastException after all six lookups have succeeded.
      return new ActivityCropperBinding((RelativeLayout) rootView, btnCrop, btnRotation, ivBack,
          ivCrop, relativeLayout2, textView);
    }
    // Turns the failing id into its resource name, for example one ending in id/iv_crop, so the
    // message names the layout id, not the field ivCrop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

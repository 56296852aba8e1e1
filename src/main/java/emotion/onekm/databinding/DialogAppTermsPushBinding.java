/*
 * Binds the dialog_app_terms_push layout, exposing two TextViews named as negative and positive
 * buttons and the nighPushCheckBox CheckBox as typed fields. inflate builds the tree and passes
 * its root to bind. bind finds the three ids in order and builds the object only when all exist;
 * otherwise it throws naming the first missing id.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class DialogAppTermsPushBinding implements ViewBinding {
  /**
   * LinearLayout root returned by getRoot(); bind casts to this type, so the layout's root element
   * must match it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final CheckBox nighPushCheckBox;

  @NonNull
  public final TextView positiveButton;

  /**
   * Private, so an instance exists only after bind has found all three views.
   */
  private DialogAppTermsPushBinding(@NonNull LinearLayout rootView,
      @NonNull TextView negativeButton, @NonNull CheckBox nighPushCheckBox,
      @NonNull TextView positiveButton) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.nighPushCheckBox = nighPushCheckBox;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppTermsPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppTermsPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back for bind to use.
    View root = inflater.inflate(R.layout.dialog_app_terms_push, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppTermsPushBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Three lookups stop at the first miss; if negativeButton is found but nighPushCheckBox is
      // not, id ends as R.id.nighPushCheckBox and positiveButton is never searched.
      id = R.id.negativeButton;
      TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.nighPushCheckBox;
      CheckBox nighPushCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (nighPushCheckBox == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast throws ClassCastException if rootView is
      // not a LinearLayout.
      return new DialogAppTermsPushBinding((LinearLayout) rootView, negativeButton,
          nighPushCheckBox, positiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

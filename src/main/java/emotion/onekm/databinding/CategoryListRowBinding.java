/*
 * Binds the category_list_row layout, holding its root RelativeLayout plus an icon and a name
 * view. inflate builds the tree and delegates to bind, which finds the two children and throws a
 * NullPointerException naming the first one that is absent.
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

import emotion.onekm.R;

public final class CategoryListRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind takes it from the root instead of a lookup.
   */
  @NonNull
  public final RelativeLayout categoryItemCon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private CategoryListRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout categoryItemCon, @NonNull ImageView ivIcon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.categoryItemCon = categoryItemCon;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the parent must be non-null, because the view is added with
   * parent.addView.
   */
  @NonNull
  public static CategoryListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryListRowBinding bind(@NonNull View rootView) {
    RelativeLayout categoryItemCon = (RelativeLayout) rootView;

    int id;
    // iv_icon is searched first, so if both children are missing the message names iv_icon.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new CategoryListRowBinding((RelativeLayout) rootView, categoryItemCon, ivIcon,
          tvName);
    }
    // Resolves the ID of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the tenor_gif_activity layout, a LinearLayout root holding a search layout with a text
 * field, a search icon and a cancel button, plus a RecyclerView. inflate builds the view tree and
 * hands it to bind. bind finds the five children by id in a fixed order and returns a binding
 * whose fields are all final. If any child is missing, it throws an exception that names the id.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class TenorGifActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout searchLayout;

  private TenorGifActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull EditText editSearch, @NonNull ImageView ivSearch, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout searchLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.editSearch = editSearch;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TenorGifActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; adding the root to a window or container is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TenorGifActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent but always false, so layout params come from parent while
    // attaching follows the check below.
    View root = inflater.inflate(R.layout.tenor_gif_activity, parent, false);
    // This requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TenorGifActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any check skips the return and falls through to the throw, and id keeps the
    // last id that was tried.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // The layout id here is camel-case recyclerView, unlike the snake-case ids around it, so it
      // must match the layout exactly as written.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup succeeds, so a root of another type
      // throws a ClassCastException here.
      return new TenorGifActivityBinding((LinearLayout) rootView, btnCancel, editSearch, ivSearch,
          recyclerView, searchLayout);
    }
    // Example: if edit_search is absent, the second check breaks with id equal to
    // R.id.edit_search, and iv_search, recyclerView and searchLayout are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the four child views of the activity_item_store layout: an ImageButton, a
 * ProgressBar, a RecyclerView and a RelativeLayout title bar. inflate creates the layout and hands
 * its root to bind. bind finds each view by id in turn, stops at the first missing one and throws
 * with that id's resource name; otherwise it builds the binding around a LinearLayout root.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class ActivityItemStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ProgressBar itemListLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Private, so every instance comes from bind with all four views already confirmed non-null.
   */
  private ActivityItemStoreBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ProgressBar itemListLoading, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.itemListLoading = itemListLoading;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is a separate addView call, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_item_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run btn_back, item_list_loading, recyclerView, title_bar. If both btn_back and
      // title_bar were missing, only btn_back would be named.
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.item_list_loading;
      ProgressBar itemListLoading = ViewBindings.findChildViewById(rootView, id);
      if (itemListLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Every field is non-null from here on. A root that is not a LinearLayout fails this cast
      // with ClassCastException.
      return new ActivityItemStoreBinding((LinearLayout) rootView, btnBack, itemListLoading,
          recyclerView, titleBar);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

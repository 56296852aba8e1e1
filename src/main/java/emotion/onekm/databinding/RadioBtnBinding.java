/*
 * Inflates or binds the radio_btn layout and keeps direct references to its RelativeLayout root,
 * the tab name text and the v_rect bar. Both inflate overloads end in bind, which looks up each
 * required child by id. The constructor is private and only bind calls it, after every lookup has
 * succeeded, so a binding never holds a null view.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

/**
 * Binding for radio_btn, the tab button included twice in the favourite and like lists: the tab
 * name and the bar under the selected tab.
 */
public final class RadioBtnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTabName;

  @NonNull
  public final View vRect;

  private RadioBtnBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTabName,
      @NonNull View vRect) {
    this.rootView = rootView;
    this.tvTabName = tvTabName;
    this.vRect = vRect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and then added by hand, so passing true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.radio_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioBtnBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still naming that view; if v_rect
    // is absent, id is R.id.v_rect and the exception message names that resource.
    missingId: {
      id = R.id.tv_tab_name;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      id = R.id.v_rect;
      View vRect = ViewBindings.findChildViewById(rootView, id);
      if (vRect == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new RadioBtnBinding((RelativeLayout) rootView, tvTabName, vRect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

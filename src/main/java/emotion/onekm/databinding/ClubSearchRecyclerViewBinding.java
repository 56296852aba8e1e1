/*
 * Wraps an inflated club_search_recycler_view layout whose root is a RelativeLayout, exposing
 * seven required descendants as typed fields, among them a RippleView, a RecyclerView and several
 * TextViews. inflate builds the tree, optionally adds it to a parent and forwards it to bind. bind
 * resolves each id in a fixed order and either constructs the binding or throws with the name of
 * the first id it could not find.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

import emotion.onekm.R;

public final class ClubSearchRecyclerViewBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as RelativeLayout, the root type bind casts to on
   * success.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RippleView backRippleView;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final LinearLayout llDefaultCon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvDefalut;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind can create an instance, and only after every view below was found.
   */
  private ClubSearchRecyclerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RippleView backRippleView, @NonNull ImageView ivLine,
      @NonNull LinearLayout llDefaultCon, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvDefalut, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backRippleView = backRippleView;
    this.ivLine = ivLine;
    this.llDefaultCon = llDefaultCon;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvDefalut = tvDefalut;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubSearchRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not derived from any container and the root is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubSearchRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; attaching happens only through addView below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.club_search_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks backRippleView first and tv_title last. If a layout lacks both title_bar and tv_title,
   * the exception names only title_bar, because the block is left at the first miss.
   */
  @NonNull
  public static ClubSearchRecyclerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backRippleView;
      RippleView backRippleView = ViewBindings.findChildViewById(rootView, id);
      if (backRippleView == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ll_default_con;
      LinearLayout llDefaultCon = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultCon == null) {
        break missingId;
      }

      // findChildViewById searches only this root's descendants, so a view with the same id in
      // another tree is never picked up.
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

      id = R.id.tv_defalut;
      TextView tvDefalut = ViewBindings.findChildViewById(rootView, id);
      if (tvDefalut == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven lookups succeeded; a different
      // root type throws ClassCastException.
      return new ClubSearchRecyclerViewBinding((RelativeLayout) rootView, backRippleView, ivLine,
          llDefaultCon, recyclerView, titleBar, tvDefalut, tvTitle);
    }
    // id holds the id whose lookup failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

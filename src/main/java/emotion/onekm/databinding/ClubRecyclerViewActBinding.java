/*
 * Binds club_recycler_view_act to eight typed children. Its root is a LinearLayout rather than the
 * RelativeLayout roots of the other club bindings here. bind, reached directly or after inflate,
 * finds each child by id in field order and throws on the first absent one. Only a fully resolved
 * tree yields an instance, and getRoot returns the LinearLayout.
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

public final class ClubRecyclerViewActBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind casts the root to LinearLayout and getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RippleView backRippleView;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final LinearLayout llClubRecyclerViewHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvClubJoinApprovalDday;

  /**
   * Bound to R.id.tv_defalut; the id used in bind must match the layout's id exactly as spelled.
   */
  @NonNull
  public final TextView tvDefalut;

  @NonNull
  public final TextView tvTitle;

  private ClubRecyclerViewActBinding(@NonNull LinearLayout rootView,
      @NonNull RippleView backRippleView, @NonNull ImageView ivLine,
      @NonNull LinearLayout llClubRecyclerViewHeader, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvClubJoinApprovalDday,
      @NonNull TextView tvDefalut, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backRippleView = backRippleView;
    this.ivLine = ivLine;
    this.llClubRecyclerViewHeader = llClubRecyclerViewHeader;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvClubJoinApprovalDday = tvClubJoinApprovalDday;
    this.tvDefalut = tvDefalut;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubRecyclerViewActBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubRecyclerViewActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. parent only supplies layout params, and addView
    // below attaches when requested.
    View root = inflater.inflate(R.layout.club_recycler_view_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubRecyclerViewActBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so a break leaves it on the missing view. With
    // tv_club_join_approval_dday absent, the five lookups before it succeed and the message names
    // that id.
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

      id = R.id.ll_club_recyclerView_header;
      LinearLayout llClubRecyclerViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (llClubRecyclerViewHeader == null) {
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

      id = R.id.tv_club_join_approval_dday;
      TextView tvClubJoinApprovalDday = ViewBindings.findChildViewById(rootView, id);
      if (tvClubJoinApprovalDday == null) {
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

      // The LinearLayout cast runs after all eight lookups; a root of another class throws
      // ClassCastException here.
      return new ClubRecyclerViewActBinding((LinearLayout) rootView, backRippleView, ivLine,
          llClubRecyclerViewHeader, recyclerView, titleBar, tvClubJoinApprovalDday, tvDefalut,
          tvTitle);
    }
    // Runs only after a break and turns id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

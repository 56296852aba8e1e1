/*
 * Wraps an inflated club_set_admin_recycler_view layout with a LinearLayout root, exposing ten
 * required descendants as typed final fields: an ImageButton, a Button, a RecyclerView, a
 * RelativeLayout, a LinearLayout and five TextViews. Creation goes through inflate, which builds
 * the tree, optionally adds it to a parent, then calls bind. bind resolves every id in order and
 * throws naming the first missing one, so a returned binding never holds a null view.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class ClubSetAdminRecyclerViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ImageButton while btnOk is a plain Button; if the layout uses other classes for
   * these ids, the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout llDefaultCon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDefalut;

  @NonNull
  public final TextView tvDefalutSub;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is bind, which checks all ten views first.
   */
  private ClubSetAdminRecyclerViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnOk, @NonNull LinearLayout llDefaultCon,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvCount, @NonNull TextView tvDefalut, @NonNull TextView tvDefalutSub,
      @NonNull TextView tvGuide, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOk = btnOk;
    this.llDefaultCon = llDefaultCon;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvCount = tvCount;
    this.tvDefalut = tvDefalut;
    this.tvDefalutSub = tvDefalutSub;
    this.tvGuide = tvGuide;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubSetAdminRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container provides layout params for the root, and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubSetAdminRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so attaching happens only through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.club_set_admin_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a failed lookup leaves the root already added to
    // the parent.
    return bind(root);
  }

  /**
   * Ten lookups run from btn_back to tv_title. If only tv_guide is missing, eight lookups succeed,
   * the ninth finds nothing, and the exception message names tv_guide.
   */
  @NonNull
  public static ClubSetAdminRecyclerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ll_default_con;
      LinearLayout llDefaultCon = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultCon == null) {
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

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_defalut;
      TextView tvDefalut = ViewBindings.findChildViewById(rootView, id);
      if (tvDefalut == null) {
        break missingId;
      }

      // tv_defalut_sub is a separate id from tv_defalut, so the layout must contain both views for
      // bind to succeed.
      id = R.id.tv_defalut_sub;
      TextView tvDefalutSub = ViewBindings.findChildViewById(rootView, id);
      if (tvDefalutSub == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeeded; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ClubSetAdminRecyclerViewBinding((LinearLayout) rootView, btnBack, btnOk,
          llDefaultCon, recyclerView, titleBar, tvCount, tvDefalut, tvDefalutSub, tvGuide, tvTitle);
    }
    // id still holds the value assigned just before the failing lookup, and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the chat_detail_etc_row layout, keeping references to two inner RelativeLayouts, two
 * TextViews and two plain Views under a RelativeLayout root. inflate creates the tree and calls
 * bind, which looks up six children by ID one after another. It builds the binding only when none
 * of them is missing. Otherwise the labeled block is left early and a NullPointerException names
 * the first absent ID.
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

public final class ChatDetailEtcRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llDate;

  @NonNull
  public final RelativeLayout llJoin;

  /**
   * Refers to the root itself, because bind assigns rootView here; it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMsg;

  /**
   * view and view2 are typed only as View, so callers that need a subtype must cast them.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  private ChatDetailEtcRowBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout llDate,
      @NonNull RelativeLayout llJoin, @NonNull RelativeLayout llMain, @NonNull TextView tvDate,
      @NonNull TextView tvMsg, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.llDate = llDate;
    this.llJoin = llJoin;
    this.llMain = llMain;
    this.tvDate = tvDate;
    this.tvMsg = tvMsg;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDetailEtcRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null. The inflater never attaches the view;
   * addView does, so the returned binding always wraps the inflated root.
   */
  @NonNull
  public static ChatDetailEtcRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_detail_etc_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDetailEtcRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_date;
      RelativeLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_join;
      RelativeLayout llJoin = ViewBindings.findChildViewById(rootView, id);
      if (llJoin == null) {
        break missingId;
      }

      // The root is cast after ll_date and ll_join are found, so those two can be reported missing
      // even when the root is not a RelativeLayout.
      RelativeLayout llMain = (RelativeLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new ChatDetailEtcRowBinding((RelativeLayout) rootView, llDate, llJoin, llMain, tvDate,
          tvMsg, view, view2);
    }
    // Converts the last ID tried, which is the missing one, into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the chat main screen's layout to an object with typed references to its empty-state text,
 * its chat list, the filter row, the refresh container and the state controls. inflate creates the
 * view tree and passes its root to bind. bind resolves six ids in order and throws on the first
 * one it cannot find. The refresh container is the app's own SwipeRefreshLayout class, not the
 * AndroidX one.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import emotion.onekm.ui.widget.SwipeRefreshLayout;

public final class FragmentChatMainBinding implements ViewBinding {
  /**
   * A RelativeLayout because bind casts the root to that type; any other root type fails at that
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatEmptyTextView;

  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final LinearLayout filterLayout;

  /**
   * Typed as emotion.onekm.ui.widget.SwipeRefreshLayout, so the view declared under this id must
   * be that class.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RippleView stateRippleView;

  @NonNull
  public final TextView stateTextView;

  /**
   * Private: only bind creates instances, once every view has been found.
   */
  private FragmentChatMainBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chatEmptyTextView, @NonNull RecyclerView chatRecyclerView,
      @NonNull LinearLayout filterLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RippleView stateRippleView, @NonNull TextView stateTextView) {
    this.rootView = rootView;
    this.chatEmptyTextView = chatEmptyTextView;
    this.chatRecyclerView = chatRecyclerView;
    this.filterLayout = filterLayout;
    this.refreshLayout = refreshLayout;
    this.stateRippleView = stateRippleView;
    this.stateTextView = stateTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a free-standing tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when requested, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_chat_main, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id below rootView in turn; if chatEmptyTextView and chatRecyclerView exist but
   * filterLayout does not, id holds R.id.filterLayout when the block is left.
   */
  @NonNull
  public static FragmentChatMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chatEmptyTextView;
      TextView chatEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (chatEmptyTextView == null) {
        break missingId;
      }

      id = R.id.chatRecyclerView;
      RecyclerView chatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatRecyclerView == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stateRippleView;
      RippleView stateRippleView = ViewBindings.findChildViewById(rootView, id);
      if (stateRippleView == null) {
        break missingId;
      }

      id = R.id.stateTextView;
      TextView stateTextView = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView == null) {
        break missingId;
      }

      return new FragmentChatMainBinding((RelativeLayout) rootView, chatEmptyTextView,
          chatRecyclerView, filterLayout, refreshLayout, stateRippleView, stateTextView);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

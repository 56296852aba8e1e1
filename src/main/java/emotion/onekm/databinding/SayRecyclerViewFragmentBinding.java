/*
 * Binds the twelve required children of the say_recycler_view_fragment layout to final fields,
 * among them two RippleViews, a write Button, a RecyclerView inside a SwipeRefreshLayout and
 * several TextViews. inflate creates the tree and bind resolves each id in a fixed order before
 * calling the private constructor. One field, llMain, is not looked up at all but is the root view
 * itself. A missing child stops bind at the first gap and throws with that view's resource name.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class SayRecyclerViewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RippleView backRippleView;

  @NonNull
  public final Button btnSayWrite;

  @NonNull
  public final RippleView editRippleView;

  @NonNull
  public final TextView editTextView;

  /**
   * The same object as rootView; it is taken from the root in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout myTitleLayout;

  @NonNull
  public final TextView myTitleTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sayCountTextView;

  @NonNull
  public final SwipeRefreshLayout swipyrefreshlayout;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, after every looked-up child has passed its null
   * check.
   */
  private SayRecyclerViewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RippleView backRippleView, @NonNull Button btnSayWrite,
      @NonNull RippleView editRippleView, @NonNull TextView editTextView,
      @NonNull LinearLayout llMain, @NonNull LinearLayout myTitleLayout,
      @NonNull TextView myTitleTextView, @NonNull RecyclerView recyclerView,
      @NonNull TextView sayCountTextView, @NonNull SwipeRefreshLayout swipyrefreshlayout,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backRippleView = backRippleView;
    this.btnSayWrite = btnSayWrite;
    this.editRippleView = editRippleView;
    this.editTextView = editTextView;
    this.llMain = llMain;
    this.myTitleLayout = myTitleLayout;
    this.myTitleTextView = myTitleTextView;
    this.recyclerView = recyclerView;
    this.sayCountTextView = sayCountTextView;
    this.swipyrefreshlayout = swipyrefreshlayout;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SayRecyclerViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SayRecyclerViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout root is returned; a non-null parent only supplies
    // LayoutParams, and the manual addView below requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.say_recycler_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs eleven id lookups beneath rootView; the first one that returns null is the id named in
   * the exception. The root must be a LinearLayout.
   */
  @NonNull
  public static SayRecyclerViewFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backRippleView;
      RippleView backRippleView = ViewBindings.findChildViewById(rootView, id);
      if (backRippleView == null) {
        break missingId;
      }

      id = R.id.btn_say_write;
      Button btnSayWrite = ViewBindings.findChildViewById(rootView, id);
      if (btnSayWrite == null) {
        break missingId;
      }

      id = R.id.editRippleView;
      RippleView editRippleView = ViewBindings.findChildViewById(rootView, id);
      if (editRippleView == null) {
        break missingId;
      }

      id = R.id.editTextView;
      TextView editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
        break missingId;
      }

      // Not a lookup: no id is set and nothing can be null, so llMain and getRoot() give the same
      // LinearLayout. The cast runs here, after editTextView is found, so a root of another type
      // fails with ClassCastException before myTitleLayout is searched.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.myTitleLayout;
      LinearLayout myTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (myTitleLayout == null) {
        break missingId;
      }

      id = R.id.myTitleTextView;
      TextView myTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (myTitleTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sayCountTextView;
      TextView sayCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (sayCountTextView == null) {
        break missingId;
      }

      id = R.id.swipyrefreshlayout;
      SwipeRefreshLayout swipyrefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swipyrefreshlayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again for the private field; both casts yield the same object already
      // stored in llMain.
      return new SayRecyclerViewFragmentBinding((LinearLayout) rootView, backRippleView, btnSayWrite,
          editRippleView, editTextView, llMain, myTitleLayout, myTitleTextView, recyclerView,
          sayCountTextView, swipyrefreshlayout, titleBar, tvTitle);
    }
    // Reached only through a break, e.g. if title_bar is absent, id still holds R.id.title_bar and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

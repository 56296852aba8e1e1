/*
 * Holds typed references to the views of R.layout.activity_club_my_list, whose root is a
 * RelativeLayout, with a RecyclerView among its eight required children. inflate builds the tree
 * and calls bind. bind looks up each child in a fixed order and throws a NullPointerException
 * naming the first id it cannot find, so every field of a returned binding is non-null.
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

public final class ActivityClubMyListBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to RelativeLayout. If the root is another type, bind
   * fails with ClassCastException, but only after all eight lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RippleView backRippleView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RelativeLayout newClubLayout;

  @NonNull
  public final RippleView newRippleView;

  @NonNull
  public final TextView newTextView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Field names are camel-case forms of the layout ids: titleBar and tvTitle come from
   * R.id.title_bar and R.id.tv_title. The other fields use their id's exact spelling.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  private ActivityClubMyListBinding(@NonNull RelativeLayout rootView,
      @NonNull RippleView backRippleView, @NonNull LinearLayout emptyLayout,
      @NonNull RelativeLayout newClubLayout, @NonNull RippleView newRippleView,
      @NonNull TextView newTextView, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backRippleView = backRippleView;
    this.emptyLayout = emptyLayout;
    this.newClubLayout = newClubLayout;
    this.newRippleView = newRippleView;
    this.newTextView = newTextView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubMyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, then adds the root to parent itself when attachToParent is
   * true. In that case parent must not be null, and any failure in bind happens after the add.
   */
  @NonNull
  public static ActivityClubMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_club_my_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubMyListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is updated before each lookup, so a break leaves it naming the first missing view. The
    // block ends in a return, so the lines after it run only on a miss.
    missingId: {
      id = R.id.backRippleView;
      RippleView backRippleView = ViewBindings.findChildViewById(rootView, id);
      if (backRippleView == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.newClubLayout;
      RelativeLayout newClubLayout = ViewBindings.findChildViewById(rootView, id);
      if (newClubLayout == null) {
        break missingId;
      }

      id = R.id.newRippleView;
      RippleView newRippleView = ViewBindings.findChildViewById(rootView, id);
      if (newRippleView == null) {
        break missingId;
      }

      id = R.id.newTextView;
      TextView newTextView = ViewBindings.findChildViewById(rootView, id);
      if (newTextView == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's. The two RippleView and the two
      // RelativeLayout arguments could be swapped without a compile error.
      return new ActivityClubMyListBinding((RelativeLayout) rootView, backRippleView, emptyLayout,
          newClubLayout, newRippleView, newTextView, recyclerView, titleBar, tvTitle);
    }
    // Converts the failing id to a resource name, such as one ending in id/title_bar, before
    // throwing. The message therefore shows the layout id, not the field name titleBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

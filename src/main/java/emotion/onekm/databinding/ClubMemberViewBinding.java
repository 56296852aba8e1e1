/*
 * Holds typed references to the views of the club_member_view layout, whose root must be a
 * RelativeLayout. Both inflate overloads end in bind, which also accepts a root that is already
 * inflated. bind resolves each child by id and either returns a filled instance or throws naming
 * the first id it could not find.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class ClubMemberViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivLeader;

  @NonNull
  public final RelativeLayout rlMore;

  private ClubMemberViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull ImageView ivLeader, @NonNull RelativeLayout rlMore) {
    this.rootView = rootView;
    this.image = image;
    this.ivLeader = ivLeader;
    this.rlMore = rlMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubMemberViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubMemberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false leaves attaching as
    // a separate step.
    View root = inflater.inflate(R.layout.club_member_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubMemberViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on the first null the break leaves it naming that view. For
    // example, with image found but iv_leader absent, the message names iv_leader and rl_more is
    // never searched.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_leader;
      ImageView ivLeader = ViewBindings.findChildViewById(rootView, id);
      if (ivLeader == null) {
        break missingId;
      }

      id = R.id.rl_more;
      RelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      return new ClubMemberViewBinding((RelativeLayout) rootView, image, ivLeader, rlMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

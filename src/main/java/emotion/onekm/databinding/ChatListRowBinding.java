/*
 * Holds typed references to the children of the chat_list_row layout (image views, text views,
 * layout containers and a RippleView from the com.andexert library), so callers need no lookups of
 * their own. inflate builds the layout and passes its root to bind, or bind is called on a root
 * built elsewhere. bind finds eighteen children by ID in a fixed order, stops at the first one
 * absent, and otherwise returns a binding whose final fields are all set. The root itself is
 * stored twice, as rootView and as sayItemCon.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

import emotion.onekm.R;

public final class ChatListRowBinding implements ViewBinding {
  /**
   * Outermost view, exposed through getRoot; it is the same object as sayItemCon.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout iconTalkNum;

  @NonNull
  public final LinearLayout iconUserNum;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivIconOnline;

  @NonNull
  public final ImageView ivLine2;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout llTalkListItem;

  @NonNull
  public final LinearLayout llTemp;

  @NonNull
  public final RelativeLayout llTitleCon;

  /**
   * Not looked up: bind assigns the root itself here, so this field can never be the one named in
   * a missing-view error.
   */
  @NonNull
  public final RelativeLayout sayItemCon;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNotiCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserNumCount;

  /**
   * Its lookup result is assigned to this third-party type without a visible cast, so a view of
   * another class carrying this ID throws ClassCastException inside bind rather than the
   * missing-view error.
   */
  @NonNull
  public final RippleView userPhotoRippleView;

  private ChatListRowBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout iconTalkNum,
      @NonNull LinearLayout iconUserNum, @NonNull ImageView ivGender,
      @NonNull ImageView ivIconOnline, @NonNull ImageView ivLine2, @NonNull ImageView ivUserPhoto,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout llTalkListItem,
      @NonNull LinearLayout llTemp, @NonNull RelativeLayout llTitleCon,
      @NonNull RelativeLayout sayItemCon, @NonNull TextView tvAge, @NonNull TextView tvDistance,
      @NonNull TextView tvMessage, @NonNull TextView tvNotiCount, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvUserNumCount,
      @NonNull RippleView userPhotoRippleView) {
    this.rootView = rootView;
    this.iconTalkNum = iconTalkNum;
    this.iconUserNum = iconUserNum;
    this.ivGender = ivGender;
    this.ivIconOnline = ivIconOnline;
    this.ivLine2 = ivLine2;
    this.ivUserPhoto = ivUserPhoto;
    this.llContent = llContent;
    this.llTalkListItem = llTalkListItem;
    this.llTemp = llTemp;
    this.llTitleCon = llTitleCon;
    this.sayItemCon = sayItemCon;
    this.tvAge = tvAge;
    this.tvDistance = tvDistance;
    this.tvMessage = tvMessage;
    this.tvNotiCount = tvNotiCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUserNumCount = tvUserNumCount;
    this.userPhotoRippleView = userPhotoRippleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflater drops the root's own layout parameters from the layout file, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the view is bound before it joins any
    // parent; parent is passed only so the root's layout parameters fit that container.
    View root = inflater.inflate(R.layout.chat_list_row, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatListRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first writes id, so a break out of this block leaves id naming the first view
    // that could not be found; views after it are never searched.
    missingId: {
      id = R.id.icon_talk_num;
      // findChildViewById looks only among the root's descendants and returns null when none has
      // the ID.
      LinearLayout iconTalkNum = ViewBindings.findChildViewById(rootView, id);
      if (iconTalkNum == null) {
        break missingId;
      }

      id = R.id.icon_user_num;
      LinearLayout iconUserNum = ViewBindings.findChildViewById(rootView, id);
      if (iconUserNum == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_icon_online;
      ImageView ivIconOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivIconOnline == null) {
        break missingId;
      }

      id = R.id.iv_line2;
      ImageView ivLine2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLine2 == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_talk_list_item;
      RelativeLayout llTalkListItem = ViewBindings.findChildViewById(rootView, id);
      if (llTalkListItem == null) {
        break missingId;
      }

      id = R.id.ll_temp;
      LinearLayout llTemp = ViewBindings.findChildViewById(rootView, id);
      if (llTemp == null) {
        break missingId;
      }

      id = R.id.ll_title_con;
      RelativeLayout llTitleCon = ViewBindings.findChildViewById(rootView, id);
      if (llTitleCon == null) {
        break missingId;
      }

      // Taken from the root with no search and no change to id; the cast runs here, so a root that
      // is not a RelativeLayout throws ClassCastException before the text views are checked.
      RelativeLayout sayItemCon = (RelativeLayout) rootView;

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_noti_count;
      TextView tvNotiCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotiCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_num_count;
      TextView tvUserNumCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNumCount == null) {
        break missingId;
      }

      id = R.id.userPhotoRippleView;
      RippleView userPhotoRippleView = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoRippleView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the root goes in both as rootView and as
      // sayItemCon.
      return new ChatListRowBinding((RelativeLayout) rootView, iconTalkNum, iconUserNum, ivGender,
          ivIconOnline, ivLine2, ivUserPhoto, llContent, llTalkListItem, llTemp, llTitleCon,
          sayItemCon, tvAge, tvDistance, tvMessage, tvNotiCount, tvTime, tvTitle, tvUserNumCount,
          userPhotoRippleView);
    }
    // The stored ID becomes a name like package:id/tv_title when tv_title is the first view
    // absent, which makes the exception message point at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the children of the chat_filter_dialog layout, so callers reach its
 * four buttons, three text views and two containers without their own lookups. An instance comes
 * from inflate, which builds the layout and passes its root to bind, or from bind called on a root
 * built elsewhere. bind finds each child by resource ID in a fixed order and stops at the first
 * one absent, so any binding it returns has every field set, and the final fields never change
 * afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class ChatFilterDialogBinding implements ViewBinding {
  /**
   * Outermost view of the layout, reachable only through getRoot; bind casts the given root to
   * LinearLayout, so a root of another type throws ClassCastException once every child has been
   * found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFavLike;

  @NonNull
  public final Button btnGenderAll;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnTalkNo;

  @NonNull
  public final LinearLayout llTalkAllDelete;

  @NonNull
  public final RelativeLayout llTalkAllRead;

  @NonNull
  public final TextView tvTalk01;

  @NonNull
  public final TextView tvTalk02;

  @NonNull
  public final TextView tvTalk03;

  private ChatFilterDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnFavLike,
      @NonNull Button btnGenderAll, @NonNull Button btnSave, @NonNull Button btnTalkNo,
      @NonNull LinearLayout llTalkAllDelete, @NonNull RelativeLayout llTalkAllRead,
      @NonNull TextView tvTalk01, @NonNull TextView tvTalk02, @NonNull TextView tvTalk03) {
    this.rootView = rootView;
    this.btnFavLike = btnFavLike;
    this.btnGenderAll = btnGenderAll;
    this.btnSave = btnSave;
    this.btnTalkNo = btnTalkNo;
    this.llTalkAllDelete = llTalkAllDelete;
    this.llTalkAllRead = llTalkAllRead;
    this.tvTalk01 = tvTalk01;
    this.tvTalk02 = tvTalk02;
    this.tvTalk03 = tvTalk03;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater drops the root's layout parameters from the layout file, and
    // the view is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the view is bound first and the flag is applied by
    // hand below, which needs a non-null parent; parent is still passed so the root's layout
    // parameters are built for that container.
    View root = inflater.inflate(R.layout.chat_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFilterDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a null result breaks out of this labeled block,
    // it still holds the ID of the view that was missing.
    missingId: {
      id = R.id.btn_fav_like;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when no view carries the ID.
      Button btnFavLike = ViewBindings.findChildViewById(rootView, id);
      if (btnFavLike == null) {
        break missingId;
      }

      id = R.id.btn_gender_all;
      Button btnGenderAll = ViewBindings.findChildViewById(rootView, id);
      if (btnGenderAll == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_talk_no;
      Button btnTalkNo = ViewBindings.findChildViewById(rootView, id);
      if (btnTalkNo == null) {
        break missingId;
      }

      id = R.id.ll_talk_all_delete;
      LinearLayout llTalkAllDelete = ViewBindings.findChildViewById(rootView, id);
      if (llTalkAllDelete == null) {
        break missingId;
      }

      id = R.id.ll_talk_all_read;
      RelativeLayout llTalkAllRead = ViewBindings.findChildViewById(rootView, id);
      if (llTalkAllRead == null) {
        break missingId;
      }

      id = R.id.tv_talk_01;
      TextView tvTalk01 = ViewBindings.findChildViewById(rootView, id);
      if (tvTalk01 == null) {
        break missingId;
      }

      id = R.id.tv_talk_02;
      TextView tvTalk02 = ViewBindings.findChildViewById(rootView, id);
      if (tvTalk02 == null) {
        break missingId;
      }

      id = R.id.tv_talk_03;
      TextView tvTalk03 = ViewBindings.findChildViewById(rootView, id);
      if (tvTalk03 == null) {
        break missingId;
      }

      return new ChatFilterDialogBinding((LinearLayout) rootView, btnFavLike, btnGenderAll, btnSave,
          btnTalkNo, llTalkAllDelete, llTalkAllRead, tvTalk01, tvTalk02, tvTalk03);
    }
    // Turns the saved number into a readable name of the form package:id/btn_save (when btn_save
    // is the first absent view), so the exception names the view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

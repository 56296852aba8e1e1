/*
 * Binds the dialog_club_join layout to a RelativeLayout root and six required child views, one of
 * them an EditText. inflate builds the tree and defers to bind, which looks up the ids in order.
 * bind constructs an instance only when all six are present.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class DialogClubJoinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBtnX;

  /**
   * bind assigns the tv_answer lookup to an EditText, so a plain TextView under that id throws
   * ClassCastException.
   */
  @NonNull
  public final EditText tvAnswer;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitle;

  private DialogClubJoinBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBtnX,
      @NonNull EditText tvAnswer, @NonNull TextView tvOk, @NonNull TextView tvQuestion,
      @NonNull TextView tvSub, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBtnX = ivBtnX;
    this.tvAnswer = tvAnswer;
    this.tvOk = tvOk;
    this.tvQuestion = tvQuestion;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClubJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClubJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take layout parameters from
    // it; the addView below attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_club_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root already attached above stays in the parent.
    return bind(root);
  }

  @NonNull
  public static DialogClubJoinBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.iv_btn_x;
      ImageView ivBtnX = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnX == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      EditText tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException if the root is of another type.
      return new DialogClubJoinBinding((RelativeLayout) rootView, ivBtnX, tvAnswer, tvOk,
          tvQuestion, tvSub, tvTitle);
    }
    // For instance, a layout lacking tv_sub reaches this line with id equal to R.id.tv_sub after
    // the four earlier lookups succeeded; tv_title is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

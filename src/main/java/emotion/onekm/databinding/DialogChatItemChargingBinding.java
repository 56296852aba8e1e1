/*
 * Wraps one inflated dialog_chat_item_charging view tree and exposes its ten required child views
 * as typed fields. Callers either inflate the layout through one of the two inflate methods, which
 * both end in bind, or pass an existing root straight to bind. bind resolves every child id in a
 * fixed order. It calls the private constructor only when all ten are found, so no field is ever
 * null. Any absent id stops binding with a NullPointerException that names that id.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class DialogChatItemChargingBinding implements ViewBinding {
  /**
   * The layout's top view, kept as a RelativeLayout because bind casts the root to that type;
   * callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout checkLayout;

  @NonNull
  public final View checkView;

  @NonNull
  public final TextView hundredButton;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView noButton;

  @NonNull
  public final TextView oneButton;

  @NonNull
  public final TextView tenButton;

  @NonNull
  public final TextView titleTextView;

  private DialogChatItemChargingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout checkLayout, @NonNull View checkView,
      @NonNull TextView hundredButton, @NonNull ImageView iconImageView, @NonNull View lineView,
      @NonNull TextView messageTextView, @NonNull TextView noButton, @NonNull TextView oneButton,
      @NonNull TextView tenButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.checkLayout = checkLayout;
    this.checkView = checkView;
    this.hundredButton = hundredButton;
    this.iconImageView = iconImageView;
    this.lineView = lineView;
    this.messageTextView = messageTextView;
    this.noButton = noButton;
    this.oneButton = oneButton;
    this.tenButton = tenButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatItemChargingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatItemChargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false, so the inflater can derive layout parameters
    // from it without adding the view; the optional addView below does the attaching, which lets
    // both inflate paths share bind.
    View root = inflater.inflate(R.layout.dialog_chat_item_charging, parent, false);
    // With attachToParent true the parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatItemChargingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.checkLayout;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment; a view with this id but another type throws ClassCastException here instead of
      // breaking out.
      RelativeLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.checkView;
      View checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.hundredButton;
      TextView hundredButton = ViewBindings.findChildViewById(rootView, id);
      if (hundredButton == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.noButton;
      TextView noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.oneButton;
      TextView oneButton = ViewBindings.findChildViewById(rootView, id);
      if (oneButton == null) {
        break missingId;
      }

      id = R.id.tenButton;
      TextView tenButton = ViewBindings.findChildViewById(rootView, id);
      if (tenButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all children were found; a root of another
      // type throws ClassCastException.
      return new DialogChatItemChargingBinding((RelativeLayout) rootView, checkLayout, checkView,
          hundredButton, iconImageView, lineView, messageTextView, noButton, oneButton, tenButton,
          titleTextView);
    }
    // id still holds the last id assigned, which is the one not found. For example, if the first
    // eight lookups succeed and tenButton fails, id is R.id.tenButton and the message ends with
    // its resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

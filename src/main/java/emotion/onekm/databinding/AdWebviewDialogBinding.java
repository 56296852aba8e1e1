/*
 * Wraps the ad_webview_dialog layout, whose root is a RelativeLayout, so callers reach a WebView,
 * a ProgressBar, two TextViews and a RelativeLayout through typed fields. Both inflate overloads
 * end in bind, which looks up five children by id and takes webviewCon from the root itself. It
 * returns an instance only when every lookup succeeds, and otherwise throws naming the first
 * missing id.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class AdWebviewDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as webviewCon.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView check;

  @NonNull
  public final RelativeLayout popupBar;

  @NonNull
  public final ProgressBar progressSmall;

  @NonNull
  public final WebView webView;

  @NonNull
  public final RelativeLayout webviewCon;

  private AdWebviewDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull TextView check, @NonNull RelativeLayout popupBar,
      @NonNull ProgressBar progressSmall, @NonNull WebView webView,
      @NonNull RelativeLayout webviewCon) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.check = check;
    this.popupBar = popupBar;
    this.progressSmall = progressSmall;
    this.webView = webView;
    this.webviewCon = webviewCon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdWebviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdWebviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater read layout params from parent while still
    // returning the inflated root; with true it would return parent, and bind would search the
    // wrong tree. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ad_webview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdWebviewDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A failed lookup breaks out with id still set, so the throw reports that view.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.check;
      TextView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.popup_bar;
      RelativeLayout popupBar = ViewBindings.findChildViewById(rootView, id);
      if (popupBar == null) {
        break missingId;
      }

      id = R.id.progress_small;
      ProgressBar progressSmall = ViewBindings.findChildViewById(rootView, id);
      if (progressSmall == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it can never be missing; a root that is not
      // a RelativeLayout throws ClassCastException here.
      RelativeLayout webviewCon = (RelativeLayout) rootView;

      return new AdWebviewDialogBinding((RelativeLayout) rootView, cancel, check, popupBar,
          progressSmall, webView, webviewCon);
    }
    // If progress_small is the first view absent, id holds R.id.progress_small and the message
    // ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the gift_webview layout: a title bar with a title and an icon, a button
 * with a box on each side, a small progress bar, and a WebView. inflate builds the layout from its
 * resource and passes the root to bind. bind finds nine required children by id in a fixed order
 * and builds the binding only if all are present. Otherwise it throws a NullPointerException
 * carrying the resource name of the first one missing. All fields are final, so an instance keeps
 * pointing into the same inflated tree.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class GiftWebviewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ProgressBar progressSmall;

  public final TextView title;

  /**
   * Found by id like the other children, so it is a separate RelativeLayout inside the root, not
   * the root itself.
   */
  public final RelativeLayout titleBar;

  public final ImageView titleIcon;

  public final Button topLeftBtn;

  public final LinearLayout topLeftBtnBox;

  public final Button topRightBtn;

  public final LinearLayout topRightBtnBox;

  /**
   * Checked last in bind. If it and any earlier view are both absent, the exception names the
   * earlier view.
   */
  public final WebView webView;

  private GiftWebviewBinding(RelativeLayout rootView, ProgressBar progressSmall, TextView title,
      RelativeLayout titleBar, ImageView titleIcon, Button topLeftBtn, LinearLayout topLeftBtnBox,
      Button topRightBtn, LinearLayout topRightBtnBox, WebView webView) {
    this.rootView = rootView;
    this.progressSmall = progressSmall;
    this.title = title;
    this.titleBar = titleBar;
    this.titleIcon = titleIcon;
    this.topLeftBtn = topLeftBtn;
    this.topLeftBtnBox = topLeftBtnBox;
    this.topRightBtn = topRightBtn;
    this.topRightBtnBox = topRightBtnBox;
    this.webView = webView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static GiftWebviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GiftWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root even when a parent is given.
    // parent only supplies layout params, and addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.gift_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GiftWebviewBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids use underscores, such as progress_small and top_left_btn_box, while the fields use
      // camel case. The lookups must use the ids as they are written in the layout.
      id = R.id.progress_small;
      ProgressBar progressSmall = ViewBindings.findChildViewById(rootView, id);
      if (progressSmall == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.top_left_btn;
      Button topLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (topLeftBtn == null) {
        break missingId;
      }

      id = R.id.top_left_btn_box;
      LinearLayout topLeftBtnBox = ViewBindings.findChildViewById(rootView, id);
      if (topLeftBtnBox == null) {
        break missingId;
      }

      id = R.id.top_right_btn;
      Button topRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (topRightBtn == null) {
        break missingId;
      }

      id = R.id.top_right_btn_box;
      LinearLayout topRightBtnBox = ViewBindings.findChildViewById(rootView, id);
      if (topRightBtnBox == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, so a wrong root type surfaces as
      // ClassCastException after all nine children are found.
      return new GiftWebviewBinding((RelativeLayout) rootView, progressSmall, title, titleBar,
          titleIcon, topLeftBtn, topLeftBtnBox, topRightBtn, topRightBtnBox, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

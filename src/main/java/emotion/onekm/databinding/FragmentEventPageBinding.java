/*
 * Binds the event-page layout, a FrameLayout root holding a WebView and a loading layout, to an
 * object with final, typed references to both. inflate builds the tree and passes it to bind. bind
 * checks the web view first, then the loading layout, and throws on the first one missing.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class FragmentEventPageBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView eventWebView;

  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * Private, so it is reached only from bind with both views found.
   */
  private FragmentEventPageBinding(@NonNull FrameLayout rootView, @NonNull WebView eventWebView,
      @NonNull LinearLayout loadingLayout) {
    this.rootView = rootView;
    this.eventWebView = eventWebView;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root is free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_event_page, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If eventWebView is present but loadingLayout is not, the second check leaves the block with
    // id set to R.id.loadingLayout.
    missingId: {
      id = R.id.eventWebView;
      WebView eventWebView = ViewBindings.findChildViewById(rootView, id);
      if (eventWebView == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      return new FragmentEventPageBinding((FrameLayout) rootView, eventWebView, loadingLayout);
    }
    // Converts the remembered id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

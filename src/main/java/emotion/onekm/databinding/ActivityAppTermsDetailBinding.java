/*
 * Holds typed references to the activity_app_terms_detail layout: a FrameLayout root, a back
 * button container, a WebView and a title TextView. Both inflate overloads pass the tree to bind.
 * bind requires all three children and throws naming the first absent one.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class ActivityAppTermsDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout arrowBackButton;

  @NonNull
  public final WebView detailWebView;

  @NonNull
  public final TextView titleTextView;

  private ActivityAppTermsDetailBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout arrowBackButton, @NonNull WebView detailWebView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.arrowBackButton = arrowBackButton;
    this.detailWebView = detailWebView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppTermsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppTermsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation, so bind sees the same tree whether or not
    // it is attached. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.activity_app_terms_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppTermsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run arrowBackButton, detailWebView, then titleTextView. If only titleTextView is
    // missing, the first two succeed and id is left at R.id.titleTextView for the message.
    missingId: {
      id = R.id.arrowBackButton;
      RelativeLayout arrowBackButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowBackButton == null) {
        break missingId;
      }

      id = R.id.detailWebView;
      WebView detailWebView = ViewBindings.findChildViewById(rootView, id);
      if (detailWebView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Casting the root to FrameLayout happens last, so a root of another type passes the child
      // checks and then fails here with a ClassCastException.
      return new ActivityAppTermsDetailBinding((FrameLayout) rootView, arrowBackButton, detailWebView, titleTextView);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

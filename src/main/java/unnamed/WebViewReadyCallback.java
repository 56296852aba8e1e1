package unnamed;

/**
 * Called when the video web view is ready, or with null when it could not be made.
 */
public interface WebViewReadyCallback {
    void onVideoWebviewReady(Object webView);
}

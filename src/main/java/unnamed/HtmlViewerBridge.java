package unnamed;

/**
 * The object TwitterDialog's web view offers its pages as "HTMLViewer".
 */
public final class HtmlViewerBridge {
}

/*
 * A content item that also carries a public set of option values.
 */
package unnamed;

public final class ContentOptions extends ContentItem {
    public OptionValues options;
}

/*
 * Gathers fixed references to one default service style, seven text styles (title, body, caption,
 * label, button, overline, subtitle) and the default shape style in a single holder.
 */
package unnamed;

public final class BillingDefaults {
    /**
     * The one shared instance; every field is static, so the instance itself carries no state.
     */
    public static final BillingDefaults INSTANCE = new BillingDefaults();
    public static final ServiceFactory3 defaultStyle = ServiceFactory3.DEFAULT;
    public static final Style titleStyle = Style.TITLE;
    public static final Style bodyStyle = Style.BODY;
    public static final Style captionStyle = Style.CAPTION;
    public static final Style labelStyle = Style.LABEL;
    public static final Style buttonStyle = Style.BUTTON;
    public static final Style overlineStyle = Style.OVERLINE;
    public static final Style subtitleStyle = Style.SUBTITLE;
    public static final ShapeStyle shapeDefault = ShapeStyle.DEFAULT;
}

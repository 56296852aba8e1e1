package unnamed;

/**
 * The width-to-height ratio a view of a RatioFrameLayout keeps (ImageLayoutParams); 0 or less keeps
 * the height it is given.
 */
public final class AspectRatioInfo {
    public float aspectRatio;
}

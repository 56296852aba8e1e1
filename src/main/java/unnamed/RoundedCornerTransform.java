package unnamed;

/**
 * The rounded-corner transformation as the lists and screens name it: {@link RoundedCornersTransform}.
 */
public class RoundedCornerTransform extends RoundedCornersTransform {
    public RoundedCornerTransform(int radius, CornerType cornerType) {
        super(radius, cornerType);
    }
}

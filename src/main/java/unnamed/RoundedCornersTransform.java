package unnamed;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Glide transformation that rounds the given corners of a bitmap with radius pixels and no margin:
 * glide-transformations' RoundedCornersTransformation.
 */
public class RoundedCornersTransform extends RoundedCornersTransformation {
    public RoundedCornersTransform(int radius, CornerType cornerType) {
        super(radius, 0, RoundedCornersTransformation.CornerType.valueOf(cornerType.name()));
    }
}

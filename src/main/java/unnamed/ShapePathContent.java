/*
 * Immutable description of a named shape path with an index, fill and hidden flag. createContent
 * passes this whole object, with the drawable and layer, to a new ShapeContentImpl and ignores the
 * content-group context.
 */
package unnamed;

public final class ShapePathContent implements ShapeContentFactory {
    public final String name;
    public final int index;
    public final ShapeFill shape;
    public final boolean hidden;

    public ShapePathContent(String name, int index, ShapeFill shape, boolean hidden) {
        this.name = name;
        this.index = index;
        this.shape = shape;
        this.hidden = hidden;
    }

    @Override
    public final ContentResult createContent(AnimatedDrawable animatedDrawable, ContentGroupContext contentGroup, LayerContext layerContext) {
        return new ShapeContentImpl(animatedDrawable, layerContext, this);
    }

    @Override
    public final String toString() {
        // Only name and index appear; the fill and hidden flag are left out.
        return "ShapePath{name=" + name + ", index=" + index + '}';
    }
}

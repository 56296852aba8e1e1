/*
 * Mutable float width and height that default to 1x1. toString joins them with 'x', so width 2.5
 * and height 4 print as "2.5x4.0".
 */
package unnamed;

public final class FloatSize {
    public float height;
    public float width;

    public FloatSize() {
        this(1.0F, 1.0F);
    }

    public FloatSize(float width, float height) {
        super();
        this.width = width;
        this.height = height;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.width);
        stringBuilder.append('x');
        stringBuilder.append(this.height);
        return stringBuilder.toString();
    }
}

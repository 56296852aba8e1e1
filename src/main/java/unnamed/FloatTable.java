package unnamed;

/**
 * A tensor of floats: its shape, and its data in row-major order, as many values as the product
 * of the dimensions (1 for an empty shape).
 */
public final class FloatTable {
    public final int[] shape;
    public final float[] data;

    public FloatTable(int[] shape) {
        this.shape = shape;
        int count = 1;
        for (int dim : shape) {
            count *= dim;
        }
        this.data = new float[count];
    }
}

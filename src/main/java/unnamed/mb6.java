package unnamed;

/** A rectangle: a left, b top, c right, d bottom. e is the empty one at the origin. */
public final class mb6 {
    public static final mb6 e = new mb6(0f, 0f, 0f, 0f);

    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public mb6(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public String toString() {
        return "Rect.fromLTRB(" + a + ", " + b + ", " + c + ", " + d + ")";
    }
}

/*
 * Mutable start and end pair whose kind byte picks the toString format: kind 0 prints position and
 * length, kind 5 prints start and end, and any other kind uses Object's form.
 */
package unnamed;

public final class MutableRange {
    /**
     * Kind 0 with start and end both 0, so it prints in the position and length form.
     */
    public static final MutableRange EMPTY = new MutableRange(0, 0, (byte) 0);

    public final byte kind;
    public int start;
    public int end;

    /**
     * Sets kind 11, so toString falls back to Object's form.
     */
    public MutableRange(RangeOwner owner, int start, int end) {
        this.kind = 11;
        this.start = start;
        this.end = end;
    }

    /**
     * Reads only end: 2, 5, 22, 23, 29 and 42 each map to a fixed code, for example 23 gives 15,
     * and any other value gives 0.
     */
    public final int getTypeCode() {
        switch (this.end) {
            case 2:
                return 10;
            case 5:
                return 11;
            case 22:
                return 1073741824;
            case 23:
                return 15;
            case 29:
                return 12;
            case 42:
                return 16;
            default:
                return 0;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder(MutableRange.class.getSimpleName());
                sb.append("[position = ");
                sb.append(this.start);
                sb.append(", length = ");
                return ResourceUtils.appendWithSuffix(this.end, "]", sb);
            case 5:
                StringBuilder sb2 = new StringBuilder("MutableRange(start=");
                sb2.append(this.start);
                sb2.append(", end=");
                return PathUtil.appendAndClose(sb2, this.end, ')');
            default:
                return super.toString();
        }
    }

    public MutableRange(int start, int end, byte kind) {
        this.kind = kind;
        this.start = start;
        this.end = end;
    }

    /**
     * Start and end keep their default of 0.
     */
    public MutableRange(byte kind) {
        this.kind = kind;
    }
}

/*
 * Holds one inset kind, identified by a short bit key and a label, with its sizes and visibility
 * kept in state objects that updateFrom refreshes from a WindowInsetsState. The intrinsic size
 * methods ignore their arguments and report the stored min and max values. Equality and hash
 * depend on the key alone.
 */
package unnamed;

public final class ItemInfo2 implements SizeSource {

    public final String label;

    public final short key;
    public final StateRef sizes;
    public final StateRef visible;

    public ItemInfo2(int key, String label) {
        // The int key is narrowed to short, so only its low 16 bits are kept: 65536 becomes 0.
        this.key = (short) key;
        this.label = label;
        this.sizes = androidx.compose.runtime.e.e(SizeValues.DEFAULT);
        // Sizes start at SizeValues.DEFAULT and visibility starts at true until the first matching
        // update.
        this.visible = androidx.compose.runtime.e.e(Boolean.TRUE);
    }

    @Override
    public final int minIntrinsicWidth(MeasureContext context, MeasureDirection direction) {
        return getSizes().minWidth;
    }

    @Override
    public final int minIntrinsicHeight(DensityContext density) {
        return getSizes().minHeight;
    }

    @Override
    public final int maxIntrinsicWidth(MeasureContext context, MeasureDirection direction) {
        return getSizes().maxWidth;
    }

    @Override
    public final int maxIntrinsicHeight(DensityContext density) {
        return getSizes().maxHeight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ItemInfo2) {
            ItemInfo2 itemInfo = (ItemInfo2) obj;
            // Labels are not compared, so two items with the same key are equal whatever their
            // labels. This agrees with hashCode.
            if (this.key == itemInfo.key) {
                return true;
            }
        }
        return false;
    }

    public final SizeValues getSizes() {
        return (SizeValues) ((MutableStateValue) this.sizes).getValue();
    }

    public final void setVisible(boolean z) {
        ((MutableStateValue) this.visible).setValue(Boolean.valueOf(z));
    }

    // A zero mask always updates; otherwise only when the mask contains this key.
    public final void updateFrom(WindowInsetsState insets, int i) {
        short s = this.key;
        // Example: key 2 with mask 6 gives 6 & 2 = 2, so sizes and visibility refresh. Mask 1
        // gives 0, so nothing changes.
        if (i == 0 || (i & s) != 0) {
            ((MutableStateValue) this.sizes).setValue(insets.impl.sizesFor(s));
            setVisible(insets.impl.isVisible(s));
        }
    }

    @Override
    public final int hashCode() {
        return this.key;
    }

    @Override
    public final String toString() {
        // The output lists maxWidth, maxHeight, minWidth, then minHeight, for example label(10,
        // 20, 0, 0).
        StringBuilder sb = new StringBuilder();
        sb.append(this.label);
        sb.append('(');
        sb.append(getSizes().maxWidth);
        sb.append(", ");
        sb.append(getSizes().maxHeight);
        sb.append(", ");
        sb.append(getSizes().minWidth);
        sb.append(", ");
        return PathUtil.appendAndBuild(sb, getSizes().minHeight, ')');
    }
}

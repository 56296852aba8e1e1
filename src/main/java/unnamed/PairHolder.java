/*
 * Immutable pair of a BoundsProvider and a PairedItem, both set once in the constructor.
 */
package unnamed;

public final class PairHolder {
    public final BoundsProvider first;
    public final PairedItem second;

    public PairHolder(BoundsProvider boundsProvider, PairedItem pairedItem) {
        this.first = boundsProvider;
        this.second = pairedItem;
    }
}

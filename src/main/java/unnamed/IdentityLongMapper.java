/*
 * BaseIdentityMapper subclass whose convertColor returns its long argument unchanged; the
 * constructor only forwards to super.
 */
package unnamed;

public final class IdentityLongMapper extends BaseIdentityMapper {

    @Override
    public final long convertColor(long j) {
        return j;
    }

    public IdentityLongMapper(ItemDataSource source, ItemDataSource destination, int i) {
        super(source, destination, i);
    }
}

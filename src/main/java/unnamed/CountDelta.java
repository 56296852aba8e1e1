/*
 * Pairs a count that can change with a fixed delta; toString renders both as Entry{count=...,
 * delta=...}.
 */
package unnamed;

public final class CountDelta {
    public long count;
    public final long delta;

    public CountDelta(long count, long delta) {
        this.count = count;
        this.delta = delta;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Entry{count=");
        builder.append(this.count);
        builder.append(", delta=");
        return PathUtil.appendWithSuffix(builder, this.delta, '}');
    }
}

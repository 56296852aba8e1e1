/*
 * Holds a sample count and a group description index as one value, and equals and hashCode both
 * use the two fields. sampleCount is not final, so changing it changes both results.
 */
package unnamed;

public final class SampleEntry {
    public long sampleCount;
    public final int groupDescriptionIndex;

    public SampleEntry(long sampleCount, int groupDescriptionIndex) {
        this.sampleCount = sampleCount;
        this.groupDescriptionIndex = groupDescriptionIndex;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SampleEntry.class != o.getClass()) {
            return false;
        }
        SampleEntry entry = (SampleEntry) o;
        if (this.groupDescriptionIndex != entry.groupDescriptionIndex) {
            return false;
        }
        if (this.sampleCount == entry.sampleCount) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.sampleCount;
        // The count is folded to an int, multiplied by 31 and added to the index. For example,
        // count 2 and index 1 give 63.
        return this.groupDescriptionIndex + (((int) (j ^ (j >>> 32))) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Entry{sampleCount=");
        sb.append(this.sampleCount);
        sb.append(", groupDescriptionIndex=");
        return PathUtil.appendEntry(sb, this.groupDescriptionIndex, '}');
    }
}

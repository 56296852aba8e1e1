/*
 * Pairs a name with a CacheValue payload as a value-based key whose equality and hashing both
 * depend on the two fields and accept nulls in either.
 */
package unnamed;

public final class CacheKey {
    public final String name;
    public final CacheValue payload;

    public CacheKey(String name, CacheValue payload) {
        this.name = name;
        this.payload = payload;
    }

    /**
     * Hashes are compared first to reject quickly; after that a null name matches only a null
     * name, and a null payload matches only a null payload.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (obj == this) {
            result = true;
        } else if (!(obj instanceof CacheKey)) {
            result = false;
        } else {
            CacheKey filterData = (CacheKey) obj;
            CacheValue otherPayload = filterData.payload;
            String otherName = filterData.name;
            if (hashCode() != filterData.hashCode()) {
                result = false;
            } else if (this.name == null && otherName != null) {
                result = false;
            } else if (this.name != null && !this.name.equals(otherName)) {
                result = false;
            } else if (this.payload != null || otherPayload != null) {
                result = this.payload != null && this.payload.equals(otherPayload);
            }
        }
        return result;
    }

    /**
     * Sums the two field hashes, with a null field counting as zero, so a key whose name hashes to
     * 97 and whose payload is null hashes to 97.
     */
    @Override
    public final int hashCode() {
        int payloadHash = 0;
        int nameHash = 0;
        int partial = 0;
        if (this.name != null) {
            nameHash = this.name.hashCode();
            partial = 0 + nameHash;
        }
        int hash = partial;
        if (this.payload != null) {
            payloadHash = this.payload.hashCode();
            hash = partial + payloadHash;
        }
        return hash;
    }
}

/*
 * Holds a shared, read-only two-way mapping between hash types and hash functions for SHA-256,
 * SHA-384 and SHA-512, plus empty and single-zero byte arrays.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;

public abstract class DigestAlgorithms implements DigestComponent {
    public static final TwoWayMap algorithmMap;
    public static final byte[] emptyBytes = new byte[0];
    public static final byte[] zeroByteArray = {0};

    static {
        HashMap forwardMap = new HashMap();
        HashMap reverseMap = new HashMap();
        forwardMap.put(HashType.SHA256, HashFunction.SHA256);
        reverseMap.put(HashFunction.SHA256, HashType.SHA256);
        forwardMap.put(HashType.SHA384, HashFunction.SHA384);
        reverseMap.put(HashFunction.SHA384, HashType.SHA384);
        forwardMap.put(HashType.SHA512, HashFunction.SHA512);
        reverseMap.put(HashFunction.SHA512, HashType.SHA512);
        // Both directions are wrapped unmodifiable, so entries must be added in matching pairs
        // before this line, or lookups in one direction will miss.
        algorithmMap = new TwoWayMap(Collections.unmodifiableMap(forwardMap), Collections.unmodifiableMap(reverseMap));
    }
}

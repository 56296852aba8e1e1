/*
 * Process-wide generator holding a random instance UUID and a 48-bit state. One shared instance is
 * built at class load from a UUID and a SecureRandom seed. nextLong2 advances the state with
 * compare-and-set, so concurrent callers never consume the same steps.
 */
package unnamed;

import android.os.StrictMode;

import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class SeedSource {
    public static final SeedSource SHARED;
    public final UUID instanceUuid;
    public final AtomicLong seedState;

    static {
        // Disk reads are allowed while the UUID and SecureRandom are created, and the previous
        // policy is restored even if creation throws.
        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
        try {
            SHARED = new SeedSource(UUID.randomUUID(), new SecureRandom().nextLong());
        } finally {
            StrictMode.setThreadPolicy(threadPolicy);
        }
    }

    public SeedSource(UUID instanceUuid, long seed) {
        this.instanceUuid = instanceUuid;
        // Scrambles the seed as java.util.Random does: XOR it with the multiplier, then keep the
        // low 48 bits.
        this.seedState = new AtomicLong((seed ^ 0x5DEECE66DL) & ((1L << 48) - 1));
    }

    // Advances the 48-bit linear congruential state twice and joins the two high halves into one long.
    public long nextLong2() {
        AtomicLong seedState;
        long next1, next2, update;
        do {
            seedState = this.seedState;
            next1 = seedState.get();
            update = (next1 * 0x5DEECE66DL + 0xBL) & ((1L << 48) - 1);
            next2 = (update * 0x5DEECE66DL + 0xBL) & ((1L << 48) - 1);
        } while (!seedState.compareAndSet(next1, next2));

        // Each half is bits 47 to 16 of a state read as a signed int; a negative low half is
        // sign-extended and so takes one from the high half, as in Random.nextLong.
        return (((long) (int) (update >>> 16)) << 32) + ((long) (int) (next2 >>> 16));
    }
}

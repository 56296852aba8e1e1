/*
 * A protobuf-lite style message holding an enabled flag, three strings and an enumerated state
 * stored as its raw number, with presence bits kept in bitField0_. The single default instance is
 * created and registered at class load. q is the dispatch point that hands out a new instance, the
 * default instance, a wrapper around it, an eh9 built from it, or a lazily built parser.
 */
package unnamed;

public final class ProtoConfig2 extends le9 {
    private static final ProtoConfig2 DEFAULT_INSTANCE;
    /**
     * Created on first request by q(7) and published through this volatile field so other threads
     * see a fully built parser.
     */
    private static volatile MessageParser PARSER;
    /**
     * Presence bits 1, 2, 4, 8 and 16 are read by hasAlpha, hasBeta, hasGamma, hasDelta and
     * hasEpsilon respectively.
     */
    private int bitField0_;
    private boolean enabled_;
    private String label_ = "";
    private String title_ = "";
    private String summary_ = "";
    private int state_;

    static {
        ProtoConfig2 instance = new ProtoConfig2();
        DEFAULT_INSTANCE = instance;
        m(ProtoConfig2.class, instance);
    }

    public static ProtoConfig2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Maps the stored state to its enum number; unknown values fall back to 1.
    public final int getState() {
        int result;
        byte value;
        check: {
            int stored = this.state_;
            // Known stored values 0 to 4 map to 1 to 5; for example, a stored 3 yields 4.
            if (stored == 0) {
                value = 1;
                result = value;
            } else if (stored == 1) {
                value = 2;
                result = value;
            } else if (stored == 2) {
                value = 3;
                result = value;
            } else if (stored == 3) {
                value = 4;
                result = value;
            } else if (stored == 4) {
                value = 5;
                result = value;
            } else {
                result = 0;
            }

            // result is 0 only for a stored value outside 0 to 4, such as 7, which then falls
            // through to the fallback below.
            if (result != 0) {
                break check;
            }

            result = 1;
        }

        return result;
    }

    // Dispatches message operations by their one-based index.
    @Override
    public final Object q(int operation) {
        // Shifts to a zero-based case, so operation 7 reaches case 6.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                // Operation 2 and any operation outside 1 to 7 execute throw null, which raises a
                // NullPointerException.
                throw null;
            case 2:
                // Operation 3 pairs the default instance with an info string and an object array
                // that includes StateVerifier.INSTANCE.
                Object[] objects = new Object[]{"", "", StateVerifier.INSTANCE, "", "", "", ""};
                String info = "";
                ProtoConfig2 instance = DEFAULT_INSTANCE;
                return new eh9(instance, info, objects);
            case 3:
                // Operations 4, 5 and 6 return, in turn, a new empty message, a wrapper around the
                // default instance, and the default instance itself.
                return new ProtoConfig2();
            case 4:
                return new ImmutableWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                MessageParser result = parser;
                // Double-checked locking: the field is read again under the class lock, so racing
                // threads store only one LazyParser and all of them return it.
                if (parser == null) {
                    synchronized (ProtoConfig2.class) {
                        result = PARSER;
                        if (result == null) {
                            result = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = result;
                        }
                    }
                }

                return result;
        }
    }

    public final boolean hasAlpha() {
        boolean result;
        // True only when bit 1 is set, whatever the field's value.
        if ((this.bitField0_ & 1) != 0) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public final boolean hasBeta() {
        boolean result;
        if ((this.bitField0_ & 2) != 0) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public final boolean isEnabled() {
        return this.enabled_;
    }

    public final boolean hasGamma() {
        boolean result;
        if ((this.bitField0_ & 4) != 0) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public final String getLabel() {
        return this.label_;
    }

    public final boolean hasDelta() {
        boolean result;
        if ((this.bitField0_ & 8) != 0) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public final String getTitle() {
        return this.title_;
    }

    public final boolean hasEpsilon() {
        boolean result;
        if ((this.bitField0_ & 16) != 0) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public final String getSummary() {
        return this.summary_;
    }
}

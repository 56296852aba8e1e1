/*
 * Message type holding two strings, four longs, a boolean and an int. Its setters write the fields
 * directly, and u answers generic requests chosen by cqc ordinal. A static default instance is
 * passed to Context2.s when the class loads, and it backs newBuilder, the builder case and the
 * default-instance case.
 */
package unnamed;

public final class ConfigMessage2 extends Context2 {
    /**
     * Volatile so that the double-checked lazy creation in case 6 publishes a fully built
     * ProtoParser to other threads.
     */
    private static volatile hrc parser;
    private static final ConfigMessage2 defaultInstance = new ConfigMessage2();

    private long zzb;
    private long zzc;
    private boolean zzd;
    private long zze;
    private long zzf;
    private int zzh;
    private String zza = "";
    private String zzg = "";

    static {
        Context2.s(ConfigMessage2.class, defaultInstance);
    }

    public static ConfigMessage2Builder newBuilder() {
        Object o = defaultInstance.p();
        return (ConfigMessage2Builder) o;
    }

    @Override
    public final Object u(cqc methodToInvoke, Context2 other) {
        // Ordinal 1 and any ordinal above 6 reach default, where throw null raises a
        // NullPointerException.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] data = {"", "", "", "", "", "", "", ""};
                return new MessageInfo(defaultInstance, "", data);
            }
            case 3:
                return new ConfigMessage2();
            case 4:
                return new ConfigMessage2Builder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6: {
                hrc current = ConfigMessage2.parser;
                if (current == null) {
                    // The second read under the class lock keeps two racing threads from each
                    // creating their own parser.
                    synchronized (ConfigMessage2.class) {
                        current = ConfigMessage2.parser;
                        if (current == null) {
                            current = new ProtoParser(defaultInstance);
                            ConfigMessage2.parser = current;
                        }
                    }
                }
                return current;
            }
            default:
                throw null;
        }
    }

    public final void setName(String s) {
        // getClass() acts as a null check: a null argument throws NullPointerException before the
        // field changes, and setLabel does the same.
        s.getClass();
        this.zzg = s;
    }

    public final void setLabel(String s) {
        s.getClass();
        this.zza = s;
    }

    public final void setEnabled(boolean b) {
        this.zzd = b;
    }

    public final void setLimit(long l) {
        this.zze = l;
    }

    public final void setCount(long l) {
        this.zzb = l;
    }

    public final void setEndTime(long l) {
        this.zzc = l;
    }

    public final void setStartTime(long l) {
        this.zzf = l;
    }

    public final void setKind(int value) {
        // Stores the argument minus two, so setKind(2) stores 0 and setKind(5) stores 3.
        this.zzh = value - 2;
    }
}

/*
 * Protocol-buffer-style message with a repeated entry list, a payload, two int fields stored off
 * by one, and a bitmask of which singular fields were set. A shared default instance, registered
 * with Context2 at class load, backs newBuilder, the parser and the schema info. dynamicMethod
 * answers the base class's requests by MessageMethod ordinal.
 */
package unnamed;

public final class SettingsMessage extends Context2 {

    private static volatile MessageParser PARSER;
    private static final SettingsMessage DEFAULT_INSTANCE;
    // Field names are resolved reflectively by the message schema
    private int zza;
    private ProtoList zzb;
    private ByteString3 zzc;
    private int zzd;
    private int zze;

    static {
        DEFAULT_INSTANCE = new SettingsMessage();
        Context2.registerDefaultInstance(SettingsMessage.class, SettingsMessage.DEFAULT_INSTANCE);
    }

    public SettingsMessage() {
        this.zzb = ArrayProtoList.EMPTY;
        this.zzc = ByteString3.EMPTY;
        // Type and format start at 1, and the entry list and payload start at their empty values.
        this.zzd = 1;
        this.zze = 1;
    }

    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) SettingsMessage.DEFAULT_INSTANCE.createBuilder();
    }

    public final void addEntry(CodedInputStream2 codedInputStream2) {
        ProtoList entries = this.zzb;
        // An immutable list is replaced by a copy whose capacity is twice its size before adding,
        // e.g. 4 entries become a copy with capacity 8.
        if (!((AbstractProtoList) entries).isMutable) {
            final int size = entries.size();
            entries = entries.copyWithCapacity(size + size);
            this.zzb = entries;
        }
        entries.add(codedInputStream2);
    }

    public final void setPayload(CodedInputStream2 codedInputStream2) {
        this.zza |= 1;
        this.zzc = codedInputStream2;
    }

    public final void setType(int value) {
        // The stored value is one less than the argument, e.g. setType(3) stores 2; setFormat
        // works the same way with bit 4.
        this.zzd = value - 1;
        this.zza |= 2;
    }

    public final void setFormat(int n) {
        this.zze = n - 1;
        this.zza |= 4;
    }

    @Override
    public final Object dynamicMethod(MessageMethod methodToInvoke, Context2 context2) {
        switch (methodToInvoke.ordinal()) {
            // Any other ordinal, including 1, reaches throw null, which raises a
            // NullPointerException.
            default:
                throw null;
            case 6:
                MessageParser parser = SettingsMessage.PARSER;
                // Double-checked locking: the volatile field is read without the lock and again
                // inside it, so at most one parser is created and stored.
                if (parser == null)
                    synchronized (SettingsMessage.class) {
                        parser = SettingsMessage.PARSER;
                        if (parser == null) {
                            parser = new ProtoParser(SettingsMessage.DEFAULT_INSTANCE);
                            SettingsMessage.PARSER = parser;
                        }
                    }
                return parser;
            case 5:
                return SettingsMessage.DEFAULT_INSTANCE;
            case 4:
                return new SettingsMessageBuilder(SettingsMessage.DEFAULT_INSTANCE);
            case 3:
                return new SettingsMessage();
            case 2:
                return new RawMessageInfo(SettingsMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", EnumVerifiers.TYPE_VERIFIER, "", EnumVerifiers.FORMAT_VERIFIER});
            case 0:
                // Ordinal 0 answers with the byte 1.
                return (byte) 1;
        }
    }
}

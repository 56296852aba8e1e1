/*
 * Message-like class with two optional int fields, mode and timestamp, whose presence is recorded
 * in bitField, and one value slot that holds one of three payload types chosen by valueCase. The
 * static setters change a given instance in place, and each payload setter replaces whatever
 * payload was there before. dynamicMethod supplies the schema, new instances, builders and the
 * shared default by method id. The static initializer creates DEFAULT_INSTANCE and registers it
 * before newBuilder can use it.
 */
package unnamed;

public final class DeviceEvent extends LiteMessage {
    private static final DeviceEvent DEFAULT_INSTANCE;
    /**
     * Bit 0x1 marks mode as set and bit 0x2 marks timestamp as set; the bits are only ever OR-ed
     * in.
     */
    private int bitField;
    private int mode;
    private int timestamp;
    private Object value;
    /**
     * 0 means no payload, 2 PayloadA, 3 PayloadC and 4 PayloadB.
     */
    private int valueCase;

    // Dispatches on the method id used by the lite runtime.
    @Override
    public final Object dynamicMethod(final int n) {
        // Ids are shifted down by one: n = 3 reaches case 2 and returns the schema, while n = 2
        // reaches no case and throws.
        switch (n - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new ProtoSchemaInfo(DeviceEvent.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", EnumVerifiers.MODE_VERIFIER, PayloadA.class, PayloadC.class, PayloadB.class, "", EnumVerifiers.TIMESTAMP_VERIFIER });
            }
            case 3: {
                return new DeviceEvent();
            }
            case 4: {
                return new DeviceEventBuilder(DeviceEvent.DEFAULT_INSTANCE);
            }
            case 5: {
                return DeviceEvent.DEFAULT_INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }

    public final PayloadB getPayloadB() {
        // Any other case, including no payload, returns the shared default instead of null.
        if (this.valueCase == 4) {
            return (PayloadB)this.value;
        }
        return PayloadB.getDefaultInstance();
    }

    static {
        // The assignment and the registration happen in one expression, so the registered object
        // is the same instance that newBuilder builds from.
        LiteMessage.registerDefault(DeviceEvent.class, DEFAULT_INSTANCE = new DeviceEvent());
    }

    public DeviceEvent() {
        this.valueCase = 0;
    }

    public static DeviceEventBuilder newBuilder() {
        return (DeviceEventBuilder) DeviceEvent.DEFAULT_INSTANCE.createBuilder();
    }

    public static void setMode(final DeviceEvent deviceEvent, final int n) {
        // Stores one less than the argument, so passing 3 stores 2.
        deviceEvent.mode = n - 1;
        deviceEvent.bitField |= 0x1;
    }

    public static void setTimestamp(final DeviceEvent deviceEvent, final TimestampValue timestampValue) {
        deviceEvent.timestamp = timestampValue.getValue();
        deviceEvent.bitField |= 0x2;
    }

    public static void setPayloadA(final DeviceEvent deviceEvent, final PayloadA value) {
        deviceEvent.value = value;
        deviceEvent.valueCase = 2;
    }

    public static void setPayloadC(final DeviceEvent deviceEvent, final PayloadC value) {
        deviceEvent.value = value;
        deviceEvent.valueCase = 3;
    }

    public static void setPayloadB(final DeviceEvent deviceEvent, final PayloadB value) {
        deviceEvent.value = value;
        deviceEvent.valueCase = 4;
    }
}

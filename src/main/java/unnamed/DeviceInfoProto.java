/*
 * A protobuf-lite style message with two enum fields, platform and version, each stored as its
 * numeric value, with presence recorded as bits in bitField0. Builders are created from the shared
 * default instance. dynamicMethod dispatches on the ordinal of the requested operation and returns
 * the initialization flag, the message info, a new instance, a builder, the default instance or a
 * lazily created parser. Any other ordinal, including 1, ends in a NullPointerException from throw
 * null.
 */
package unnamed;

public final class DeviceInfoProto extends Context2 {
  public static final int PLATFORM_FIELD_NUMBER = 1;
  public static final int VERSION_FIELD_NUMBER = 2;
  private static final DeviceInfoProto DEFAULT_INSTANCE = new DeviceInfoProto();
  private static volatile hrc PARSER;
  private int bitField0;
  private int platform;
  private int version;

  public static DeviceInfoProtoBuilder newBuilder() {
    return (DeviceInfoProtoBuilder)((Context2)DeviceInfoProto.DEFAULT_INSTANCE).createBuilder();
  }

  @Override
  public final Object dynamicMethod(cqc method, Context2 arg) {
    switch (method.ordinal()) {
      case 0:
        return (byte)1;
      case 2:
        return new lrc(
            DeviceInfoProto.DEFAULT_INSTANCE, "", new Object[] {"", "", PlatformType.internalVerifier(), "", VersionType.internalVerifier()});
      case 3:
        return new DeviceInfoProto();
      case 4:
        return new DeviceInfoProtoBuilder(DeviceInfoProto.DEFAULT_INSTANCE);
      case 5:
        return DeviceInfoProto.DEFAULT_INSTANCE;
      case 6:
        hrc current;
        // Double-checked locking on the volatile PARSER field creates one ProtoParser even when
        // several threads call this at once; later calls return the cached parser without taking
        // the lock.
        if ((current = DeviceInfoProto.PARSER) == null) {
          synchronized (DeviceInfoProto.class) {
            if ((current = DeviceInfoProto.PARSER) == null) {
              ProtoParser next = new ProtoParser(DeviceInfoProto.DEFAULT_INSTANCE);
              current = (DeviceInfoProto.PARSER = next);
            }
            return current;
          }
        }
        return current;
      default:
        throw null;
    }
  }

  public final void setPlatform(PlatformType value) {
    this.platform = value.getNumber();
    // Bit 0x1 marks platform as set and bit 0x2 marks version, so calling both setters leaves
    // bitField0 at 0x3.
    this.bitField0 = (0x1 | this.bitField0);
  }

  public final void setVersion(VersionType value) {
    this.version = value.getNumber();
    this.bitField0 = (0x2 | this.bitField0);
  }

  static {
    // The default instance is registered when the class loads, so lookups by class can find it
    // before any builder exists.
    Context2.registerDefaultInstance(DeviceInfoProto.class, DEFAULT_INSTANCE);
  }
}

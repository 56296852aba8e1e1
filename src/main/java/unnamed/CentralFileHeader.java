/*
 * Holds one zip entry's fields as parsed from its central directory record; CentralDir keeps these
 * in its headers list, and every field is public and mutable, with no methods.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A zip entry as the central directory describes it.
 */
public final class CentralFileHeader {
    public String fileName;
    public boolean isDirectory;
    public boolean isUtf8;
    public boolean isEncrypted;
    /**
     * Starts at -1 instead of the default zero, so it differs from any value assigned later.
     */
    public int encryptionMethod = -1;
    public int compressionMethod;
    public long lastModifiedTime;
    public long crc;
    public byte[] crcBytes;
    public long compressedSize;
    public long uncompressedSize;
    public int extraFieldLength;
    public int diskNumberStart;
    public byte[] externalAttributes;
    public long localHeaderOffset;
    public ArrayList<ExtraDataRecord> extraDataRecords;
    public Zip64Info zip64ExtendedInfo;
    public AesExtraData aesExtraData;
    public Object sharedTag;
}

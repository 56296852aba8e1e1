package unnamed;

import java.util.ArrayList;

/**
 * A zip entry as its local header describes it, with where its data starts.
 */
public final class LocalFileHeader {
    public String fileName;
    public boolean isUtf8;
    public boolean isEncrypted;
    public int encryptionMethod = -1;
    public int compressionMethod;
    public long crc;
    public long compressedSize;
    public long uncompressedSize;
    public int extraFieldLength;
    public ArrayList<ExtraDataRecord> extraDataRecords;
    public long dataOffset;
    public AesExtraData aesExtraData;
    public Object sharedTag;
}

package unnamed;

/**
 * What was read of a zip archive: its end records, whether it is ZIP64 or split over disks, and
 * its central directory.
 */
public final class ZipArchiveModel {
    public boolean isSplitArchive;
    public boolean isZip64;
    public EndSig endRecord;
    public ReadBuffer zip64Locator;
    public Zip64Info zip64EndRecord;
    public CentralDir centralDirectory;
}

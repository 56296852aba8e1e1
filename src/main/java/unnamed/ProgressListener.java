package unnamed;

/**
 * Told when a downloaded or cached file is ready to be read; FileDownloader hands the file on
 * once it is written.
 */
public interface ProgressListener {
    void loadModelFile(java.io.File file);
}

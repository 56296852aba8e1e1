package emotion.onekm.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks downloaded sticker archives into the sticker directory.
 */
public class ZipUtils {

    /**
     * Extracts NAME.zip into the folder NAME beside it (where StickerUtils looks for NAME/meta.json)
     * and deletes the archive once it is unpacked. Entries that would land outside the folder are
     * skipped. A read or write failure leaves the archive in place.
     */
    public static void writeDiskCacheFromZip(File zipFile) {
        String name = zipFile.getName();
        if (name.toLowerCase().endsWith(".zip")) {
            name = name.substring(0, name.length() - 4);
        }
        File target = new File(zipFile.getParentFile(), name);
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile))) {
            String root = target.getCanonicalPath() + File.separator;
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(target, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                copy(in, out, buffer);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        zipFile.delete();
    }

    private static void copy(InputStream in, File out, byte[] buffer) throws IOException {
        try (OutputStream os = new FileOutputStream(out)) {
            int read;
            while ((read = in.read(buffer)) > 0) {
                os.write(buffer, 0, read);
            }
        }
    }
}

package unnamed;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/** Writes a cropped photo as PNG to the path; false when it cannot be written. */
public final class ImageSaver {
    public static boolean save(String path, Bitmap cropped) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            return cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }
}

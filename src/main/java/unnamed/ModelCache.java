package unnamed;

import emotion.onekm.OnekmApplication;

import java.io.File;

/**
 * The folder where the on-device models' files are downloaded and kept.
 */
public final class ModelCache {
    private ModelCache() {
    }

    public static File getCacheDirectory() {
        File dir = new File(OnekmApplication.getInstance().getFilesDir(), "ml_models");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}

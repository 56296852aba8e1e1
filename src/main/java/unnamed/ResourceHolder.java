package unnamed;

import android.content.Context;

import emotion.onekm.utils.file.FileManager;

/**
 * The app's file locations for a context, as the sticker code names them: it is
 * {@link FileManager}, whose sticker path (the app's files directory) is the root every sticker
 * group is stored under. kind tells which caller made it; 2 is the sticker store.
 */
public class ResourceHolder extends FileManager {
    public final Context context;
    public final byte kind;

    public ResourceHolder(Context context, byte kind) {
        super(context);
        this.context = context;
        this.kind = kind;
    }

    /** The sticker root directory. */
    public final String getDirectory() {
        return getStickerPath();
    }

    public final String getRootPath() {
        return getStickerPath();
    }

    /** The directory a downloaded sticker group is unpacked into. */
    public final String build() {
        return getStickerPath();
    }
}

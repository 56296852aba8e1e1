/*
 * Resolves the app's private files and cache directories as absolute paths and creates either one
 * when it is missing. The constructor does this for both as soon as it gets a non-null context.
 * The getters need a manager that was built with a non-null context, because they read mContext.
 */
package emotion.onekm.utils.file;

import android.content.Context;

import java.io.File;

public class FileManager {

    Context mContext;
    public FileManager(Context context){
        if(context != null){
            mContext = context;
            mContext.getFilesDir();

            File create = new File( getStickerPath() );
            if( !create.isDirectory() ) {
                create.mkdirs();
            }

            create = new File( getDiskCachePath() );
            if( !create.isDirectory() ) {
                create.mkdirs();
            }
        }
    }

    /**
     * The sticker path is the files directory itself, not a subfolder of it, so stickers sit
     * beside every other private file.
     */
    public String getStickerPath(){
        File path = mContext.getFilesDir();
        if(!path.exists()){
            path.mkdirs();
        }
        return path.getAbsolutePath();
    }

    public String getDiskCachePath(){
        File path = mContext.getCacheDir();
        if(!path.exists()){
            path.mkdirs();
        }

        return path.getAbsolutePath();
    }
}

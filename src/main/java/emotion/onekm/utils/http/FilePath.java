/*
 * Fixed paths under the app's folder in external storage: a single PNG file and a cache directory,
 * both built once when the class loads.
 */
package emotion.onekm.utils.http;

import android.os.Environment;

import java.io.File;

/**
 * [설명] HTTP라이브러리 : 파일패스 설정
 */
public class FilePath
{
    public static String TEMP_FILE_ONEKM        = Environment.getExternalStorageDirectory() + File.separator + "Android" + File.separator + "data" + File.separator + "emotion.onekm" + File.separator + "onekm.png";
    public static String CACHE_FILE_ONEKM       = Environment.getExternalStorageDirectory() + File.separator + "Android" + File.separator + "data" + File.separator + "emotion.onekm" + File.separator + "cache";

}

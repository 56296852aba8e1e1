/*
 * Handles HttpFileDownload results: on RESULT_SUCCESS it treats the payload as a saved zip path
 * and passes that file to ZipUtils.writeDiskCacheFromZip.
 */
package emotion.onekm.utils.http;

import android.os.Handler;
import android.os.Message;

import emotion.onekm.utils.ZipUtils;

import java.io.File;

public class FileDownLoadHandler extends Handler {


    public void handleMessage(Message msg) {
        if( msg.what == HttpFileDownload.RESULT_SUCCESS) {
            File file = new File(msg.obj.toString());

            ZipUtils.writeDiskCacheFromZip( file );
        }

        super.handleMessage(msg);

    }

}

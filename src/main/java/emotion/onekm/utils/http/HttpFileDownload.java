/*
 * Downloads one URL into a local file on a background thread and reports progress and the outcome
 * as Handler messages. start() runs run() on a new thread. run() copies the body in 1024-byte
 * chunks into mPathName. It posts DOWN_PER after each chunk, RESULT_SUCCESS with the path at end
 * of stream, or RESULT_FAILURE with the URL's file name on an IOException. stop() only clears
 * mRunning, which the loop checks before each read.
 */
package emotion.onekm.utils.http;

import android.os.Handler;
import android.os.Message;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class HttpFileDownload implements Runnable {
    /**
     * These are the message `what` codes: DOWN_PER carries a progress string, RESULT_SUCCESS the
     * saved path and RESULT_FAILURE the name taken from the URL.
     */
    public static final int DOWN_PER = 100;
    public static final int RESULT_SUCCESS = 200;
    public static final int RESULT_FAILURE = 400;

    String mUrl;
    public String mPathName = "/sdcard/psj.jpg";

    Handler mHandler;
    InputStream is;
    FileOutputStream fos;
    boolean mRunning = false;
    Thread       mThread     = null;

    public HttpFileDownload( String url, String pathName, Handler handler ) {
        mUrl = url;

        mHandler = handler;

        // A null or empty pathName keeps the default path.
        if(pathName != null && pathName.length() > 0)
            mPathName = pathName;
    }

    public String getURLFileName( String strUrl ) {
    	String file_name = strUrl.substring( strUrl.lastIndexOf('/')+1 ).trim();
        return file_name;
    }


    public void run() {
        int down_step = 1024; //1024byte씩 읽기
    	int totalCount;
    	
        try {
            URL u = new URL(mUrl);
            // The Firebase Performance wrapper records timing for this connection and still
            // behaves as a URLConnection.
            URLConnection uc = (URLConnection) FirebasePerfUrlConnection.instrument(u.openConnection());
            byte[] buffer = null;

    		buffer = new byte[down_step];
    		totalCount = 0;

            int contentLength = -1;
            if(uc != null) {
                uc.setConnectTimeout(15 * 1000);
                uc.setReadTimeout(15 * 1000);
                uc.setUseCaches(false);
                is = uc.getInputStream();

                // Setting the flag here lets the loop run even when run() is called directly
                // instead of through start().
                mRunning = true;
            }
            else {
            	is = null;
            }

            // This is -1 when the server sends no length, and that picks the progress format used
            // below.
            contentLength = uc.getContentLength();
    		fos = new FileOutputStream(new File(mPathName));

        	while( mRunning ) {
        		int read = is.read(buffer);
        		// At end of stream both streams are closed and nulled so that the close after the
        		// loop skips them. Then success is posted with the path.
        		if (read <= 0) {
        			is.close();
        			fos.close();
        			is = null;
        			fos = null;

        			if( mHandler != null ) {
        				Message msg = mHandler.obtainMessage(RESULT_SUCCESS, mPathName );
        				mHandler.sendMessage(msg);
        			}
        			mRunning = false;
        			return;
        		}

        		// 첫 바이트가 '<'이면 (HTML 오류 응답) 실패로 처리
        		if( totalCount < 1 && buffer[0] == 60) {
        			// The throw sends control to the catch block, which closes both streams and
        			// posts RESULT_FAILURE.
        			throw new IOException();
        		}

        		fos.write(buffer, 0, read);
        		totalCount += read;
        		// With no handler the copy still finishes; only the messages are skipped.
        		if( mHandler == null ) {
        			continue;
        		}

        		Message msg = null;
        		if( contentLength > -1 ) {
        			// Example: 512000 of 1024000 bytes gives "512000 / 1024000 (50.00%) ". The
        			// float cast keeps the division from truncating to zero.
        			msg = mHandler.obtainMessage(DOWN_PER, totalCount + " / " + contentLength + String.format(" (%.2f%%) ", (float)totalCount / (float)contentLength*100f) );
        		}
        		else {
        			msg = mHandler.obtainMessage(DOWN_PER, totalCount + " 진행중");
        		}

    	        mHandler.sendMessage(msg);
        	}

	        // 중지된 경우: 결과 메시지 없이 스트림만 닫는다
	        if(is != null)
	        	is.close();

	        if(fos != null)
	        	fos.close();
        }
        catch( final IOException e ) {

        	mRunning = false;
        	// closeStreams accepts null streams, so it works whether the failure came before or
        	// after the streams were opened.
        	closeStreams();

			if( mHandler == null ) {
	        	return;
	    	}

	        Message msg = mHandler.obtainMessage(RESULT_FAILURE, getURLFileName( mUrl ) );
	        mHandler.sendMessage(msg);
        }

    }

	public boolean start() {

		mThread = new Thread( this );
		mRunning = true;
		mThread.start();

		return true;
	}

	/**
	 * This only clears the flag. A read that is already blocked keeps waiting until data arrives
	 * or the 15-second read timeout passes. After that the streams close without any result
	 * message.
	 */
	public void stop() {
		mRunning = false;
	}

	/**
	 * Each close has its own try, so an error closing the input still lets the output close.
	 */
	private void closeStreams() {
		try {
			if(is != null)
				is.close();
		} catch (IOException ignored) {
		}
		try {
			if(fos != null)
				fos.close();
		} catch (IOException ignored) {
		}
		is = null;
		fos = null;
	}


}

package unnamed;

import android.os.Handler;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import emotion.onekm.utils.http.HttpFileDownload;

/**
 * Answer of a sticker download (/sticker/download.do): its result names the sticker pack's zip
 * (zipUrl), which is fetched into destination under the zip's own file name; the handler hears
 * the progress and the end of the download. An answer without a zipUrl (or with a null one), or a
 * failed request, starts nothing.
 */
public final class StickerDownloadCallback implements RequestCallback {
    public final String destination;
    public final Handler handler;
    public final byte kind;

    public StickerDownloadCallback(String destination, Handler handler, byte kind) {
        this.destination = destination;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        try {
            JsonObject result = JsonParser.parseString((String) response).getAsJsonObject().get("result").getAsJsonObject();
            JsonElement zipUrl = result.get("zipUrl");
            String serverUrl = zipUrl.getAsString();
            // The file keeps the part of zipUrl from its last slash on, slash included.
            String fileName = serverUrl.substring(serverUrl.lastIndexOf("/"));
            new HttpFileDownload(serverUrl, destination + fileName, handler).start();
        } catch (NullPointerException | IllegalStateException | UnsupportedOperationException e) {
        }
    }

    @Override
    public void onException(int code, Exception exception) {
    }
}

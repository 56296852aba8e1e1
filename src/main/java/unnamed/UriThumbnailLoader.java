/*
 * Builds load requests for media store uris in one of three modes, chosen by kind. Kind 0 accepts
 * any media store uri and always fetches the file itself. Kind 1 accepts uris without a "video"
 * path segment, and kind 2 (or any other value) accepts uris with one. Both of these return a
 * thumbnail request only for small sizes and null otherwise. Kinds 1 and 2 keep the application
 * context, and every other kind keeps the context given.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

/** Loader for media store uris; the kind selects the plain, the non-video or the video variant. */
public final class UriThumbnailLoader implements UriLoader {

    public final byte kind;
    public final Context context;

	public UriThumbnailLoader(Context ctx, byte kind) {
        this.kind = kind;
        switch(this.kind) {
            case 1:
                this.context = ctx.getApplicationContext();
                break;
            case 2:
                this.context = ctx.getApplicationContext();
                break;
            default:
                this.context = ctx;
        }
    }

	@Override
	public final LoadRequest decode(Object model, int width, int height, LoadOptions options) {
        LoadRequest request = null;
        Context ctx = this.context;
        switch(this.kind) {
            case 0: {
                Uri uri = (Uri)model;
                return new LoadRequest(new SourceKey(uri), new MediaFileFetcher(ctx, uri, (byte)0));
            }
            case 1: {
                Uri uri = (Uri)model;
                // Thumbnails apply only within 512 by 384. A 400 by 300 request qualifies, while
                // 600 by 300, or a side equal to Integer.MIN_VALUE, gives null.
                if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
                    request = new LoadRequest(new SourceKey(uri), ThumbnailFetcher.create(ctx, uri, new ImageThumbQuery(ctx.getContentResolver(), (byte)1)));
                }
                return request;
            }
            default: {
                Uri uri = (Uri)model;
                if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
                    Long frame = (Long)options.get(VideoFrameOptions.TARGET_FRAME);
                    // A video thumbnail also requires the TARGET_FRAME option to be exactly -1. A
                    // missing option, or any other frame, gives null.
                    if (frame != null && frame.longValue() == -1L) {
                        request = new LoadRequest(new SourceKey(uri), ThumbnailFetcher.create(ctx, uri, new VideoThumbQuery(ctx.getContentResolver(), (byte)1)));
                    }
                }
                return request;
            }
        }
    }

	@Override
	public final boolean handles(Object model) {
        Uri uri;
        switch(this.kind) {
            case 0:
                return MediaStoreUris.isMediaStoreUri((Uri)model);
            case 1:
                uri = (Uri)model;
                return MediaStoreUris.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
            default:
                uri = (Uri)model;
                return MediaStoreUris.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
        }
    }
}

package unnamed;

import com.bumptech.glide.Glide;

/**
 * What a lazy supplier over Glide hands out (MultiCallback.get): the Glide instance that loads the
 * requests.
 */
public final class RequestWrapper {
    public final Glide glide;

    public RequestWrapper(Glide glide) {
        this.glide = glide;
    }
}

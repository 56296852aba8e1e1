package emotion.onekm.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's own RequestOptions type, in which GlideRequests keeps its default options. The app's
 * Glide module adds no options of its own, so it adds no members to RequestOptions.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}

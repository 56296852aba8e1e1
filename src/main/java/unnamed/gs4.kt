package unnamed

import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.util.HandlerWrapper

/**
 * The playlist of media sources whose children's events TaggedCallbackHolder forwards: they are
 * posted on j and handed to eventListener.
 */
class gs4(@JvmField val j: HandlerWrapper, @JvmField val eventListener: ForwardedEvents) {
    /** What gets the forwarded media source and DRM events. */
    interface ForwardedEvents : MediaSourceEventListener, DrmSessionEventListener
}

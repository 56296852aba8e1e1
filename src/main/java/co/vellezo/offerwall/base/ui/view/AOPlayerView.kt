package co.vellezo.offerwall.base.ui.view

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.VideoView
import co.vellezo.offerwall.common.utils.AOImageLoader
import unnamed.RatioLayoutParams

/**
 * The video player of a video ad's detail screen: the thumbnail until the video is prepared, then
 * the video, tapped to pause or play. It counts how long the video has played.
 *
 * Names follow the callers: [f] tells whether the user wants it playing, [e] whether the video is
 * prepared, [j] the URL set up and [i] the aspect ratio ("16:9"); [b] holds the video and the
 * thumbnail. g() plays and f() pauses at the user's wish; c() pauses for the screen (scrolled
 * away, paused) and d() plays again, or starts a video just set up.
 */
class AOPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Told of the played time, every [t] ms while the video plays. */
    fun interface PlayerListener {
        fun onPlayedTime(totalPlayedTimeMs: Long)
    }

    @JvmField
    var f: Boolean = false

    @JvmField
    var e: Boolean = false

    @JvmField
    var j: String? = null

    @JvmField
    var i: String = "16:9"

    @JvmField
    val b: FrameLayout = FrameLayout(context)

    private val videoView = VideoView(context)
    private val thumbnailView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private var listener: PlayerListener? = null
    private var playStartedAt = 0L

    /** Played time before the current stretch of playing. */
    private var playedBeforeMs = 0L

    val totalPlayedTimeMs: Long
        get() = playedBeforeMs + if (playStartedAt > 0) SystemClock.elapsedRealtime() - playStartedAt else 0

    private val ticker = object : Runnable {
        override fun run() {
            listener?.onPlayedTime(totalPlayedTimeMs)
            if (playStartedAt > 0) {
                postDelayed(this, t.toLong())
            }
        }
    }

    init {
        b.addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        b.addView(thumbnailView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(b, RatioLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply { ratio = i })
        videoView.setOnPreparedListener {
            e = true
            if (f) {
                startPlaying()
            }
        }
        videoView.setOnCompletionListener {
            stopCounting()
            f = false
        }
        setOnClickListener {
            if (f) f() else g()
        }
    }

    /** The player is as wide as it is laid out and as high as b's ratio gives. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (b.layoutParams as? RatioLayoutParams)?.heightFor(MeasureSpec.getSize(widthMeasureSpec))
        if (height == null || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        }
    }

    fun setUpThumbnail(url: String) {
        AOImageLoader.downloadFileAsync(url, thumbnailView)
    }

    fun setUpVideo(url: String) {
        j = url
        e = false
        playedBeforeMs = 0
        videoView.setVideoPath(url)
    }

    fun setPlayerListener(listener: PlayerListener?) {
        this.listener = listener
    }

    /** Plays, at the user's wish. */
    fun g() {
        f = true
        startPlaying()
    }

    /** Pauses, at the user's wish. */
    fun f() {
        f = false
        pausePlaying()
    }

    /** Pauses for the screen; the user's wish is kept for d(). */
    fun c() {
        pausePlaying()
    }

    /** Plays again after c(), or starts the video just set up. */
    fun d() {
        f = true
        startPlaying()
    }

    private fun startPlaying() {
        if (!e) {
            return
        }
        thumbnailView.visibility = View.GONE
        videoView.start()
        if (playStartedAt == 0L) {
            playStartedAt = SystemClock.elapsedRealtime()
            removeCallbacks(ticker)
            postDelayed(ticker, t.toLong())
        }
    }

    private fun pausePlaying() {
        if (videoView.isPlaying) {
            videoView.pause()
        }
        stopCounting()
    }

    private fun stopCounting() {
        if (playStartedAt > 0) {
            playedBeforeMs += SystemClock.elapsedRealtime() - playStartedAt
            playStartedAt = 0
        }
        removeCallbacks(ticker)
    }

    override fun onDetachedFromWindow() {
        stopCounting()
        super.onDetachedFromWindow()
    }

    companion object {
        /** How often, in ms, the played time is reported. */
        @JvmField
        val t: Int = 200
    }
}

package unnamed

import android.content.Context
import android.media.AudioManager

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Lazy provider selected by [kind]: 0 resolves the AudioManager system service, any other kind
 * resolves the path of the "install_packages" database.
 */
class AudioManagerProvider(val context: Context, val kind: Byte) : Lambda<Any>(0), Function0<Any> {
    /**
     * Only kind 0 yields the AudioManager; every other byte, negatives included, yields the
     * database path as a File.
     */
    override fun invoke(): Any = when (kind.toInt()) {
        0 -> context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        else -> context.getDatabasePath("install_packages")
    }
}

/*
 * Prepares the files behind a counter held by ViewFinderHolder, with the kind byte choosing which
 * one. Kind 0 returns the counter file, and any kind other than 0 and 1 returns the lock file;
 * each is named from the holder's directory path plus a suffix and is created if absent. Kind 1
 * loads the native library, reuses kind 0 for the file, truncates it and maps it through
 * MappedCounter's native methods, then returns a MappedCounter built from the native handle.
 */
package unnamed

import android.os.ParcelFileDescriptor
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Lambda

public class ParcelSharedCounterHelper(public val holder: ViewFinderHolder, public val kind: Byte) :
    Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        val viewFinderHolder: ViewFinderHolder = this.holder
        when (this.kind.toInt()) {
            0 -> {
                val suffix = viewFinderHolder.counterFileSuffix
                // The suffix is joined to the path as text, not as a child: directory /data/x with
                // suffix .counter gives /data/x.counter beside the directory.
                val file = File(viewFinderHolder.directory.absolutePath + suffix)
                ViewFinderHolder.ensureExists(file)
                return file
            }
            1 -> {
                // Runs on every kind-1 call; the JVM loads a library once per class loader, so
                // repeat calls return at once.
                System.loadLibrary("datastore_shared_counter")
                // Reuses kind 0, so the counter file exists before it is opened.
                val file: File = ParcelSharedCounterHelper(viewFinderHolder, 0).invoke() as File
                var parcelFileDescriptor: ParcelFileDescriptor? = null
                val counter: MappedCounter
                try {
                    parcelFileDescriptor = ParcelFileDescriptor.open(
                        file,
                        939524096,
                    )
                    val fileDescriptor: Int = parcelFileDescriptor.fd
                    val nativeCounter = MappedCounter.nativeCounter
                    // A non-zero truncate result and a negative handle both become IOException, so
                    // the catch below still closes the descriptor.
                    if (nativeCounter.nativeTruncateFile(fileDescriptor) != 0) {
                        throw IOException("Failed to truncate counter file")
                    }
                    val nativeCreateSharedCounter: Long = nativeCounter.nativeCreateSharedCounter(
                        fileDescriptor,
                    )
                    if (nativeCreateSharedCounter < 0L) {
                        throw IOException("Failed to mmap counter file")
                    }
                    counter = MappedCounter(nativeCreateSharedCounter)
                } catch (e: Throwable) {
                    parcelFileDescriptor?.close()
                    throw e
                }
                // Closed on success too; MappedCounter is built from the handle alone, not from
                // the descriptor.
                parcelFileDescriptor!!.close()
                return counter
            }
            else -> {
                val suffix = viewFinderHolder.lockFileSuffix
                val file = File(viewFinderHolder.directory.absolutePath + suffix)
                ViewFinderHolder.ensureExists(file)
                return file
            }
        }
    }
}

package unnamed

import java.nio.charset.Charset

/**
 * Decodes a zip entry's name: UTF-8 when the entry's flag says so, otherwise the old DOS code page.
 */
object FileNameDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, utf8: Boolean): String {
        if (utf8) {
            return String(bytes, Charsets.UTF_8)
        }
        return try {
            String(bytes, Charset.forName("Cp437"))
        } catch (e: Exception) {
            String(bytes)
        }
    }
}

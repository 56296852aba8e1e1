package unnamed

import java.io.InputStream
import java.io.OutputStream

/** How message streams are encoded on the wire (encodingName): compress wraps output, decompress input. */
interface StreamCodec {
    fun encodingName(): String

    fun compress(output: MessageOutputStream): OutputStream

    fun decompress(input: MessageInputStream): InputStream
}

package unnamed

import java.io.IOException
import java.io.OutputStream

/**
 * Writes protocol buffer wire format to a stream. writer is the object that message schemas
 * write their fields through.
 */
class ProtoOutputStream(private val out: OutputStream) {
    @JvmField
    var writer: Any? = null

    /**
     * A field's tag: its number shifted left by 3, or'ed with the wire type, as a varint.
     */
    @Throws(IOException::class)
    fun writeTag(fieldNumber: Int, wireType: Int) {
        writeVarint((fieldNumber shl 3) or wireType)
    }

    /**
     * A length-delimited field (wire type 2): tag, length, bytes.
     */
    @Throws(IOException::class)
    fun writeBytes(fieldNumber: Int, bytes: ProtoBytes) {
        writeTag(fieldNumber, 2)
        writeVarint(bytes.size())
        out.write(bytes.toByteArray())
    }

    @Throws(IOException::class)
    private fun writeVarint(value: Int) {
        var v = value
        while (v and 0x7f.inv() != 0) {
            out.write((v and 0x7f) or 0x80)
            v = v ushr 7
        }
        out.write(v)
    }
}

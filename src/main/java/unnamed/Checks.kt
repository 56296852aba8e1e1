package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

/** A JSON literal: its text and whether it is a string (kotlinx's JsonPrimitive is sealed, so it stands alone). */
public class Checks(obj: Any, isString: Boolean, descriptor: SerialDescriptor?) {
    val isString: Boolean = isString
    public val descriptor: SerialDescriptor? = descriptor
    public val body: String = obj.toString()

    init {
        // A descriptor is allowed only when it is inline. Null is always accepted.
        if (descriptor != null && !descriptor.isInline) {
            Requirements.fail("Failed requirement.")
            throw NullPointerException()
        }
    }

    val content: String
        get() = this.body

    /**
     * The descriptor is ignored, so two literals are equal when the isString flag and the text
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other != null) {
                if (Checks::class.java == other.javaClass) {
                    val literal = other as Checks
                    if (this.isString == literal.isString && this.body == literal.body) {
                        return true
                    }
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal literals hash equally.
        val hash: Int = this.isString.hashCode() * 31
        return this.body.hashCode() + hash
    }

    override fun toString(): String {
        var text = this.body
        // Only string literals are quoted. For example, abc prints as "abc" and a numeric 42
        // prints as 42.
        if (this.isString) {
            val builder = StringBuilder()
            StringQuoting.appendQuoted(builder, text)
            text = builder.toString()
        }
        return text
    }

    companion object {
        /** A call made in a state that does not allow it: throws IllegalStateException with message. */
        @JvmStatic
        fun illegalState(message: String) {
            throw IllegalStateException(message)
        }
    }
}

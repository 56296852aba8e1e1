/*
 * Implements an open-addressing hash set read group by group: each slot has one control byte,
 * eight bytes share a long, and a byte below 0x80 means the slot at the same index in keys holds
 * an element. Lookups hash the element, use its low 7 bits as a tag to compare with eight control
 * bytes at once, and compare keys only for tag matches. equals, hashCode and toString instead scan
 * the control words in order and visit the keys of full slots. The fields are filled in by
 * subclasses, and capacityMask must be one less than a power-of-two capacity for the masking to
 * wrap slots correctly.
 */
package unnamed

/**
 * Hash set whose slots are described by control bytes packed eight to a long in [controlWords].
 * A control byte below 0x80 marks a slot holding an element of [keys].
 */
abstract class ObjectScatterSet {
    lateinit var controlWords: LongArray

    lateinit var keys: Array<Any?>

    @JvmField
    var capacityMask: Int = 0

    /**
     * The number of elements stored in this set.
     */
    @JvmField
    var size: Int = 0

    /**
     * Returns `true` if the specified element is in the set, `false` otherwise.
     */
    operator fun contains(element: Any?): Boolean {
        // The multiply and shift-xor spread the hash bits; the low 7 bits become the tag stored in
        // control bytes and the remaining bits choose the first slot.
        val hash = (element?.hashCode() ?: 0) * -862048943
        val mixed = hash xor (hash shl 16)
        val h2 = mixed and 0x7f
        val mask = capacityMask
        var slot = (mixed ushr 7) and mask
        var seen = 0
        while (true) {
            val words = controlWords
            val offset = slot shr 3
            val shift = (slot and 7) shl 3
            // Reads the eight control bytes that start at slot even across a long boundary; for
            // slot 13, offset is 1 and shift is 40, so bytes 5 to 7 of words[1] are joined with
            // bytes 0 to 4 of words[2]. When shift is 0 the JVM would shift by 64 as if by 0, so
            // the sign mask zeroes that term.
            val group = ((words[offset + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or
                    (words[offset] ushr shift)
            // The xor makes each control byte equal to the tag zero, and the next line sets the
            // high bit of zero bytes; a false match is possible, which is why keys are compared
            // below.
            val match = (h2 * 0x0101010101010101L) xor group
            // -0x7f7f7f7f7f7f7f80L is 0x8080808080808080, the high bit of every control byte.
            var maskMatch = match.inv() and (match - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (maskMatch != 0L) {
                // Trailing zeros divided by 8 give the byte's position in the group, and adding
                // slot then masking wraps past the last slot to index 0.
                val index = ((maskMatch.countTrailingZeroBits() shr 3) + slot) and mask
                if (keys[index] == element) {
                    return true
                }
                // Clears the lowest set bit to move to the next candidate.
                maskMatch = maskMatch and (maskMatch - 1L)
            }
            // An empty slot in the group ends the probe sequence.
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                return false
            }
            seen += 8
            // The step grows by 8 each round, so probes start at slot, slot+8, slot+24, slot+48
            // and so on, all wrapped by the mask.
            slot = (slot + seen) and mask
        }
    }

    /**
     * Returns `true` if this set is empty, `false` otherwise.
     */
    fun isEmpty(): Boolean = size == 0

    /**
     * Returns `true` if this set is not empty, `false` otherwise.
     */
    fun isNotEmpty(): Boolean = size != 0

    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ObjectScatterSet) return false
        if (other.size != size) return false

        // Sizes are already equal, so finding every element of this set in the other proves the
        // sets equal.
        val keys = this.keys
        val words = controlWords
        val last = words.size - 2
        if (last >= 0) {
            var i = 0
            while (true) {
                var word = words[i]
                // The negative constant is 0x8080808080808080 again; the test flags bytes with the
                // high bit set and bit 0 clear, and a word whose eight bytes are all flagged holds
                // no element and is skipped.
                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                    // Gives 8 for every word before last and 7 for last itself, since i-last is 0
                    // there and its inverse -1 shifted right by 31 is 1; the final long of the
                    // array is never scanned.
                    val entryCount = 8 - ((i - last).inv() ushr 31)
                    for (j in 0 until entryCount) {
                        if ((word and 0xFFL) < 128L && !other.contains(keys[(i shl 3) + j])) {
                            return false
                        }
                        word = word shr 8
                    }
                    if (entryCount != 8) return true
                }
                if (i == last) return true
                i++
            }
        }
        return true
    }

    final override fun hashCode(): Int {
        var hash = capacityMask * 31 + size
        val keys = this.keys
        val words = controlWords
        val last = words.size - 2
        if (last >= 0) {
            var i = 0
            while (true) {
                var word = words[i]
                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                    val entryCount = 8 - ((i - last).inv() ushr 31)
                    for (j in 0 until entryCount) {
                        if ((word and 0xFFL) < 128L) {
                            val element = keys[(i shl 3) + j]
                            // Skipping the set itself avoids calling its own hashCode without end
                            // when the set contains itself.
                            if (element != this) {
                                hash += element?.hashCode() ?: 0
                            }
                        }
                        word = word shr 8
                    }
                    if (entryCount != 8) return hash
                }
                if (i == last) return hash
                i++
            }
        }
        return hash
    }

    final override fun toString(): String {
        val formatter = ElementFormatter(this, 3.toByte())
        val buffer = StringBuilder("[")
        val keys = this.keys
        val words = controlWords
        val last = words.size - 2
        if (last >= 0) {
            var i = 0
            var count = 0
            while (true) {
                var word = words[i]
                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                    val entryCount = 8 - ((i - last).inv() ushr 31)
                    for (j in 0 until entryCount) {
                        if ((word and 0xFFL) < 128L) {
                            val element = keys[(i shl 3) + j]
                            // Elements are separated by ", " and each is formatted by
                            // ElementFormatter before being appended; an empty set prints as "[]".
                            if (count == -1) {
                                buffer.append("...")
                                return buffer.toString()
                            }
                            if (count != 0) {
                                buffer.append(", ")
                            }
                            buffer.append(formatter.invoke(element) as CharSequence)
                            count++
                        }
                        word = word shr 8
                    }
                    if (entryCount != 8) break
                }
                if (i == last) break
                i++
            }
        }
        buffer.append("]")
        return buffer.toString()
    }
}

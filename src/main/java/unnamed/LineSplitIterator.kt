/*
 * Splits text into lines at \n, \r or \r\n and returns each line without its break. hasNext scans
 * ahead and caches the line's end and break length, with state 0 meaning not scanned, 1 ready and
 * 2 finished. next consumes that cache and moves currentStart past the break. For example, input
 * "a\n" yields "a" then "", and empty input yields one empty string.
 */
package unnamed

class LineSplitIterator(val input:CharSequence):Iterator<String> {
    var state:Byte = 0
    var currentStart:Int = 0
    var currentEnd:Int = 0
    var delimiterLength:Int = 0

    override fun next():String {
        return if (hasNext()) {
            state = 0
            val tmp = currentEnd
            val tmp2 = currentStart
            currentStart = tmp + delimiterLength
            input.subSequence(tmp2, tmp).toString()
        } else IterationErrors.noSuchElement()
    }

    override fun hasNext():Boolean {
        val tmp = state
        if (tmp.toInt() != 0) return tmp.toInt() == 1

        // A negative length means the last line was already returned, so iteration ends here for
        // good.
        if (delimiterLength < 0) {
            state = 2
            return false
        }

        // -1 marks the last line, which has no line break after it
        var delimiterLength = -1
        var currentEnd = input.length
        var currentStart = this.currentStart

        loop@ while (currentStart < input.length) {
            val c = input[currentStart]

            if (c == '\n' || c == '\r') {
                val delLen = if (c == '\r' && currentStart + 1 < input.length && input[currentStart + 1] == '\n') 2 else 1
                delimiterLength = delLen
                currentEnd = currentStart
                break@loop
            }

            currentStart++
        }

        state = 1
        this.delimiterLength = delimiterLength
        this.currentEnd = currentEnd
        return true
    }
}

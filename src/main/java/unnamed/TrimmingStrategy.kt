package unnamed

/** Keeps the first and last 512 frames of a stack trace longer than 1024, dropping the middle. */
class TrimmingStrategy(@JvmField val kind: Byte) : StackTraceTrimmer {
    override fun filterStackTrace(stack: Array<StackTraceElement>): Array<StackTraceElement> {
        if (stack.size <= MAX_FRAMES) {
            return stack
        }
        val half = MAX_FRAMES / 2
        return stack.copyOfRange(0, half) + stack.copyOfRange(stack.size - (MAX_FRAMES - half), stack.size)
    }

    companion object {
        const val MAX_FRAMES = 1024
    }
}

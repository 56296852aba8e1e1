package unnamed

/** Shortens a stack trace that is too long to keep. */
interface StackTraceTrimmer {
    fun filterStackTrace(stack: Array<StackTraceElement>): Array<StackTraceElement>
}

package unnamed

/** A suspended call waiting for its result; resumeWith gives it the value or the failure, once. */
typealias ResumableContinuation = kotlin.coroutines.Continuation<Any?>

package unnamed

/** Ranks a codec: a higher score puts it before the others in the decoder list. */
fun interface CodecScoreFunction<T> {
    fun score(codec: T): Int
}

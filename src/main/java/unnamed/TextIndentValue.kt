package unnamed

/** How far a paragraph's first line and the others are indented (text units). */
class TextIndentValue(@JvmField val firstLine: Long, @JvmField val restLine: Long)

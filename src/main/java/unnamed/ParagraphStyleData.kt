package unnamed

/** How a paragraph is laid out. */
class ParagraphStyleData(
    @JvmField val textAlign: Int,
    @JvmField val textDirection: Int,
    @JvmField val lineHeight: Long,
    @JvmField val textIndent: TextIndentValue?,
    @JvmField val platformStyle: PlatformParagraphStyle?,
    @JvmField val lineHeightStyle: LineHeightSpec?,
    @JvmField val lineBreak: Int,
    @JvmField val hyphens: Int,
    @JvmField val textMotion: TextMotionValue?,
)

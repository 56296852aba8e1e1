package unnamed

/** A paragraph's platform options: its padding mode and whether font padding is included. */
class PlatformParagraphStyle(@JvmField val mode: Int, @JvmField val includeFontPadding: Boolean)

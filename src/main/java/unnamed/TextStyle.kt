package unnamed

/**
 * Style configuration for text content, combining a [SpanStyle] with a [ParagraphStyle].
 *
 * @param spanStyle Character and inline formatting properties
 * @param paragraphStyle Block-level and paragraph formatting properties
 * @param platformStyle Platform-specific style, or null
 */
class TextStyle(
    /** Character-level styling: color, font, decoration, spacing */
    val spanStyle: SpanStyle,
    /** Paragraph-level styling: alignment, indentation, line spacing */
    val paragraphStyle: ParagraphStyle,
    /** Platform-specific style */
    val platformStyle: PlatformTextStyle?,
) {
    /**
     * The platform style is built from the paragraph style's internal platform style. It is null
     * when the paragraph style carries none, so the platform style always agrees with the
     * paragraph style.
     */
    constructor(spanStyle: SpanStyle, paragraphStyle: ParagraphStyle):
        this(
            spanStyle,
            paragraphStyle,
            paragraphStyle.platformTextStyleInternal?.let { PlatformTextStyle(it) },
        )

    /**
     * Only fontSize and fontWeight are required. Every other attribute is null or unspecified, and
     * platformStyle is null. A null textAlign becomes TextAlign(0), the same value DEFAULT uses.
     */
    constructor(
        color: Color = Color.Unspecified,
        fontSize: TextUnit,
        fontWeight: FontWeight,
        fontFamily: FontFamily? = null,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
    ): this(
        SpanStyle(
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontStyle = null,
            fontSynthesis = null,
            fontFamily = fontFamily,
            fontFeatureSettings = null,
            letterSpacing = letterSpacing,
            baselineShift = null,
            textGeometricTransform = null,
            localeList = null,
            background = Color.Unspecified,
            textDecoration = null,
            shadow = null,
        ),
        ParagraphStyle(
            textAlign = textAlign ?: TextAlign(0),
            textDirection = TextDirection(0),
            lineHeight = lineHeight,
            textIndent = null,
            platformStyle = null,
            lineHeightStyle = null,
            lineBreak = LineBreak(0),
            hyphens = Hyphens(0),
            textMotion = null,
        ),
        null,
    )

    /**
     * Text color applied to all glyphs, taken from the span style's foreground style.
     */
    val color: Color get() = spanStyle.textForegroundStyle.color

    /**
     * Returns a copy of this style with the given attributes replaced; all other
     * attributes are kept from this style.
     */
    fun copy(
        color: Color = this.color,
        fontSize: TextUnit = spanStyle.fontSize,
        fontWeight: FontWeight? = spanStyle.fontWeight,
        fontFamily: FontFamily? = spanStyle.fontFamily,
        letterSpacing: TextUnit = spanStyle.letterSpacing,
        lineHeight: TextUnit = paragraphStyle.lineHeight,
        platformStyle: PlatformTextStyle? = this.platformStyle,
        lineHeightStyle: LineHeightStyle? = paragraphStyle.lineHeightStyle,
    ): TextStyle {
        // Only the attributes listed as parameters can change. Every other span and paragraph
        // field is copied from this style.
        val currentForeground = spanStyle.textForegroundStyle
        // Keep the current foreground for an unchanged color; raw value 16 marks an unspecified color
        val textForegroundStyle = if (color == currentForeground.color) {
            // Reusing this instance keeps the brush and alpha it carries. A new ColorStyle would
            // hold the color alone.
            currentForeground
        } else if (color.value != 16UL) {
            ColorStyle(color)
        } else {
            TextForegroundStyle.Unspecified
        }
        val newSpanStyle = SpanStyle(
            textForegroundStyle = textForegroundStyle,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontStyle = spanStyle.fontStyle,
            fontSynthesis = spanStyle.fontSynthesis,
            fontFamily = fontFamily,
            fontFeatureSettings = spanStyle.fontFeatureSettings,
            letterSpacing = letterSpacing,
            baselineShift = spanStyle.baselineShift,
            textGeometricTransform = spanStyle.textGeometricTransform,
            localeList = spanStyle.localeList,
            background = spanStyle.background,
            textDecoration = spanStyle.textDecoration,
            shadow = spanStyle.shadow,
            drawStyle = spanStyle.drawStyle,
        )
        // The paragraph part of platformStyle goes into the new paragraph style, so a null
        // platformStyle clears both.
        val newParagraphStyle = ParagraphStyle(
            textAlign = paragraphStyle.textAlign,
            textDirection = paragraphStyle.textDirection,
            lineHeight = lineHeight,
            textIndent = paragraphStyle.textIndent,
            platformStyle = platformStyle?.paragraphStyle,
            lineHeightStyle = lineHeightStyle,
            lineBreak = paragraphStyle.lineBreak,
            hyphens = paragraphStyle.hyphens,
            textMotion = paragraphStyle.textMotion,
        )
        // The three-argument constructor keeps platformStyle exactly as passed and does not derive
        // it from the paragraph style.
        return TextStyle(newSpanStyle, newParagraphStyle, platformStyle)
    }

    /**
     * Merges the given attributes into this style. Returns this instance when
     * neither the span style nor the paragraph style changes.
     */
    fun merge(
        color: Color,
        fontSize: TextUnit = TextUnit.Unspecified,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign = TextAlign(0),
        lineHeight: TextUnit = TextUnit.Unspecified,
    ): TextStyle {
        // Only color, fontSize and letterSpacing come from the caller. Every other span attribute
        // is passed as null, NaN or unspecified.
        val mergedSpanStyle = mergeSpanStyle(
            spanStyle,
            color = color,
            brush = null,
            alpha = Float.NaN,
            fontSize = fontSize,
            fontWeight = null,
            fontStyle = null,
            fontSynthesis = null,
            fontFamily = null,
            fontFeatureSettings = null,
            letterSpacing = letterSpacing,
            baselineShift = null,
            textGeometricTransform = null,
            localeList = null,
            background = Color.Unspecified,
            textDecoration = null,
            shadow = null,
            drawStyle = null,
        )
        // Only textAlign and lineHeight come from the caller. The rest are given the same empty
        // values DEFAULT uses.
        val mergedParagraphStyle = mergeParagraphStyle(
            paragraphStyle,
            textAlign = textAlign,
            textDirection = TextDirection(0),
            lineHeight = lineHeight,
            textIndent = null,
            platformStyle = null,
            lineHeightStyle = null,
            lineBreak = LineBreak(0),
            hyphens = Hyphens(0),
            textMotion = null,
        )
        // This is a reference check, not equals. If a merge helper returns an equal but new
        // instance, a new TextStyle is still built.
        if (spanStyle === mergedSpanStyle && paragraphStyle === mergedParagraphStyle) {
            return this
        }
        // The two-argument constructor derives platformStyle from the merged paragraph style, so
        // this style's platformStyle is not copied directly.
        return TextStyle(mergedSpanStyle, mergedParagraphStyle)
    }

    /**
     * Merges this [TextStyle] with [other].
     *
     * Returns this style unchanged when [other] is null or equal to [DEFAULT].
     *
     * @param other the TextStyle to merge with this one
     * @return a new [TextStyle] combining properties from both styles, or this style
     */
    fun merge(other: TextStyle?): TextStyle {
        // The DEFAULT check uses equals, which also compares platformStyle. A style that differs
        // from DEFAULT only in its platform style is still merged.
        if (other == null || other == DEFAULT) return this
        // As in the other merge, platformStyle here comes from the merged paragraph style.
        return TextStyle(
            spanStyle = this.spanStyle.merge(other.spanStyle),
            paragraphStyle = this.paragraphStyle.merge(other.paragraphStyle),
        )
    }

    /**
     * Checks if this [TextStyle] has the same style as another [TextStyle].
     *
     * Compares the paragraph styles and the span styles; the platform style is not compared.
     *
     * @param other the TextStyle to compare against
     * @return true if both styles match
     */
    fun hasSameStyleAs(other: TextStyle): Boolean {
        // The paragraph styles are compared with equals, but the span styles use their own
        // hasSameStyleAs. Two styles that differ only in platformStyle therefore match here, yet
        // are not equal.
        return this === other || (
                this.paragraphStyle == other.paragraphStyle &&
                        this.spanStyle.hasSameStyleAs(other.spanStyle)
                )
    }

    /**
     * This compares all three parts. hashCode must combine the same fields, or equal styles will
     * hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextStyle) return false
        if (spanStyle != other.spanStyle) return false
        if (paragraphStyle != other.paragraphStyle) return false
        if (platformStyle != other.platformStyle) return false
        return true
    }

    /**
     * The fields are the same three as in equals, combined with a factor of 31. A null
     * platformStyle adds 0.
     */
    override fun hashCode(): Int {
        var result = spanStyle.hashCode()
        result = 31 * result + paragraphStyle.hashCode()
        result = 31 * result + (platformStyle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TextStyle(" +
                "color=$color, " +
                "brush=${spanStyle.textForegroundStyle.brush}, " +
                "alpha=${spanStyle.textForegroundStyle.alpha}, " +
                "fontSize=${spanStyle.fontSize}, " +
                "fontWeight=${spanStyle.fontWeight}, " +
                "fontStyle=${spanStyle.fontStyle}, " +
                "fontSynthesis=${spanStyle.fontSynthesis}, " +
                "fontFamily=${spanStyle.fontFamily}, " +
                "fontFeatureSettings=${spanStyle.fontFeatureSettings}, " +
                "letterSpacing=${spanStyle.letterSpacing}, " +
                "baselineShift=${spanStyle.baselineShift}, " +
                "textGeometricTransform=${spanStyle.textGeometricTransform}, " +
                "localeList=${spanStyle.localeList}, " +
                "background=${spanStyle.background}, " +
                "textDecoration=${spanStyle.textDecoration}, " +
                "shadow=${spanStyle.shadow}, " +
                "drawStyle=${spanStyle.drawStyle}, " +
                "textAlign=${paragraphStyle.textAlign}, " +
                "textDirection=${paragraphStyle.textDirection}, " +
                "lineHeight=${paragraphStyle.lineHeight}, " +
                "textIndent=${paragraphStyle.textIndent}, " +
                "platformStyle=$platformStyle, " +
                "lineHeightStyle=${paragraphStyle.lineHeightStyle}, " +
                "lineBreak=${paragraphStyle.lineBreak}, " +
                "hyphens=${paragraphStyle.hyphens}, " +
                "textMotion=${paragraphStyle.textMotion}" +
                ")"
    }
    /**
     * merge(other) treats DEFAULT as a no-op. Changing any field here changes which styles merge
     * skips.
     */
    companion object {
        /**
         * Default [TextStyle]: unspecified color, font size, letter spacing, background
         * and line height; all other attributes empty.
         */
        val DEFAULT = TextStyle(
            spanStyle = SpanStyle(
                color = Color.Unspecified,
                fontSize = TextUnit.Unspecified,
                fontWeight = null,
                fontStyle = null,
                fontSynthesis = null,
                fontFamily = null,
                fontFeatureSettings = null,
                letterSpacing = TextUnit.Unspecified,
                baselineShift = null,
                textGeometricTransform = null,
                localeList = null,
                background = Color.Unspecified,
                textDecoration = null,
                shadow = null,
            ),
            paragraphStyle = ParagraphStyle(
                textAlign = TextAlign(0),
                textDirection = TextDirection(0),
                lineHeight = TextUnit.Unspecified,
                textIndent = null,
                platformStyle = null,
                lineHeightStyle = null,
                lineBreak = LineBreak(0),
                hyphens = Hyphens(0),
                textMotion = null,
            ),
            platformStyle = null,
        )
    }
}

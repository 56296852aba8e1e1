package unnamed

class TextLineLocator(direction: Byte) : TextRangeBase(direction) {

    companion object {
        val rtlDirection = ResolvedDirection.Rtl
        val ltrDirection = ResolvedDirection.Ltr
        var instance: TextLineLocator? = null
    }

    lateinit var layoutResult: TextLayoutInfo
    lateinit var node: AccessibilityNode

    /**
     * Pages forward one node height from start. Returns null when the text is empty, start is at
     * or past the end, or reading the node bounds throws IllegalStateException.
     */
    override fun nextRange(start: Int): IntArray? {
        var currentPosition = start

        if (text().length <= 0 || currentPosition >= text().length) return null

        val nodeHeight = try {
            val bounds = node.boundsInRoot()
            Math.round(bounds.bottom - bounds.top)
        } catch (e: IllegalStateException) {
            return null
        }

        if (currentPosition <= 0) {
            currentPosition = 0
        }

        val currentLineHeight = layoutResult.lineTop(layoutResult.lineForOffset(currentPosition))
        val targetLineHeight = currentLineHeight + nodeHeight

        val totalTextHeight =
            layoutResult.lineTop(layoutResult.multiParagraph.lineCount - 1)

        val endPosition = if (targetLineHeight < totalTextHeight) {
            layoutResult.lineForVerticalPosition(targetLineHeight)
        } else {
            layoutResult.multiParagraph.lineCount
        } - 1

        val lineBoundary =
            getLineBoundary(endPosition, ltrDirection)

        // The end is exclusive, so it sits one past the line's last offset.
        return range(
            currentPosition,
            lineBoundary + 1
        )
    }

    /**
     * Pages back one node height and ends at start, clamped to the text length. Returns null when
     * the text is empty or start is 0 or below.
     */
    override fun previousRange(start: Int): IntArray? {
        var currentPosition = start

        if (text().length <= 0) return null
        if (currentPosition <= 0) return null


        val nodeHeight = try {
            val bounds = node.boundsInRoot()
            Math.round(bounds.bottom - bounds.top)
        } catch (e: IllegalStateException) {
            return null
        }

        if (currentPosition > text().length) {
            currentPosition = text().length
        }

        val currentLineHeight =
            layoutResult.lineTop(layoutResult.lineForOffset(currentPosition))

        // Calculate the target position as currentLineHeight - nodeHeight
        val targetLineHeight = currentLineHeight - nodeHeight

        // Find the line at the target vertical position
        var startPosition =
            if (targetLineHeight > 0f) layoutResult.lineForVerticalPosition(targetLineHeight) else 0

        // Adjust the line if currentPosition is at the end of the text and startPosition is before the current line.
        if (currentPosition == text().length && startPosition < layoutResult.lineForOffset(
                currentPosition
            )
        ) {
            // At the end of the text, the found line moves down by one, so the range begins one
            // line later.
            startPosition += 1
        }

        // Get the line boundary start offset using the preferred direction for backward range
        val lineBoundaryStart =
            getLineBoundary(startPosition, rtlDirection)

        return range(lineBoundaryStart, currentPosition)
    }

    /**
     * Takes a line index, not an offset. Returns the line start when direction differs from the
     * paragraph direction, and the line's last offset otherwise.
     */
    fun getLineBoundary(cursor: Int, direction: ResolvedDirection): Int {
        // Start offset of the line.
        val lineStart = layoutResult.lineStart(cursor)

        val preferDirection = layoutResult.paragraphDirection(lineStart)

        // If the paragraph direction differs from the given one, return the line start offset
        if (direction != preferDirection) return layoutResult.lineStart(cursor)

        val multiParagraph = layoutResult.multiParagraph

        // Find the paragraph containing the line.
        multiParagraph.checkLineIndex(cursor)
        val lines = multiParagraph.paragraphs
        // lineEnd is relative to the paragraph, so adding startIndex turns it into an offset in
        // the whole text.
        val paragraphInfo = lines[ParagraphSearch.findByLineIndex(cursor, lines)]

        // Line index within the paragraph.
        val offsetInParagraph = cursor - paragraphInfo.startLineIndex

        // Last offset of the line.
        return paragraphInfo.paragraph.layout.lineEnd(offsetInParagraph) + paragraphInfo.startIndex - 1
    }


}

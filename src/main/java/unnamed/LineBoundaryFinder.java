package unnamed;

/**
 * Finds line ranges in getText() where runs of '\n' separate lines and are never part of a range.
 */
public final class LineBoundaryFinder extends TextRangeBase {
    public static LineBoundaryFinder instance;

    @Override
    public final int[] nextLineRange(int from) {
        int length = getText().length();
        if (length > 0 && from < length) {
            // A negative start is clamped to the start of the text.
            if (from < 0) {
                from = 0;
            }
            // skip newline characters that do not begin a line
            while (from < length && getText().charAt(from) == '\n'
                    && (getText().charAt(from) == '\n' || from != 0 && getText().charAt(from - 1) != '\n')) {
                from++;
            }
            if (from < length) {
                int end = from + 1;
                while (end < length && !isLineEnd(end)) {
                    end++;
                }
                return toRange(from, end);
            }
        }
        return null;
    }

    @Override
    public final int[] previousLineRange(int to) {
        int length = getText().length();
        if (length > 0 && to > 0) {
            // A position past the end is clamped to the text length.
            if (to > length) {
                to = length;
            }
            // skip trailing newline characters that do not end a line
            while (to > 0 && getText().charAt(to - 1) == '\n' && !isLineEnd(to)) {
                to--;
            }
            if (to > 0) {
                int start = to - 1;
                // Walks back until start sits just after a newline or at 0.
                while (start > 0 && (getText().charAt(start) == '\n' || start != 0 && getText().charAt(start - 1) != '\n')) {
                    start--;
                }
                return toRange(start, to);
            }
        }
        return null;
    }

    // true when the position follows a non-newline character and is at a newline or the end of the text
    public final boolean isLineEnd(int index) {
        return index > 0 && getText().charAt(index - 1) != '\n' && (index == getText().length() || getText().charAt(index) == '\n');
    }

    public LineBoundaryFinder(byte b) {
        super(b);
    }
}

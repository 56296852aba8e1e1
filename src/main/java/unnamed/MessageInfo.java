/*
 * Holds a message's default instance, a pattern string and an object array, and decodes integer
 * flags from the leading characters of the pattern.
 */
package unnamed;

public final class MessageInfo {
    public final yoc info;
    public final String pattern;
    public final Object[] objects;
    public final int flags;

    public MessageInfo(yoc info, String pattern, Object[] objects) {
        this.info = info;
        this.pattern = pattern;
        this.objects = objects;
        char firstChar = pattern.charAt(0);
        // A character below 0xD800 ends the number, so a single first character such as 'A' gives
        // flags 65.
        if (firstChar < '\ud800') {
            flags = firstChar;
            return;
        }
        // The flags are a variable-length int packed into 13-bit chars.
        int result = firstChar & 8191;
        int index = 1;
        int shift = 13;
        char nextChar;
        while (true) {
            int nextIndex = index + 1;
            nextChar = pattern.charAt(index);
            if (nextChar < '\ud800') {
                break;
            }
            result |= (nextChar & 8191) << shift;
            shift += 13;
            index = nextIndex;
        }
        // Example: a first character 0xD801 followed by 'A' gives 0x1801 | 65 << 13 = 538625.
        flags = result | nextChar << shift;
    }

    public final int getFieldType() {
        // Bit 1 takes priority and gives 1, otherwise bit 4 gives 3, otherwise the result is 2. So
        // flags 5 gives 1, flags 4 gives 3 and flags 0 gives 2.
        return ((flags & 1) != 0) ? 1 : (((flags & 4) == 4) ? 3 : 2);
    }
}

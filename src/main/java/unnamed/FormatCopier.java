/*
 * Builds a SessionData style with overrides merged in. When every override is either kept or equal
 * to the style's value, the same instance is returned; otherwise a new SessionData is built field
 * by field. Class loading copies DEFAULT_DURATION from FormatDefaults.DEFAULT_TIMESTAMP.
 */
package unnamed;

public abstract class FormatCopier {

    public static final int ZERO;
    public static final long DEFAULT_DURATION;

    static {
        ZERO = 0;
        UnitType[] unitTypes = FormatDefaults.DEFAULT_FIELDS;
        DEFAULT_DURATION = FormatDefaults.DEFAULT_TIMESTAMP;
    }

    // zero, null and an unspecified duration keep the value of the given style
    public static final SessionData withOverrides(SessionData style, int alignment, int direction, long duration, IndentSpec indent, PlatformSpec platform, LineSpec lineSpec, int breakMode, int hyphenMode, MotionSpec motion) {

        // Fast path. Each field must be kept or equal: objects are compared with equals and
        // durations with FormatDefaults.isSameDuration. A single difference falls through to the
        // merge.
        if (alignment == 0 || alignment == style.alignment) {
            UnitType[] unitTypes = FormatDefaults.DEFAULT_FIELDS;
            // a duration without unit bits is unspecified
            if (((duration & 0xff00000000L) == 0L || FormatDefaults.isSameDuration(duration, style.duration))
                    && (indent == null || indent.equals(style.indent))
                    && (direction == 0 || direction == style.direction)
                    && (platform == null || platform.equals(style.platform))
                    && (lineSpec == null || lineSpec.equals(style.lineSpec))
                    && (breakMode == 0 || breakMode == style.breakMode)
                    && (hyphenMode == 0 || hyphenMode == style.hyphenMode)
                    && (motion == null || motion.equals(style.motion))) {
                return style;
            }
        }

        UnitType[] unitTypes = FormatDefaults.DEFAULT_FIELDS;
        // The mask covers bits 32–39; for example 0x100000010 has bit 32 set and is used, while
        // 0x10 has none and keeps the style's duration.
        long mergedDuration = (duration & 0xff00000000L) == 0L ? style.duration : duration;
        IndentSpec mergedIndent = indent == null ? style.indent : indent;
        int mergedAlignment = alignment == 0 ? style.alignment : alignment;
        int mergedDirection = direction == 0 ? style.direction : direction;
        PlatformSpec currentPlatform = style.platform;
        // Gives the same result as the other fields' rule: the style's platform when the override
        // is null, otherwise the override.
        PlatformSpec mergedPlatform = currentPlatform != null && platform == null ? currentPlatform : platform;
        LineSpec mergedLineSpec = lineSpec == null ? style.lineSpec : lineSpec;
        int mergedBreakMode = breakMode == 0 ? style.breakMode : breakMode;
        int mergedHyphenMode = hyphenMode == 0 ? style.hyphenMode : hyphenMode;
        MotionSpec mergedMotion = motion == null ? style.motion : motion;

        return new SessionData(
                mergedAlignment,
                mergedDirection,
                mergedDuration,
                mergedIndent,
                mergedPlatform,
                mergedLineSpec,
                mergedBreakMode,
                mergedHyphenMode,
                mergedMotion
        );
    }
}

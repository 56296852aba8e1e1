/*
 * Parses the running JVM's java.version property once, at class load, into a major version number,
 * and defaults to 6 when nothing parses.
 */
package unnamed;

public abstract class JavaMajorVersion {

    public static final int majorVersion;

    static {
        String version = System.getProperty("java.version");

        int i = 0;
        int parsedVersion;

        try {

            String[] versionElements = version.split("\\.", 3);

            parsedVersion = Integer.parseInt(versionElements[0]);

            // Old-style strings use the second element, so 1.8.0_292 gives 8, while 11.0.2 gives
            // 11.
            if (parsedVersion == 1 && versionElements.length > 1) {

                parsedVersion = Integer.parseInt(versionElements[1]);
            }

        } catch (NumberFormatException e) {

            parsedVersion = -1;
        }

        // Fall back to the leading digits of the version string
        if (parsedVersion == -1) {

            // For example, 17-ea fails parseInt above, and its leading digits give 17. A string
            // with no leading digits parses as empty, throws, and stays -1.
            try {

                StringBuilder stringBuilder = new StringBuilder();

                for (; i < version.length() && Character.isDigit(version.charAt(i)); i++) {

                    char digit = version.charAt(i);

                    stringBuilder.append(digit);
                }

                parsedVersion = Integer.parseInt(stringBuilder.toString());

            } catch (NumberFormatException e) {
                // keep -1
            }
        }

        majorVersion = parsedVersion == -1 ? 6 : parsedVersion;
    }
}

/*
 * Contract for writing a data object to a file with lm5 options, reporting the outcome as a
 * boolean.
 */
package unnamed;

import java.io.File;

public interface FileWriter {
    boolean writeFile(Object data, File file, lm5 options);
}

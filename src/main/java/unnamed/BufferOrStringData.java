/*
 * Holds either a string or a marker that the data came as a byte array; getText returns the string
 * and throws IllegalStateException in the byte-array case.
 */
package unnamed;

import java.util.Objects;

public final class BufferOrStringData {
    public final boolean isArrayBuffer;
    public final String text;

    public BufferOrStringData(String string) {
        this.text = string;
        this.isArrayBuffer = false;
    }

    /**
     * Only a null array is rejected; the bytes are not kept and text stays null.
     */
    public BufferOrStringData(byte[] byArray) {
        Objects.requireNonNull(byArray);
        this.text = null;
        this.isArrayBuffer = true;
    }

    public final String getText() {
        if (!this.isArrayBuffer) {
            return this.text;
        }
        throw new IllegalStateException(TextJoiner.appendAndBuild(new StringBuilder("Wrong data accessor type detected. "), this.isArrayBuffer ? (!this.isArrayBuffer ? "Unknown" : "ArrayBuffer") : "String", " expected, but got String"));
    }
}

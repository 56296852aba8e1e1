/*
 * Concrete reader over a CharSequence; all of its behavior comes from CharSequenceReaderBase.
 */
package unnamed;

public final class CharSequenceReader extends CharSequenceReaderBase {

    public CharSequenceReader(CharSequence s) {
        super(s);
    }
}

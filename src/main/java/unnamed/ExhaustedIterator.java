package unnamed;

import java.util.NoSuchElementException;
import java.util.zip.ZipException;

/**
 * Throws when an iterator has no more elements or a zip file's headers are broken.
 */
public final class ExhaustedIterator {
    private ExhaustedIterator() {
    }

    public static void throwExhausted() {
        throw new NoSuchElementException();
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void fail() {
        throw new NoSuchElementException();
    }

    /**
     * A zip header that cannot be read, named by message.
     */
    public static void report(String message) throws ZipException {
        throw new ZipException(message);
    }
}

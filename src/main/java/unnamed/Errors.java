package unnamed;

import java.util.NoSuchElementException;

import okhttp3.Response;

/**
 * Throws the exception a failed check calls for; none of these return.
 */
public final class Errors {
    private Errors() {
    }

    /**
     * A required view is missing or an operation cannot be done.
     */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * The type cannot be used, with type's name first in the message.
     */
    public static void fail(Class<?> type, String reason) {
        throw new IllegalArgumentException(type.getName() + reason);
    }

    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * A download answered with a failure, named by its response.
     */
    public static void failedResponse(Response response, String message) {
        throw new IllegalStateException(message + response);
    }
}

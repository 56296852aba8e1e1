package unnamed;

/**
 * Creates a ResponsePayload from an int and a string.
 */
public interface ResponseFactory {
    ResponsePayload createResponse(int i, String str);
}

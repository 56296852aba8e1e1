package unnamed;

/**
 * Receives a string result, such as an address from LocationLoader; it may be null.
 */
public interface StringCallback {
    void onResult(String result);
}

package unnamed;

/**
 * onSuccess carries the result; onFailure carries a code and exception.
 */
public interface ChatListener2 {
    void onFailure(int code, Exception ex);

    void onSuccess(Object object);
}

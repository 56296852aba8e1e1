/*
 * Reports a T result on success, or an int code and exception on failure.
 */
package unnamed;

public interface ChatListener2<T> {
    void onFailure(int code, Exception ex);

    void onSuccess(T object);
}

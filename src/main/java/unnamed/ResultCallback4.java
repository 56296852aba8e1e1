package unnamed;

/**
 * The chat calls' result listener as ChatRoom names it: a typed {@link ChatListener2}, onSuccess
 * with the result or onFailure with the status code and cause.
 */
public interface ResultCallback4<T> extends ChatListener2<T> {
}

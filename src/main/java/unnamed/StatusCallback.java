package unnamed;

import com.quavotor.onekm.OnekmApiListener;

/**
 * The API managers' result listener as MultiRoleHandler names it: onSuccess with the value,
 * onFailure with a code and message.
 */
public interface StatusCallback<T> extends OnekmApiListener<T> {
}

package unnamed;

import com.quavotor.onekm.OnekmApiListener;

/**
 * An app API listener (success with the value, failure with a code and message) under the name
 * its implementers give it.
 */
public interface Callback3 extends OnekmApiListener<Object> {
}

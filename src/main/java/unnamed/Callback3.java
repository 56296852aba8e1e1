package unnamed;

import com.quavotor.onekm.OnekmApiListener;

/** An API result listener (OnekmApiListener) of the app's shared handlers: MultiRoleHandler, FindPasswordHolder. */
public interface Callback3 extends OnekmApiListener<Object> {
}

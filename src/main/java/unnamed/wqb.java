package unnamed;

import com.google.common.util.concurrent.FutureCallback;

/** Told how a tracked future ended. */
public interface wqb extends FutureCallback<Object> {
}

package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** A future that can run listeners once it completes. */
public interface cd4 extends ListenableFuture<Object> {
}

package unnamed

import androidx.lifecycle.Lifecycle
import com.bumptech.glide.manager.LifecycleListener

/** Drops the request manager of a lifecycle from its retriever once that lifecycle is destroyed. */
class sa4(private val retriever: TaggedDispatcher2, private val lifecycle: Lifecycle) : LifecycleListener {
    override fun onStart() {}

    override fun onStop() {}

    override fun onDestroy() {
        (retriever.primary as HashMap<*, *>).remove(lifecycle)
    }
}

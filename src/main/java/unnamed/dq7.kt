package unnamed

import androidx.fragment.app.FragmentManager
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.RequestManagerTreeNode

/**
 * The request managers below a fragment manager: those the retriever holds for its child fragments'
 * lifecycles, and theirs in turn.
 */
class dq7(private val retriever: TaggedDispatcher2, private val childFragmentManager: FragmentManager) :
    RequestManagerTreeNode {
    override fun getDescendants(): Set<RequestManager> {
        val result = HashSet<RequestManager>()
        collect(childFragmentManager, result)
        return result
    }

    private fun collect(fragmentManager: FragmentManager, result: MutableSet<RequestManager>) {
        val managers = retriever.primary as HashMap<*, *>
        for (fragment in fragmentManager.fragments) {
            collect(fragment.childFragmentManager, result)
            val manager = managers[fragment.lifecycle] as RequestManager?
            if (manager != null) {
                result.add(manager)
            }
        }
    }
}

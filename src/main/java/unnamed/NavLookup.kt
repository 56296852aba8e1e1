package unnamed

import androidx.fragment.app.Fragment

/** Finds the navigation host of a fragment: the fragment itself, its nearest parent, or its activity. */
object NavLookup {
    @JvmStatic
    fun find(fragment: Fragment): NavOwner {
        var current: Fragment? = fragment
        while (current != null) {
            if (current is NavOwner) return current
            current = current.parentFragment
        }
        return fragment.activity as? NavOwner
            ?: throw IllegalStateException("Fragment $fragment has no navigation host")
    }
}

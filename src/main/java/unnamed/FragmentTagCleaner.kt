package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentTagCleaner(val owner: DialogFragmentHost): FragmentCallback {
    // Observes a restored fragment once it is seen again and drops its tag from the tracked fragments.
    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        with(owner) {
            // Only restored tags get the lifecycle call. The tag leaves fragmentsByTag in every
            // case.
            if (restoredTags.remove(f.tag)) {
                f.lifecycle.a(observer)
            }
            fragmentsByTag.remove(f.tag)
        }
    }

}

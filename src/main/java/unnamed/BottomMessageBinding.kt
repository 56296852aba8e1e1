package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * The views of a layout with a root and four children, looked up once; [kind] tells which layout
 * (5: guide_page_view, whose children are btn_start, iv_guide, tv_guide and tv_guide_sub).
 */
class BottomMessageBinding(
    @JvmField val rootView: View,
    @JvmField val firstChild: View,
    @JvmField val secondChild: View,
    @JvmField val thirdChild: View,
    @JvmField val fourthChild: View,
    @JvmField val kind: Int
) : ViewBinding {
    override fun getRoot(): View = rootView
}

package unnamed

import androidx.recyclerview.widget.AsyncDifferConfig

/** Works out list changes in the background; [config] holds the item callback that compares items. */
class ListDiffer(@JvmField val config: AsyncDifferConfig<*>)

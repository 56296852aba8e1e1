package unnamed

import android.os.Bundle

/** The ads SDK's signals: a is their bundle. */
class xya(@JvmField val a: Bundle)

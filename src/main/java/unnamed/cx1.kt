package unnamed

import androidx.work.impl.WorkDatabase_Impl

/** One of the work database's data access objects (kind 3 of TaggedCallbackHolder's kind 0). */
class cx1(@JvmField val database: WorkDatabase_Impl, @JvmField val kind: Byte)

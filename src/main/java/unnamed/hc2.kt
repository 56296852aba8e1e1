package unnamed

import kotlin.jvm.internal.ClassReference

/** One registered class with its serializer, deserializer and initial configuration. */
class hc2(
    @JvmField val a: ClassReference,
    @JvmField val b: Function1<*, *>,
    @JvmField val c: Function1<*, *>,
    @JvmField val d: s51,
)

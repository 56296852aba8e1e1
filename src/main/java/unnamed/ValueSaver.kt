package unnamed

/** Brings a saved value back: restore turns what was saved into the value. */
class ValueSaver(@JvmField val restore: kotlin.jvm.functions.Function1<Any?, Any?>) {
    constructor(restore: (Any?) -> Any?) : this(object : kotlin.jvm.functions.Function1<Any?, Any?> {
        override fun invoke(p1: Any?): Any? = restore(p1)
    })
}

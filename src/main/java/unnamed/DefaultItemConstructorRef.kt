/*
 * A zero-argument function reference to DefaultItem's constructor. Each invoke builds a new
 * DefaultItem, and INSTANCE is one shared reference.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class DefaultItemConstructorRef(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), () -> Any? {

    override fun invoke(): Any? {
        return DefaultItem()
    }

    companion object {
        @JvmField
        val INSTANCE = DefaultItemConstructorRef(0, DefaultItem::class.java, "<init>", "<init>()V", 0)
    }
}

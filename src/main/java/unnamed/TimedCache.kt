/*
 * Decorates a value factory so each holder it creates is wrapped in an ExpiringValueHolder with
 * the same ttl.
 */
package unnamed

class TimedCache(delegate: DefaultValueFactory, val ttl: Long) : ValueFactory {
    val delegate: ValueFactory = delegate

    override fun create(n: ValueMapper): ValueHolder {
        var fd: ValueHolder = this.delegate.create(n)
        fd = ExpiringValueHolder(fd, ttl)
        return fd
    }

    override fun equals(other: Any?): Boolean {
        if (other !is TimedCache) {
            return false
        }
        return other.ttl == ttl && other.delegate == delegate
    }

    /**
     * Combines delegate hash h and ttl as h * 31 plus the ttl hash, using the same two fields as
     * equals.
     */
    override fun hashCode(): Int {
        var i: Int = delegate.hashCode()
        var i2: Int = ttl.hashCode() + (i * 31)
        return i2
    }
}

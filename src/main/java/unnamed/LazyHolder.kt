package unnamed

/** A value made by initializer on first use, once, under a lock (kotlin's lazy). */
class LazyHolder<T>(initializer: () -> T) : Lazy<T> by lazy(initializer)

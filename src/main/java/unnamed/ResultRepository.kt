package unnamed

/**
 * Where API results are kept: store.cache holds the latest ones.
 */
class ResultRepository(@JvmField val store: Store) {
    class Store {
        @JvmField
        val cache: ResultCache = ResultCache()
    }

    /**
     * The results fetched so far, latest last.
     */
    class ResultCache {
        private val results = ArrayList<ResultData>()

        @Synchronized
        fun put(result: ResultData) {
            results.add(result)
        }
    }
}

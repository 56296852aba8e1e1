package unnamed

// Coroutine body over the holder's data flow: type 0 collects it into the
// holder's reference, any other type awaits a value from it.
class FlowCollectLambda(
    private val host: PageStateHolder, private val type: Byte
) : suspend (CollectScope) -> Any? {
    override suspend operator fun invoke(
        scope: CollectScope
    ): Any? = when (type.toInt()) {
        0 -> {
            // Suspends for as long as the flow emits, copying each value into currentValue, and
            // returns Unit only if the flow completes.
            host.dataStore.data.collect(AtomicCollector(host.currentValue, 1))
            Unit
        }
        else -> FlowUtils.firstValue(host.dataStore.data)
    }
}

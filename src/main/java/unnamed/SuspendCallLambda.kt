/*
 * Runs a SourceBlock built from the collector's source through ScopeRunner.
 */
package unnamed

class SuspendCallLambda(val action: SourceCollector) : suspend (TaskScope) -> Any? {
    override suspend fun invoke(scope: TaskScope): Any? {
        val source = action.source
        return ScopeRunner.run(SourceBlock(source, null, 23))
    }
}

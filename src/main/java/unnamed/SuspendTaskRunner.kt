package unnamed

/**
 * Suspend body shared by three call sites; [kind] selects which [target] is awaited.
 */
class SuspendTaskRunner(
    val target: Any,
    val kind: Byte,
) : suspend () -> Any? {

    /**
     * Kinds 0 and 1 produce no value of their own, so the runner returns Unit for them.
     */
    override suspend fun invoke(): Any? {
        when (kind.toInt()) {
            0 -> (target as uf7).join()

            1 -> (target as CleanUpable).cleanUp()

            else -> return (target as SuspendAction).invoke()
        }
        return Unit
    }
}

/*
 * Wraps content as a Composer block for ComposeRenderer.render: kind 0 may skip, and passes (flags
 * shr 9) and 14 when it renders, while every other kind passes flags with bit 0 set.
 */
package unnamed

class ComposeBlockLambda(val content: ComposeContent, val flags: Int, val kind: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind.toInt()) {
            0 -> {
                // Skip recomposition when nothing relevant changed
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ComposeRenderer.render(content, composer, (flags shr 9) and 14)
                }
            }
            else -> ComposeRenderer.render(content, composer, flags or 1)
        }
    }
}

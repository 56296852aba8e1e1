/*
 * Forwards the stored arguments and the composer to ComparisonUtils.render, forcing bit 0 of
 * changed on and ignoring invoke's Int argument.
 */
package unnamed

class ComposableLambda(val state:Any?, val scope:Modifier2, val context:ContentBlock, val changed:Int, defaultFlags:Int):Function2<UiComposer, Int, Unit> {
    val defaultFlags: Short = defaultFlags.toShort()

    override fun invoke(composer:UiComposer, unused:Int) {
        val i = changed or 1
        ComparisonUtils.render(state, scope, context, composer, i, defaultFlags)
    }
}

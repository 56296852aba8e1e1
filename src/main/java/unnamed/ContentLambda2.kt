/*
 * Wraps one call to ContentComposable.render with fixed arguments as a composer-taking function;
 * the flags argument is ignored, and changed is ORed with 1 before adjustment.
 */
package unnamed

class ContentLambda2(
    val enabled: Boolean,
    val onClick: ClickAction,
    val modifier: Modifier2,
    val colors: ContentColors,
    val text: String,
    val iconPainter: IconPainter,
    val changed: Int
) : (ComposerState, Int) -> Unit {
    override fun invoke(composer: ComposerState, flags: Int) {
        ContentComposable.render(enabled, onClick, modifier, colors, text, iconPainter, composer, adjustChangedFlags(changed or 1))
    }
}

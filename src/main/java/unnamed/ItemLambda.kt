/*
 * A two-argument function that calls AlignedPainting.draw with the painter, the item array and the
 * second argument as a float, passing true only when variant is 0.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ItemLambda(
    val items: Array<ComposeFunctionHolder>,
    val variant: Byte
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? = when (variant.toInt()) {
        0 -> AlignedPainting.draw(p1 as AlignedPainter, true, this.items, (p2 as Number).toFloat())
        else -> AlignedPainting.draw(p1 as AlignedPainter, false, this.items, (p2 as Number).toFloat())
    }
}

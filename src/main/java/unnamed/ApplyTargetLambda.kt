/*
 * Paints target through AlignedPainter at offset 0,0 and picks the call by kind: kinds 3 and 6
 * place mirrored, kinds 0 to 2, 4 and 5 place plainly, and any other kind places with style.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ApplyTargetLambda(val target: BoundedViewport, val kind: Byte) :
    Lambda<Unit>(1), Function1<AlignedPainter, Unit> {
    override fun invoke(p1: AlignedPainter) {
        when (kind) {
            0.toByte() -> AlignedPainter.placeAt(p1, target, 0, 0)
            1.toByte() -> AlignedPainter.placeAt(p1, target, 0, 0)
            2.toByte() -> AlignedPainter.placeAt(p1, target, 0, 0)
            3.toByte() -> AlignedPainter.placeMirrored(p1, target, 0, 0)
            4.toByte() -> AlignedPainter.placeAt(p1, target, 0, 0)
            5.toByte() -> AlignedPainter.placeAt(p1, target, 0, 0)
            6.toByte() -> AlignedPainter.placeMirrored(p1, target, 0, 0)
            else -> AlignedPainter.placeWithStyle(p1, target, 0, 0)
        }
    }
}

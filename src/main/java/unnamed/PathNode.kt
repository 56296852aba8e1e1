/*
 * Plain value types for path commands, one class per command, with the absolute and relative forms
 * side by side. Because PathNode is sealed, a `when` over a node can cover every subclass without
 * an else branch. The data classes compare and hash by their fields, so two nodes with equal
 * numbers are equal. ClosePathNode carries no fields and is shared through its single instance.
 */
package unnamed

/**
 * One command of vector path data. Relative commands are offsets from the current point; the
 * others are absolute coordinates.
 */
sealed class PathNode

data class MoveToNode(val x: Float, val y: Float) : PathNode()

data class RelativeMoveToNode(val dx: Float, val dy: Float) : PathNode()

data class LineToNode(val x: Float, val y: Float) : PathNode()

data class RelativeLineToNode(val dx: Float, val dy: Float) : PathNode()

data class HorizontalToNode(val x: Float) : PathNode()

data class RelativeHorizontalToNode(val dx: Float) : PathNode()

data class VerticalToNode(val y: Float) : PathNode()

data class RelativeVerticalToNode(val dy: Float) : PathNode()

data class QuadToNode(val x1: Float, val y1: Float, val x2: Float, val y2: Float) : PathNode()

data class RelativeQuadToNode(val dx1: Float, val dy1: Float, val dx2: Float, val dy2: Float) : PathNode()

data class ReflectiveQuadToNode(val x: Float, val y: Float) : PathNode()

data class RelativeReflectiveQuadToNode(val dx: Float, val dy: Float) : PathNode()

data class CurveToNode(val x1: Float, val y1: Float, val x2: Float, val y2: Float, val x3: Float, val y3: Float) : PathNode()

data class RelativeCurveToNode(
    val dx1: Float,
    val dy1: Float,
    val dx2: Float,
    val dy2: Float,
    val dx3: Float,
    val dy3: Float,
) : PathNode()

data class ReflectiveCurveToNode(val x1: Float, val y1: Float, val x2: Float, val y2: Float) : PathNode()

data class RelativeReflectiveCurveToNode(val dx1: Float, val dy1: Float, val dx2: Float, val dy2: Float) : PathNode()

/**
 * No values are checked here, so a negative radius or any theta is stored as given, and both flags
 * are kept as passed.
 */
data class ArcToNode(
    val horizontalEllipseRadius: Float,
    val verticalEllipseRadius: Float,
    val theta: Float,
    val isMoreThanHalf: Boolean,
    val isPositiveArc: Boolean,
    val arcStartX: Float,
    val arcStartY: Float,
) : PathNode()

data class RelativeArcToNode(
    val horizontalEllipseRadius: Float,
    val verticalEllipseRadius: Float,
    val theta: Float,
    val isMoreThanHalf: Boolean,
    val isPositiveArc: Boolean,
    val arcStartDx: Float,
    val arcStartDy: Float,
) : PathNode()

/**
 * The private constructor leaves INSTANCE as the only ClosePathNode, so an equality check, which
 * falls back to identity here, finds every close node equal.
 */
class ClosePathNode private constructor() : PathNode() {
    override fun toString(): String = "Close"

    companion object {
        @JvmField
        val INSTANCE: ClosePathNode = ClosePathNode()
    }
}

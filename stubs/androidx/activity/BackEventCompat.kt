// Stand-in for androidx.activity 1.8's BackEventCompat, the state of a predictive back gesture
// (where the touch is, how far it has gone, from which edge). The served activity 1.2.4 has no such
// gesture, and its dispatcher never makes one; BackPressCallback only names it in its overrides.
package androidx.activity

class BackEventCompat(
    val touchX: Float,
    val touchY: Float,
    val progress: Float,
    val swipeEdge: Int,
) {
    companion object {
        const val EDGE_LEFT = 0
        const val EDGE_RIGHT = 1
    }
}

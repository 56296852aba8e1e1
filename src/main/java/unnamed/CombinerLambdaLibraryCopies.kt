package unnamed

import kotlin.jvm.internal.Lambda

/**
 * CombinerLambda's variant 7 (FLOAT_COMPARE), which copies Compose's semantics internals (ordering
 * nodes by their traversal index) and which nothing in the app uses. Moved unchanged out of
 * CombinerLambda.kt, whose kept variants throw IllegalArgumentException for it; the file stays out of
 * the build (build/excluded.txt), like AppUtilLibraryCopies.kt.
 */
class CombinerLambdaLibraryCopies(val variant: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            7 -> {
                // Compares by order key, with a missing key counted as 0.0. For example, 2 against
                // a missing key gives 1.
                val s1 = p1 as BoundsProvider
                val s2 = p2 as BoundsProvider
                val n1 = s1.config.values.getOrNull(PropertyKeys.orderKey) as Number?
                val f1 = n1?.toFloat() ?: 0.0f
                val n2 = s2.config.values.getOrNull(PropertyKeys.orderKey) as Number?
                val f2 = n2?.toFloat() ?: 0.0f
                return f1.compareTo(f2)
            }
            else -> throw IllegalArgumentException("CombinerLambda variant $variant is built in CombinerLambda.kt")
        }
    }

    companion object {
        val FLOAT_COMPARE = CombinerLambdaLibraryCopies(7)
    }
}

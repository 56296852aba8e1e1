/*
 * Merges two values of one kind into a single result, with the behaviour chosen by variant. The
 * companion keeps one shared instance for each of variants 0 to 6, and any other variant throws
 * IllegalArgumentException when invoked. Variants 0, 2, 3 and 4 return the first argument, but
 * they still cast the second, so a wrong type there throws ClassCastException.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class CombinerLambda(val variant: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val str1 = p1 as String?
                val str2 = p2 as String?
                return str1
            }
            1 -> {
                val list1 = p1 as List<*>?
                val list2 = p2 as List<*>?
                return if (list1 != null) {
                    val mutableList = list1.toMutableList()
                    mutableList.addAll(list2 as List<Any?>)
                    mutableList
                } else {
                    list2
                }
            }
            2 -> {
                val float1 = p1 as Float?
                val float2 = (p2 as Number).toFloat()
                return float2?.let { float1 } ?: float1
            }
            3 -> {
                val str1 = p1 as String?
                val str2 = p2 as String?
                return str1
            }
            4 -> {
                val bool1 = p1 as Boolean?
                p2 as Boolean
                return bool1
            }
            5 -> {
                val a1 = p1 as AccessibilityAction?
                val a2 = p2 as AccessibilityAction?
                val key = a1?.label ?: a2!!.label
                val func = a1?.action ?: a2!!.action
                return AccessibilityAction(key, func)
            }
            6 -> return p1 ?: p2
            // Kind 7 (FLOAT_COMPARE) copies Compose's semantics internals and nothing in the app uses it;
            // it is kept in CombinerLambdaLibraryCopies.kt, out of the build.
            else -> throw IllegalArgumentException("CombinerLambda variant $variant is a library copy kept in CombinerLambdaLibraryCopies.kt, out of the build")
        }
    }

    companion object {
        val STRING_PICK = CombinerLambda(0)
        val LIST_CONCAT = CombinerLambda(1)
        val FLOAT_PICK = CombinerLambda(2)
        @JvmField
        val STRING_PICK_ALT = CombinerLambda(3)
        @JvmField
        val BOOLEAN_PICK = CombinerLambda(4)
        val SETTINGS_MERGE = CombinerLambda(5)
        val OBJECT_FALLBACK = CombinerLambda(6)
    }
}

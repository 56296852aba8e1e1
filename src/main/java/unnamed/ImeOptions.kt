/*
 * Options value whose only field is hintLocales, fixed at HintLocaleList.DEFAULT. equals compares
 * hintLocales alone, hashCode adds the locales' hash to a constant built from fixed flags, and
 * toString prints the other settings as fixed text.
 */
package unnamed

class ImeOptions {
    val hintLocales: HintLocaleList = HintLocaleList.DEFAULT

    override fun equals(other: Any?): Boolean {
        return this === other || other is ImeOptions && hintLocales == other.hintLocales
    }

    override fun hashCode(): Int {
        val result = HashSteps.addInt(
            1,
            HashSteps.addInt(
                1,
                HashBuilders.addBoolean(HashSteps.addInt(0, false.hashCode() * 31, 31), 31, true),
                31
            ),
            961
        )
        // Only this term varies between instances, which keeps hashCode consistent with equals.
        return hintLocales.locales.hashCode() + result
    }

    override fun toString(): String {
        return "ImeOptions(singleLine=false, capitalization=None, autoCorrect=true, keyboardType=Text, imeAction=Default, platformImeOptions=null, hintLocales=$hintLocales)"
    }

    companion object {
        // Builds the default options once when the class is loaded
        init {
            ImeOptions()
        }
    }
}

/*
 * Reports whether the holder's identity equals the identity held in its current selection state.
 * Modes 0 and 1 return false for a null holder and otherwise run the mode-2 check.
 */
package unnamed

class CheckedInvoker(@JvmField val source: SelectionHolder?, @JvmField val mode: Byte): Function0<Any> {
    override fun invoke(): Any {
        return when(mode.toInt()){
            0->{
                if (source != null) CheckedInvoker(source, 2).invoke() as Boolean else false
            }
            1->{
                if (source != null) CheckedInvoker(source, 2).invoke() as Boolean else false
            }
            else->{
                val identity = source!!.identity
                val value = (source.state as StateCell).value as SelectionState?
                identity == value?.info?.identity
            }
        }
    }
}

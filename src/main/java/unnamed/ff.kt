package unnamed

import android.content.Context
import android.content.Intent
import java.util.concurrent.Callable

/** Kind 3: starts the messaging service for the intent and gives c07's result code. */
class ff(private val context: Context, private val intent: Intent, private val kind: Byte) : Callable<Int> {
    override fun call(): Int = c07.b().c(context, intent)
}

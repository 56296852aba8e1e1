/*
 * Function object in which type selects the setup action applied to the argument p1.
 */
package unnamed

import android.content.Context

import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.core.VellezoCore

class ServiceLocatorInitializer(
    private val context: Context,
    private val type: Byte
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (type.toInt()) {
            // p1 is only cast here, so a non-Context argument throws, but the component is built
            // from the constructor's context.
            0 -> {
                p1 as Context
                return ContextComponent(context, 0)
            }
            1 -> {
                p1 as Context
                throw RuntimeException("Stub!")
            }
            2 -> {
                p1 as Context
                throw RuntimeException("Stub!")
            }
            else -> {
                // Default branch: sets up the locator context with the stored context's
                // application context and the core modules, then returns Unit.
                val koinContext = (p1 as AOServiceLocatorContext)
                val applicationContext = context.applicationContext
                koinContext.applicationContext(applicationContext)
                koinContext.modules(VellezoCore.coreModules)
                return Unit
            }
        }
    }

}

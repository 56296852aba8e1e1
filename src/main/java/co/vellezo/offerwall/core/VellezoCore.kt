package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOModule
import unnamed.Environment
import unnamed.VellezoModules

/**
 * The offerwall's core: the server it talks to and the modules its service locator starts with.
 */
object VellezoCore {
    @JvmStatic
    var aoServer: Environment = Environment.PRODUCTION

    @JvmStatic
    val coreModules: List<AOModule>
        get() = listOf(VellezoModules.vellezoModule, VellezoModules.offerwallModule)
}

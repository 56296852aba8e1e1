package co.vellezo.offerwall.common.di

import kotlin.reflect.KClass

/**
 * A group of service definitions: each type (with a qualifier, "" for none) is made once by its
 * factory, when first asked for.
 */
class AOModule {
    internal val factories = LinkedHashMap<Pair<KClass<*>, String>, () -> Any?>()

    fun single(type: KClass<*>, qualifier: String = "", factory: () -> Any?) {
        factories[type to qualifier] = factory
    }
}

/** A module filled by definition. */
fun aoModule(definition: (AOModule) -> Unit): AOModule = AOModule().also(definition)

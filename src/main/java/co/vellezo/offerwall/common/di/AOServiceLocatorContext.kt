package co.vellezo.offerwall.common.di

import android.content.Context
import kotlin.reflect.KClass

/**
 * The offerwall's service locator: the application context and the modules it was started with.
 */
object AOServiceLocatorContext {
    private var context: Context? = null

    @JvmStatic
    val serviceLocator = AOServiceLocator()

    fun applicationContext(context: Context) {
        this.context = context.applicationContext
    }

    fun modules(modules: List<AOModule>) {
        modules.forEach { serviceLocator.load(it) }
    }

    internal fun requireContext(): Context =
        context ?: throw IllegalStateException("AOServiceLocatorContext is not started")
}

/** Finds the single instance of each registered type, making it on first use. */
class AOServiceLocator {
    private val factories = HashMap<Pair<KClass<*>, String>, () -> Any?>()
    private val instances = HashMap<Pair<KClass<*>, String>, Any?>()

    @Synchronized
    internal fun load(module: AOModule) {
        factories.putAll(module.factories)
    }

    @Synchronized
    fun get(type: KClass<*>, qualifier: String): Any? {
        val key = type to qualifier
        if (instances.containsKey(key)) {
            return instances[key]
        }
        val factory = factories[key]
            ?: throw IllegalStateException("No definition for ${type.qualifiedName} ($qualifier)")
        return factory().also { instances[key] = it }
    }

    fun inject(type: KClass<*>, qualifier: String): Lazy<Any?> = lazy { get(type, qualifier) }
}

/** The application context the service locator was started with. */
fun aoAndroidContext(): Context = AOServiceLocatorContext.requireContext()

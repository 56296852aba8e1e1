package unnamed

import java.lang.reflect.Constructor

/**
 * Loads an optional extension's extractor class by name; loadConstructor throws
 * ClassNotFoundException when the extension is not in the app.
 */
class ExtensionLoader(private val className: String, private val baseClass: Class<*>) {
    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    fun loadConstructor(): Constructor<*> {
        val extension = Class.forName(className).asSubclass(baseClass)
        return extension.getConstructor()
    }
}

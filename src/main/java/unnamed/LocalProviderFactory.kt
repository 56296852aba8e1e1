/*
 * Packs thirty zero-argument factories into one class. Each instance holds a byte id, and invoke
 * switches on that id to return a fixed value, the result of k81.b with a name, or a newly built
 * object whose dependencies come from AOServiceLocatorContext.serviceLocator. The companion object
 * keeps one shared instance for each id from 0 to 29, so callers can pass these constants wherever
 * a () -> Any? is expected. The work happens only when the factory is invoked, and ids 21, 24 and
 * 29 need the locator to already hold their dependencies at that moment.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import android.os.Handler
import android.os.Looper
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.common.di.aoAndroidContext
import co.vellezo.offerwall.core.data.repo.SessionRepository
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * id picks the branch in invoke; it is a public constructor argument, so any byte can be used, not
 * only the companion's values.
 */
class LocalProviderFactory(@JvmField val id: Byte) : () -> Any? {
    /**
     * Each constant's argument equals its position, so a new constant needs a matching branch in
     * invoke or it falls into the else branch.
     */
    companion object {
        @JvmField
        val CLIPBOARD_MANAGER = LocalProviderFactory(0)

        @JvmField
        val TRUE_VALUE = LocalProviderFactory(1)

        @JvmField
        val DENSITY = LocalProviderFactory(2)

        @JvmField
        val FOCUS_MANAGER = LocalProviderFactory(3)

        @JvmField
        val FONT_FAMILY_RESOLVER = LocalProviderFactory(4)

        @JvmField
        val FONT_LOADER = LocalProviderFactory(5)

        @JvmField
        val GRAPHICS_CONTEXT = LocalProviderFactory(6)

        @JvmField
        val HAPTIC_FEEDBACK = LocalProviderFactory(7)

        @JvmField
        val INPUT_MANAGER = LocalProviderFactory(8)

        @JvmField
        val LAYOUT_DIRECTION = LocalProviderFactory(9)

        /**
         * NULL_VALUE, NULL_VALUE_13 and NULL_VALUE_14 all return null, and TRUE_VALUE and
         * TRUE_BOOLEAN both return true.
         */
        @JvmField
        val NULL_VALUE = LocalProviderFactory(10)

        @JvmField
        val PROVIDABLE_LOCALE_LIST = LocalProviderFactory(11)

        @JvmField
        val FALSE_VALUE = LocalProviderFactory(12)

        @JvmField
        val NULL_VALUE_13 = LocalProviderFactory(13)

        @JvmField
        val NULL_VALUE_14 = LocalProviderFactory(14)

        @JvmField
        val TEXT_TOOLBAR = LocalProviderFactory(15)

        @JvmField
        val URI_HANDLER = LocalProviderFactory(16)

        @JvmField
        val VIEW_CONFIGURATION = LocalProviderFactory(17)

        @JvmField
        val WINDOW_INFO = LocalProviderFactory(18)

        @JvmField
        val FLOAT_ONE = LocalProviderFactory(19)

        @JvmField
        val DEFAULT_PACKED_VALUE = LocalProviderFactory(20)

        @JvmField
        val PARTICIPATE_REPOSITORY = LocalProviderFactory(21)

        @JvmField
        val OKHTTP_CLIENT = LocalProviderFactory(22)

        @JvmField
        val MAIN_HANDLER = LocalProviderFactory(23)

        @JvmField
        val GOOGLE_AD_ID_REPOSITORY = LocalProviderFactory(24)

        @JvmField
        val ZERO_VALUE = LocalProviderFactory(25)

        @JvmField
        val SHARED_INSTANCE = LocalProviderFactory(26)

        @JvmField
        val TRUE_BOOLEAN = LocalProviderFactory(27)

        @JvmField
        val CONTEXT_HOLDER = LocalProviderFactory(28)

        @JvmField
        val TAG_REPOSITORY = LocalProviderFactory(29)
    }

    /**
     * The result is untyped, so callers cast it themselves. Any id without its own branch,
     * including 29 and values outside 0 to 29, reaches the else branch and builds a
     * TagRepositoryImpl.
     */
    override fun invoke(): Any? = when (id) {
        0.toByte() -> k81.b("LocalClipboardManager")
        1.toByte() -> true
        2.toByte() -> k81.b("LocalDensity")
        3.toByte() -> k81.b("LocalFocusManager")
        4.toByte() -> k81.b("LocalFontFamilyResolver")
        5.toByte() -> k81.b("LocalFontLoader")
        6.toByte() -> k81.b("LocalGraphicsContext")
        7.toByte() -> k81.b("LocalHapticFeedback")
        8.toByte() -> k81.b("LocalInputManager")
        9.toByte() -> k81.b("LocalLayoutDirection")
        10.toByte() -> null
        11.toByte() -> k81.b("LocalProvidableLocaleList")
        12.toByte() -> false
        13.toByte() -> null
        14.toByte() -> null
        15.toByte() -> k81.b("LocalTextToolbar")
        16.toByte() -> k81.b("LocalUriHandler")
        17.toByte() -> k81.b("LocalViewConfiguration")
        18.toByte() -> k81.b("LocalWindowInfo")
        19.toByte() -> 1f
        20.toByte() -> q01(q01.b)
        // Each `as` cast throws if the locator returns another type or null. The dispatcher is fetched with
        // the "IO" qualifier and the others with "".
        21.toByte() -> ParticipateRepositoryImpl(
            aoAndroidContext(),
            AOServiceLocatorContext.serviceLocator.get(ConfigHolder2::class, "") as ConfigHolder2,
            AOServiceLocatorContext.serviceLocator.get(SessionRepository::class, "") as SessionRepository,
            AOServiceLocatorContext.serviceLocator.get(CoroutineDispatcher::class, "IO") as CoroutineDispatcher
        )
        // Each call builds a new client with ApiInterceptor added and 10-second read and connect
        // timeouts; all other settings keep the builder defaults.
        22.toByte() -> OkHttpClient.Builder().run {
            addInterceptor(ApiInterceptor())
            readTimeout(10L, TimeUnit.SECONDS)
            connectTimeout(10L, TimeUnit.SECONDS)
            build()
        }
        // Runnables posted to this handler run on the main thread; a new Handler is created on
        // every call.
        23.toByte() -> Handler(Looper.getMainLooper())
        // Like ids 21 and 29, this branch fetches the dispatcher with the "IO" qualifier and
        // builds a new instance on every call.
        24.toByte() -> GoogleAdIdRepositoryImpl(
            AOServiceLocatorContext.serviceLocator
                .get(AdContext::class, "") as AdContext,
            AOServiceLocatorContext.serviceLocator
                .get(CoroutineDispatcher::class, "IO") as CoroutineDispatcher
        )
        25.toByte() -> j22(0f)
        26.toByte() -> br1.a
        27.toByte() -> true
        // aoAndroidContext is read when the factory is invoked, not when the constant is created.
        28.toByte() -> ContextHolder(aoAndroidContext())
        else -> TagRepositoryImpl(
            AOServiceLocatorContext.serviceLocator
                .get(TagsService::class, "") as TagsService,
            AOServiceLocatorContext.serviceLocator
                .get(TagSettings::class, "") as TagSettings,
            AOServiceLocatorContext.serviceLocator
                .get(CoroutineDispatcher::class, "IO") as CoroutineDispatcher
        )
    }
}

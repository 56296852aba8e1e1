/*
 * Builds a single object, flag or null chosen by a one-byte kind code, as a zero-argument
 * function. Each companion instance fixes one code. Most branches look up their dependencies in
 * the shared service locator when invoked, so those dependencies must already be registered.
 * Coroutine dispatchers are looked up with the "IO" qualifier; every other lookup uses an empty
 * qualifier.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import android.content.Context
import android.graphics.PathMeasure
import android.media.AudioAttributes
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.common.di.aoAndroidContext
import co.vellezo.offerwall.core.data.repo.GoogleAdIdRepository
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.core.data.repo.SessionRepository
import co.vellezo.offerwall.core.data.repo.TagsRepository
import co.vellezo.offerwall.core.data.repo.UserRepository
import co.vellezo.offerwall.model.enums.AOGender
import java.util.Date
import java.util.concurrent.Executors
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import okhttp3.OkHttpClient

class ServiceFactory3(private val kind: Byte) : () -> Any? {
    /**
     * Each call runs its branch again, so constructor branches return a fresh object every time;
     * any caching is left to the caller.
     */
    override fun invoke(): Any? = when (kind) {
        // Codes 0x00 and 0x08 both yield false, and 0x07 yields null.
        0x00.toByte() -> false
        // Needs an AndroidContextProvider already in the locator; code 0x14 is the branch that
        // builds one.
        0x01.toByte() -> ContextProviderWrapper(AOServiceLocatorContext.serviceLocator.get(AndroidContextProvider::class, "") as AndroidContextProvider)
        // Every call creates a new pool that starts threads on demand and reuses idle ones.
        0x02.toByte() -> Executors.newCachedThreadPool()
        0x03.toByte() -> ConfigLoader(
            AOServiceLocatorContext.serviceLocator.get(ConfigRepository::class, "") as ConfigRepository,
            AOServiceLocatorContext.serviceLocator.get(CoroutineDispatcher::class, "IO") as CoroutineDispatcher,
        )
        // The holder starts at the epoch instant, time value 0.
        0x04.toByte() -> DateHolder().also { it.date = Date(0) }
        0x05.toByte() -> {
            val parameterRepository = AOServiceLocatorContext.serviceLocator.get(ParameterRepository::class, "") as ParameterRepository
            val googleAdIdRepository = AOServiceLocatorContext.serviceLocator.get(GoogleAdIdRepository::class, "") as GoogleAdIdRepository
            val userRepository = AOServiceLocatorContext.serviceLocator.get(UserRepository::class, "") as UserRepository
            // The constructor takes the user repository second and the ad-ID repository third,
            // which is not the order they are looked up in.
            Hasher(parameterRepository, userRepository, googleAdIdRepository)
        }
        0x06.toByte() -> OkHttpClient()
        0x07.toByte() -> null
        0x08.toByte() -> false
        0x09.toByte() -> SignedAppChooser()
        0x0A.toByte() -> TraceIdGenerator()
        // Sets the fixed default birth year and an unknown gender on a new object.
        0x0B.toByte() -> UserProfileDefaults().also { it.birthYear = 1800; it.gender = AOGender.UNKNOWN }
        // The attributes are marked as media usage with movie content type.
        0x0C.toByte() -> AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
            .build()
        0x0D.toByte() -> LocalStateStore()
        0x0E.toByte() -> PreferencesResetter(
            AOServiceLocatorContext.serviceLocator.get(PrefsStore::class, "") as PrefsStore,
            AOServiceLocatorContext.serviceLocator.get(CoroutineDispatcher::class, "IO") as CoroutineDispatcher,
        )
        0x0F.toByte() -> {
            // Reports the partner phase when the partner SDK model class is on the classpath
            var phase = "open"
            // Class.forName both loads and initializes the class, so its static setup runs the
            // first time this branch finds it.
            try {
                Class.forName("com.kakao.sdk.partner.model.KakaoPhase")
                phase = "partner"
            } catch (e: ClassNotFoundException) {
            }
            // The result is "partner" only when the lookup succeeds; a ClassNotFoundException is
            // swallowed, so the result stays "open".
            phase
        }
        // Arguments in order: a qualified class name, the matching KClass, an array of three
        // classes, an array of three serializers, and an empty annotation array.
        0x10.toByte() -> gw6(
            "com.kakao.sdk.common.model.KakaoSdkError",
            KakaoSdkError::class,
            arrayOf<KClass<*>>(dm::class, ds::class, sx::class),
            arrayOf<KSerializer<*>>(bm.a, bs.a, qx.a),
            arrayOf<Annotation>(),
        )
        0x11.toByte() -> LocalDataStore()
        0x12.toByte() -> SessionFlow(
            AOServiceLocatorContext.serviceLocator.get(SessionConfig::class, "") as SessionConfig,
            AOServiceLocatorContext.serviceLocator.get(CoroutineDispatcher::class, "IO") as CoroutineDispatcher,
        )
        0x13.toByte() -> CapacityConfig(3)
        0x14.toByte() -> {
            // The context comes from aoAndroidContext, which must be usable before this branch
            // runs.
            val context: Context = aoAndroidContext()
            AndroidContextProvider(context)
        }
        0x15.toByte() -> AgreementRequester(
            AOServiceLocatorContext.serviceLocator.get(SessionManager::class, "") as SessionManager,
            AOServiceLocatorContext.serviceLocator.get(SessionRepository::class, "") as SessionRepository,
            AOServiceLocatorContext.serviceLocator.get(CoroutineDispatcher::class, "IO") as CoroutineDispatcher,
        )
        0x16.toByte() -> ItemListHolder()
        // DateHolder and ItemListHolder come from the locator; codes 0x04 and 0x16 build those
        // types, so they must be registered before this loader is requested.
        0x17.toByte() -> RewardTooltipLoader(
            aoAndroidContext(),
            AOServiceLocatorContext.serviceLocator.get(ClockSource::class, "") as ClockSource,
            AOServiceLocatorContext.serviceLocator.get(DateHolder::class, "") as DateHolder,
            AOServiceLocatorContext.serviceLocator.get(ItemListHolder::class, "") as ItemListHolder,
            AOServiceLocatorContext.serviceLocator.get(PlacementFetcher::class, "") as PlacementFetcher,
            AOServiceLocatorContext.serviceLocator.get(ParameterRepository::class, "") as ParameterRepository,
            AOServiceLocatorContext.serviceLocator.get(TagsRepository::class, "") as TagsRepository,
            AOServiceLocatorContext.serviceLocator.get(UserRepository::class, "") as UserRepository,
            AOServiceLocatorContext.serviceLocator.get(CoroutineDispatcher::class, "IO") as CoroutineDispatcher,
        )
        0x18.toByte() -> ConfigRepository(
            AOServiceLocatorContext.serviceLocator.get(ChannelSource::class, "") as ChannelSource,
        )
        0x19.toByte() -> ImpressionRepositoryImpl(
            AOServiceLocatorContext.serviceLocator.get(SessionSource::class, "") as SessionSource,
            AOServiceLocatorContext.serviceLocator.get(SessionRepository::class, "") as SessionRepository,
            AOServiceLocatorContext.serviceLocator.get(CoroutineDispatcher::class, "IO") as CoroutineDispatcher,
        )
        0x1A.toByte() -> PrefsStore()
        0x1B.toByte() -> AdapterBinder(
            AOServiceLocatorContext.serviceLocator.get(AdapterSource::class, "") as AdapterSource,
            AOServiceLocatorContext.serviceLocator.get(CoroutineDispatcher::class, "IO") as CoroutineDispatcher,
        )
        // Reading the lazy value creates the shared source on first access, and later calls reuse
        // it.
        0x1C.toByte() -> EventRepository(EventDataSources.lazySource.value as EventDataSource)
        else -> PathMeasureWrapper(PathMeasure())
    }

    /**
     * One instance per kind code; PATH_MEASURE's code 0x1D has no explicit branch and reaches the
     * default one.
     */
    companion object {
        val DISABLED_FLAG = ServiceFactory3(0x00)
        val CONTEXT_PROVIDER_WRAPPER = ServiceFactory3(0x01)
        val THREAD_POOL = ServiceFactory3(0x02)
        val CONFIG_LOADER = ServiceFactory3(0x03)
        val DATE_HOLDER = ServiceFactory3(0x04)
        val HASHER = ServiceFactory3(0x05)
        val HTTP_CLIENT = ServiceFactory3(0x06)
        val NULL_VALUE = ServiceFactory3(0x07)
        val FALSE_FLAG = ServiceFactory3(0x08)
        val SIGNED_APP_CHOOSER = ServiceFactory3(0x09)
        val TRACE_ID_GENERATOR = ServiceFactory3(0x0A)
        val USER_PROFILE_DEFAULTS = ServiceFactory3(0x0B)
        val AUDIO_ATTRIBUTES = ServiceFactory3(0x0C)
        val LOCAL_STATE_STORE = ServiceFactory3(0x0D)
        val PREFERENCES_RESETTER = ServiceFactory3(0x0E)
        val PARTNER_PHASE = ServiceFactory3(0x0F)
        val KAKAO_ERROR_MODEL = ServiceFactory3(0x10)
        val LOCAL_DATA_STORE = ServiceFactory3(0x11)
        val SESSION_FLOW = ServiceFactory3(0x12)
        val CAPACITY_CONFIG = ServiceFactory3(0x13)
        val CONTEXT_PROVIDER = ServiceFactory3(0x14)
        val AGREEMENT_REQUESTER = ServiceFactory3(0x15)
        val ITEM_LIST_HOLDER = ServiceFactory3(0x16)
        val REWARD_TOOLTIP_LOADER = ServiceFactory3(0x17)
        val CONFIG_REPOSITORY = ServiceFactory3(0x18)
        val IMPRESSION_REPOSITORY = ServiceFactory3(0x19)
        val PREFS_STORE = ServiceFactory3(0x1A)
        val ADAPTER_BINDER = ServiceFactory3(0x1B)
        val EVENT_REPOSITORY = ServiceFactory3(0x1C)
        val PATH_MEASURE = ServiceFactory3(0x1D)
    }
}

/*
 * Produces dependencies on demand: each companion INSTANCE_n fixes one kind byte, and invoke
 * switches on it to build a repository, data source, HTTP client, Retrofit service, serializer,
 * lifecycle object, date formatter, dispatcher or tracking id. Kinds 0, 1, 5, 7, 8 and 9 fetch
 * ListApiService or ApiService from the service locator under an empty qualifier, and kinds 11 and
 * 12 build those same service types from Retrofit. Retrofit instances are shared through a cache
 * keyed by base URL. Kind 15 is the background callback that kind 16 passes to its lifecycle
 * observer.
 */
package unnamed

import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.Dispatchers

import co.vellezo.offerwall.AOLifecycleObserver
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.base.VellezoBase
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.common.di.aoAndroidContext
import co.vellezo.offerwall.core.VellezoCore
import co.vellezo.offerwall.lumberjack.AOLumberjack
import co.vellezo.offerwall.lumberjack.data.enums.AOLbjkEventType
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** Zero-argument factories; [kind] selects which object is built. */
class ServiceFactory2(@JvmField val kind: Byte, arity: Int) : Lambda<Any?>(arity), () -> Any? {
    
    /**
     * The branch for kind runs on every call, and apart from the Retrofit cache this class keeps
     * no result, so repeated calls build new objects for most kinds.
     */
    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any? {
        // Serves both as the locator qualifier and as the fallback tracking id when the last
        // branch fails.
        val empty = ""
        
        return when (kind) {
            // Kinds 0, 1, 8 and 9 wrap the same ListApiService lookup in different classes; each
            // cast throws ClassCastException if the locator returns another type.
            0.toByte() -> ListApiRepository(
                AOServiceLocatorContext.serviceLocator.get(ListApiService::class, empty) as ListApiService
            )
            1.toByte() -> ListApiDataSource(
                AOServiceLocatorContext.serviceLocator.get(ListApiService::class, empty) as ListApiService
            )
            2.toByte() -> LumberjackLogger(aoAndroidContext(), AOLumberjack)

            3.toByte() -> AndroidContextHolder(aoAndroidContext())
            // Passes the enum's constants with five serial names and five null annotation slots as
            // parallel arrays lined up with values().
            4.toByte() -> EnumSerializerFactory.createAnnotatedEnumSerializer(
                "co.vellezo.offerwall.lumberjack.data.enums.AOLbjkEventType",
                AOLbjkEventType.values(),
                arrayOf<String>("page", "event", "transaction", "item", "var"),
                arrayOf<Array<Annotation>?>(null, null, null, null, null)
            )

            5.toByte() -> {

                ApiRepository(AOServiceLocatorContext.serviceLocator.get(ApiService::class, empty) as ApiService)
            }
            6.toByte() -> {
                // Each call builds a new client with 10-second read, write and connect timeouts,
                // adding the request interceptor before the response interceptor.
                val builder = OkHttpClient().newBuilder()
                builder.readTimeout(10.toLong(), TimeUnit.SECONDS)
                builder.writeTimeout(10.toLong(), TimeUnit.SECONDS)
                builder.connectTimeout(10.toLong(), TimeUnit.SECONDS)
                builder.addInterceptor(ApiRequestInterceptor())
                builder.addInterceptor(ApiResponseInterceptor())

                builder.build()
            }
            7.toByte() -> ApiDataSource(AOServiceLocatorContext.serviceLocator.get(ApiService::class, empty) as ApiService)
            8.toByte() -> ListApiLoader(AOServiceLocatorContext.serviceLocator.get(ListApiService::class, empty) as ListApiService)
            9.toByte() -> ListApiUseCase(AOServiceLocatorContext.serviceLocator.get(ListApiService::class, empty) as ListApiService)
            10.toByte() -> {
                // The config is read when this runs, so the result holds the values current at
                // that moment.
                OfferwallUiConfig(
                    Vellezo.config.prepareViewHidden,
                    Vellezo.config.offerwallListTitle,
                    Vellezo.config.navigationHelpButtonType,
                    Vellezo.config.listType.value,
                    Vellezo.config.enablePopupBannerExtension)
            }
            11.toByte() -> {
                // One cached Retrofit instance per base URL
                val listApiUrl = VellezoCore.aoServer.listApiUrl
                val cache = RetrofitProvider.retrofitCache
                // On a miss, a Retrofit is built with the JSON converter and the shared client and
                // stored under this URL, so later calls with the same URL reuse it.
                var retrofit = cache[listApiUrl]
                if (retrofit == null) {
                    val retrofitBuilder = Retrofit.Builder()
                    retrofitBuilder.baseUrl(listApiUrl)
                    retrofitBuilder.addConverterFactory(JsonProvider.json.asConverterFactory(RetrofitProvider.mediaType))
                    // The client comes from a lazy value; requireNonNull throws
                    // NullPointerException with the message client == null if it is null.
                    val client = RetrofitProvider.client.value as OkHttpClient
                    Objects.requireNonNull(client, "client == null")
                    retrofitBuilder.callFactory(client)
                    retrofit = retrofitBuilder.build()
                    cache[listApiUrl] = retrofit
                }
                (retrofit as Retrofit).create(ListApiService::class.java) as ListApiService

            }
            12.toByte() -> {
                // Same cache-or-build steps, keyed by the API URL; because the key is the URL
                // alone, kinds whose URLs are equal share one Retrofit.
                val apiUrl = VellezoCore.aoServer.apiUrl
                val cache = RetrofitProvider.retrofitCache
                var retrofit = cache[apiUrl]
                if (retrofit == null) {
                    val retrofitBuilder = Retrofit.Builder()
                    retrofitBuilder.baseUrl(apiUrl)
                    retrofitBuilder.addConverterFactory(JsonProvider.json.asConverterFactory(RetrofitProvider.mediaType))
                    val client = RetrofitProvider.client.value as OkHttpClient
                    Objects.requireNonNull(client, "client == null")
                    retrofitBuilder.callFactory(client)
                    retrofit = retrofitBuilder.build()
                    cache[apiUrl] = retrofit
                }
                (retrofit as Retrofit).create(ApiService::class.java) as ApiService

            }
            13.toByte() -> {
                // Same cache-or-build steps again, keyed by the postback URL.
                val postbackUrl = VellezoCore.aoServer.postbackUrl
                val cache = RetrofitProvider.retrofitCache
                var retrofit = cache[postbackUrl]
                if (retrofit == null) {
                    val retrofitBuilder = Retrofit.Builder()
                    retrofitBuilder.baseUrl(postbackUrl)
                    retrofitBuilder.addConverterFactory(JsonProvider.json.asConverterFactory(RetrofitProvider.mediaType))
                    val client = RetrofitProvider.client.value as OkHttpClient
                    Objects.requireNonNull(client, "client == null")
                    retrofitBuilder.callFactory(client)
                    retrofit = retrofitBuilder.build()
                    cache[postbackUrl] = retrofit
                }
                (retrofit as Retrofit).create(PostbackApiService::class.java) as PostbackApiService
            }
            14.toByte() -> {
                var baseClass = PopupRequest::class
                // Subclasses and serializers are paired by position: PopupAdRequest with
                // PopupAdSerializer, PopupActionRequest with PopupActionRequestSerializer.
                var kcs = arrayOf<KClass<*>>(PopupAdRequest::class, PopupActionRequest::class)
                var serializers = arrayOf<KSerializer<*>>(PopupAdSerializer.INSTANCE, PopupActionRequestSerializer.INSTANCE)
                var annotations = arrayOf<Annotation>()
                // The generated serializer of the sealed PopupRequest; the class annotations are none.
                @Suppress("UNCHECKED_CAST")
                SealedClassSerializer("co.vellezo.offerwall.base.ui.web.req.PopupRequest", baseClass, kcs as Array<KClass<out PopupRequest>>, serializers as Array<KSerializer<out PopupRequest>>)
            }
            // Runs VellezoBase.onAppBackground on every call and returns Unit, which lets kind 16
            // use INSTANCE_15 as its callback.
            15.toByte() ->{
                VellezoBase.onAppBackground()
                Unit
            }
            16.toByte() -> AOLifecycleObserver(onAppBackground = INSTANCE_15 as () -> Unit)
            17.toByte() -> {
                // ProcessLifecycleOwner.get() returns the process-wide owner, so kinds 17 and 19
                // yield the same lifecycle.
                ProcessLifecycleOwner.get().lifecycle
            }
            18.toByte() -> {
                // Locale.US keeps the output independent of the device locale, and each call
                // returns a new formatter instead of sharing one SimpleDateFormat.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.US)

                // Timestamps are formatted in UTC, not in the device's time zone.
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"))
                simpleDateFormat
            }
            19.toByte() -> {
                ProcessLifecycleOwner.get().lifecycle
            }
            20.toByte() -> Dispatchers.IO
            else -> runCatching {
                // Create and store a tracking id on first use, then read it back
                val savedId = TrackingIdStore.preferences?.getString("trackingId", null)
                // A missing or empty saved id leads to a new random UUID string being saved.
                if (savedId == null || savedId.length == 0) {
                    val uuid = UUID.randomUUID().toString()
                    TrackingIdStore.saveTrackingId(uuid)
                }
                // The id is read back from the store instead of returning uuid; if preferences is
                // null or still holds no id, the !! throws and runCatching turns that failure into
                // the empty string.
                TrackingIdStore.preferences?.getString("trackingId", null)!!
            }.getOrDefault(empty)
        }
    }

    /**
     * One instance for each kind from 0 to 20, all with arity 0; any other kind reaches the
     * tracking-id branch only through direct construction.
     */
    companion object {
        @JvmField val INSTANCE_0 = ServiceFactory2(0, 0)
        @JvmField val INSTANCE_1 = ServiceFactory2(1, 0)
        @JvmField val INSTANCE_2 = ServiceFactory2(2, 0)
        @JvmField val INSTANCE_3 = ServiceFactory2(3, 0)
        @JvmField val INSTANCE_4 = ServiceFactory2(4, 0)
        @JvmField val INSTANCE_5 = ServiceFactory2(5, 0)
        @JvmField val INSTANCE_6 = ServiceFactory2(6, 0)
        @JvmField val INSTANCE_7 = ServiceFactory2(7, 0)
        @JvmField val INSTANCE_8 = ServiceFactory2(8, 0)
        @JvmField val INSTANCE_9 = ServiceFactory2(9, 0)
        @JvmField val INSTANCE_10= ServiceFactory2(10, 0)
        @JvmField val INSTANCE_11 = ServiceFactory2(11, 0)
        @JvmField val INSTANCE_12 = ServiceFactory2(12, 0)
        @JvmField val INSTANCE_13 = ServiceFactory2(13, 0)
        @JvmField val INSTANCE_14 = ServiceFactory2(14, 0)
        @JvmField val INSTANCE_15 = ServiceFactory2(15, 0)
        @JvmField val INSTANCE_16 = ServiceFactory2(16, 0)
        @JvmField val INSTANCE_17 = ServiceFactory2(17, 0)
        @JvmField val INSTANCE_18 = ServiceFactory2(18, 0)
        @JvmField val INSTANCE_19 = ServiceFactory2(19, 0)
        @JvmField val INSTANCE_20 = ServiceFactory2(20, 0)
    }
}

/*
 * Six slots take their meaning from the kind byte each constructor sets, so a method's casts hold
 * only for instances built with the matching layout. As kind 5 it gates a delegate
 * DependencyContainer: each lookup is checked against the declared key set for that access style
 * and forwarded only on a hit. Kind 8 loads ads under the instance lock, directly through the
 * engine or after a signal fetch. Kind 10 gathers storage path parts for buildUri, kind 3 backs
 * scroll state, and get() builds PlatformServices (kind 6) or opens an OM session.
 */
package unnamed

import android.accounts.Account
import android.app.Application
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebView
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.common.base.Preconditions
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.android.gms.ads.internal.client.zzm
import com.google.android.gms.ads.internal.client.zzx
import com.google.android.gms.ads.internal.util.client.zzo
import java.lang.reflect.Method
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.UUID
import java.util.concurrent.Executor

/**
 * Multi-purpose holder: the meaning of the untyped slots depends on [kind],
 * which each constructor sets.
 */
class ComponentContainer : ScrollableStateContract, DependencyContainer, InstanceProvider, AdRequestLoader, LatestAdHolder {
    /**
     * Set once per constructor: 1 view group, 2 web content, 3 scroll, 5 dependency gate, 8 ad
     * loading, 9 empty, 10 storage uri; the general constructor accepts any value, and only get()
     * branches on it (6 versus all others).
     */
    @JvmField
    val kind: Byte

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    @JvmField
    var fifth: Any? = null

    @JvmField
    var sixth: Any? = null

    /**
     * For example: direct keys (kind 5), controller (kind 2), load engine (kind 8), package name
     * used as the uri authority (kind 10), delta callback (kind 3).
     */
    @JvmField
    var first: Any? = null

    /** Kind 5 only: the event types the component declared it publishes. */
    private var publishedEvents: Set<Class<*>> = emptySet()

    /**
     * Builds the dependency gate: the five key sets become read-only views in first through fifth,
     * the delegate goes in sixth, and later lookups consult only these sets.
     */
    constructor(spec: ComponentSpec, delegate: DependencyContainer) {
        this.kind = 5
        val directSet = HashSet<TypeKey>()
        val providerSet = HashSet<TypeKey>()
        val deferredSet = HashSet<TypeKey>()
        val setSet = HashSet<TypeKey>()
        val setProviderSet = HashSet<TypeKey>()
        val dependencies = spec.dependencies
        val publishedEvents = spec.publishedEvents
        // Injection 0 with type 2 goes to setSet, other injection 0 to directSet, injection 2 to
        // deferredSet, any other injection with type 2 to setProviderSet, the rest to providerSet.
        // For example an edge with injection 1 and type 2 lands only in setProviderSet, so only
        // getSetProvider accepts its key; duplicate keys collapse in the HashSets.
        for (dependency in dependencies as Set<DependencyEdge>) {
            val injection = dependency.injection
            val type = dependency.type
            val direct = injection.toInt() == 0
            val target = dependency.target
            if (direct) {
                if (type.toInt() == 2) {
                    setSet.add(target)
                    continue
                }
                directSet.add(target)
                continue
            }
            if (injection.toInt() == 2) {
                deferredSet.add(target)
                continue
            }
            if (type.toInt() == 2) {
                setProviderSet.add(target)
                continue
            }
            providerSet.add(target)
        }
        // A component that declares any published event may request EventPublisher directly even
        // without an edge for it; get(Class) then wraps the delegate's publisher.
        if (!publishedEvents.isEmpty()) {
            directSet.add(TypeKey.of(EventPublisher::class.java))
        }
        // Slot order mirrors the lookups: first direct (get), second provider, third deferred,
        // fourth set, fifth set provider.
        this.first = Collections.unmodifiableSet(directSet)
        this.second = Collections.unmodifiableSet(providerSet)
        third = Collections.unmodifiableSet(deferredSet)
        fourth = Collections.unmodifiableSet(setSet)
        fifth = Collections.unmodifiableSet(setProviderSet)
        this.sixth = delegate
        // Read-only view of the spec's set, handed to each RestrictedPublisher created in
        // get(Class).
        this.publishedEvents = Collections.unmodifiableSet(publishedEvents)
    }

    /**
     * For EventPublisher the caller gets a RestrictedPublisher that passes only the declared
     * events on to the delegate's instance.
     */
    override fun get(cls: Class<*>): Any? {
        // Only the direct set gates this overload, and the delegate is then asked by class rather
        // than by key.
        if ((first as Set<*>).contains(TypeKey.of(cls))) {
            val value = (sixth as DependencyContainer).get(cls)
            if (cls != EventPublisher::class.java) {
                return value
            }
            return RestrictedPublisher(publishedEvents, value as EventPublisher)
        }
        // Undeclared requests go to failWith with the class and message parts; null comes back
        // only if that call returns normally.
        MessageErrors.failWith(cls, ".", "Attempting to request an undeclared dependency ")
        return null
    }

    /**
     * Accepts only keys declared as set providers, so a key declared only as a plain set is
     * refused here.
     */
    override fun getSetProvider(key: TypeKey): InstanceProvider? {
        if ((fifth as Set<*>).contains(key)) {
            return (this.sixth as DependencyContainer).getSetProvider(key)
        }
        MessageErrors.failWith(key, ">>.", "Attempting to request an undeclared dependency Provider<Set<")
        return null
    }

    /**
     * Consults only second; a key declared only for direct injection is rejected here.
     */
    override fun getProvider(key: TypeKey): InstanceProvider? {
        if ((second as Set<*>).contains(key)) {
            return (this.sixth as DependencyContainer).getProvider(key)
        }
        MessageErrors.failWith(key, ">.", "Attempting to request an undeclared dependency Provider<")
        return null
    }

    override fun get(key: TypeKey): Any? {
        if ((first as Set<*>).contains(key)) {
            return (this.sixth as DependencyContainer).get(key)
        }
        MessageErrors.failWith(key, ".", "Attempting to request an undeclared dependency ")
        return null
    }

    /**
     * Packs this container, the priority and the block into a SuspendTask tagged 10 and runs it
     * through ScopeRunner.
     */
    override suspend fun scroll(priority: ScrollPriority, block: Function2<Any?, Any?, Any?>) {
        ScopeRunner.runInScope(SuspendTask(this, priority, block, null, 10.toByte()))
    }

    /**
     * Runs under the instance lock, the same one getLatest takes. The builder's tag is an
     * AdUnitTag built from the ad unit string in fourth.
     */
    override fun load(request: AdRequestSpec, callback: AdLoadCallback): ListenableFuture<*> {
        val future = synchronized(this) {
            val builder = callback.newBuilder(request.target as AdTarget)
            val tag = AdUnitTag(fourth as String)
            when (builder.kind) {
                0 -> builder.tag = tag
                else -> builder.tag = tag
            }
            val component = builder.build() as AdRequestComponent
            component.requestConfig()
            component.requestConfig()
            val adRequest: zzm = component.requestConfig().request
            // A request carrying either zzs or zzx is loaded directly through the engine in first,
            // after recording the component for getLatest; otherwise signals are fetched first.
            if (adRequest.zzs != null || adRequest.zzx != null) {
                fifth = component
                // This return leaves load itself from inside the inline synchronized block,
                // releasing the lock.
                return (first as AdLoadEngine).load(request, callback, component)
            }
            val config = component.requestConfig()
            val configRequest = config.request
            val adUnitId = config.adUnitId
            val extras: zzx = config.extras
            val executor = this.sixth as Executor
            // Bundles callback, request, config request, ad unit id, executor and extras for
            // AdLoadContinuation.
            val pending = PendingAdRequest(callback, request, configRequest, adUnitId, executor, extras, null)
            // This call is the block's last expression and so load's result: when the signal
            // future from second completes, AdLoadContinuation runs on the executor from sixth;
            // fifth is not set on this path.
            Futures.transformAsync(
                FluentFuture.from((second as AdSignalSource).fetch(component)),
                AdLoadContinuation(this, request, pending, callback, component, 1.toByte()),
                executor
            )
        }
        return future
    }

    /**
     * Accepts only keys in fourth, the plain set style.
     */
    override fun getSet(key: TypeKey): Set<*>? {
        if ((fourth as Set<*>).contains(key)) {
            return (this.sixth as DependencyContainer).getSet(key)
        }
        MessageErrors.failWith(key, ">.", "Attempting to request an undeclared dependency Set<")
        return null
    }

    /**
     * Kind 3: reads the first of the three flags the scroll constructor creates as false.
     */
    override fun isScrollInProgress(): Boolean {
        return (fourth as SnapshotValue).value as Boolean
    }

    /**
     * Routes through the TypeKey overload so the same provider gate and error text apply.
     */
    override fun getProvider(cls: Class<*>): InstanceProvider? {
        return getProvider(TypeKey.of(cls))
    }

    /**
     * Only keys from injection code 2 edges, held in third, pass.
     */
    override fun getDeferred(key: TypeKey): DeferredInstance? {
        if ((third as Set<*>).contains(key)) {
            return (this.sixth as DependencyContainer).getDeferred(key)
        }
        MessageErrors.failWith(key, ">.", "Attempting to request an undeclared dependency Deferred<")
        return null
    }

    /**
     * Kind 3: forwards the delta to the callback in first and reads its result as a Number, so a
     * non-numeric return makes the cast throw.
     */
    override fun dispatchRawDelta(delta: Float): Float {
        return ((first as Function1<Float, Any?>).invoke(delta) as Number).toFloat()
    }

    /**
     * Same gate as the key overload, reached through TypeKey.of.
     */
    override fun getDeferred(cls: Class<*>): DeferredInstance? {
        return getDeferred(TypeKey.of(cls))
    }

    /** Builds the target object through the reflected factory and setter methods. */
    fun buildWithReflection(query: TypedQuery, list: ArrayList<*>): Any? {
        // Slots here: first holds the class for the static factory in third, second the class used
        // for the chained calls through fourth, fifth and sixth.
        val cls = this.second as Class<*>
        // Instances already recorded as crashing skip all reflection and return null.
        val crashing = CrashGuard.crashing.contains(this)
        try {
            if (!crashing) {
                // Each step feeds its result to the next: factory, then the query type, then the
                // list, then the final call; a null at any step ends with null.
                val builder = ReflectionHelper.invoke(first as Class<*>, null, third as Method)
                if (builder != null) {
                    val withType = ReflectionHelper.invoke(cls, builder, fourth as Method, query.type)
                    if (withType != null) {
                        val withList = ReflectionHelper.invoke(cls, withType, fifth as Method, list)
                        if (withList != null) {
                            return ReflectionHelper.invoke(cls, withList, sixth as Method)
                        }
                    }
                }
            }
            return null
        } catch (e: Throwable) {
            CrashGuard.report(this, e)
            return null
        }
    }

    /**
     * Checks required slots in fixed order, curve, hash, DEM parameters, variant, and reports only
     * the first one missing; the salt in sixth may stay null. For example, with curve and hash set
     * but fourth null, it fails with the DEM message even if the variant is also missing.
     */
    fun buildParameters(): EciesParams? {
        val curve = this.first as CurveType?
        if (curve != null) {
            if (second != null) {
                if (fourth != null) {
                    if (fifth != null) {
                        val curve25519 = CurveType.CURVE25519
                        // The point format rule depends on the curve: required for every curve
                        // except CURVE25519 and forbidden for it, which is compared by identity.
                        if (curve !== curve25519 && third == null) {
                            SecurityChecks.fail("Point format is not set")
                            return null
                        }
                        if (curve === curve25519 && third != null) {
                            SecurityChecks.fail("For Curve25519 point format must not be set")
                            return null
                        }
                        return EciesParams(
                            this.first as CurveType,
                            second as HashType,
                            third as PointFormat?,
                            fourth as DemParameters,
                            fifth as ParamsVariant,
                            sixth as Salt?
                        )
                    }
                    SecurityChecks.fail("Variant is not set")
                    return null
                }
                SecurityChecks.fail("DEM parameters are not set")
                return null
            }
            SecurityChecks.fail("Hash type is not set")
            return null
        }
        SecurityChecks.fail("Elliptic curve type is not set")
        return null
    }

    @Throws(GeneralSecurityException::class)
    fun setDemParameters(demParameters: DemParameters?) {
        // Only values in SUPPORTED_DEM_PARAMETERS are accepted; on rejection fourth keeps its
        // previous value.
        if (!EciesParams.SUPPORTED_DEM_PARAMETERS.contains(demParameters)) {
            throw GeneralSecurityException(
                StringConcat.concat3(
                    "Invalid DEM parameters ", demParameters.toString(),
                    "; only AES128_GCM_RAW, AES256_GCM_RAW, AES128_CTR_HMAC_SHA256_RAW, AES256_CTR_HMAC_SHA256_RAW XCHACHA20_POLY1305_RAW and AES256_SIV_RAW are currently supported."
                )
            )
        }
        this.fourth = demParameters
    }

    /**
     * Kind 6: resolves the six providers in slot order and takes the handler and executor from
     * MainThread, requiring both to be non-null; the clock from fourth is passed without a cast.
     */
    fun createServices(): PlatformServices {
        val application = (this.first as InstanceProvider).get() as Application
        val configStore = (this.second as InstanceProvider).get() as AdConfigStore
        val handler = MainThread.handler
        NullChecks.requireNonNull(handler)
        val executor = MainThread.executor
        NullChecks.requireNonNull(executor)
        val tracker = (third as InstanceProvider).get() as TrackingService
        val clock = (fourth as InstanceProvider).get()
        val consent = (fifth as InstanceProvider).get() as ConsentState
        val queue = (sixth as InstanceProvider).get() as RequestQueue
        return PlatformServices(application, configStore, handler, executor, tracker, clock, consent, queue)
    }

    /**
     * Both Guava checks throw IllegalArgumentException on failure, so third changes only for a
     * name that matches the pattern and is not reserved.
     */
    fun setModule(module: String) {
        Preconditions.checkArgument(
            MobStorePaths.MODULE_PATTERN.matcher(module).matches(),
            "Module must match [a-z]+(_[a-z]+)*: %s",
            module
        )
        Preconditions.checkArgument(
            !MobStorePaths.RESERVED_MODULES.contains(module),
            "Module name is reserved and cannot be used: %s",
            module
        )
        this.third = module
    }

    fun setRelativePath(path: String) {
        // Drops one leading slash only: "/a/b" becomes "a/b", and "//a" becomes "/a".
        val relative = if (path.startsWith("/")) path.substring(1) else path
        fifth = relative
    }

    /** Builds an android://<package>/<dir>/<module>/<account>/<path> uri with optional transforms. */
    fun buildUri(): Uri {
        val directory = this.second as String
        val module = this.third as String
        val account = this.fourth as Account
        // ':' joins type and name below and '/' splits path segments, so both are refused before
        // any string is built; each failed check throws IllegalArgumentException.
        Preconditions.checkArgument(account.type.indexOf(':') == -1, "Account type contains ':'.")
        Preconditions.checkArgument(account.type.indexOf('/') == -1, "Account type contains '/'.")
        Preconditions.checkArgument(account.name.indexOf('/') == -1, "Account name contains '/'.")
        val accountPart: String
        // Compared with equals against the shared account, which maps to the literal segment
        // shared instead of type:name.
        if (Accounts.SHARED == account) {
            accountPart = "shared"
        } else {
            val type = account.type
            val name = account.name
            // Only presizes the builder: type length plus one for the colon, plus name length.
            val typeLength = type.toString().length + 1
            val nameLength = name.toString().length
            accountPart = StringConcat.appendAll(StringBuilder(typeLength + nameLength), type, ":", name)
        }
        val path = this.fifth as String
        // Presizes the path builder; the content comes solely from the appends below.
        val capacity = Capacities.add(Capacities.add(directory.length + 2, 1, module), 1, accountPart)
        val pathLength = path.length
        val builder = StringBuilder(capacity + pathLength)
        StringConcat.appendAll(builder, "/", directory, "/", module)
        // With directory files, module common, the shared account and path a/b, the result is
        // /files/common/shared/a/b.
        val fullPath = StringConcat.appendAllToString(builder, "/", accountPart, "/", path)
        val transforms = (sixth as TransformList).items()
        // No transforms gives a null fragment; otherwise the fragment is transform= followed by
        // the items joined through TextJoiner("+"), set raw through encodedFragment.
        val fragment = if (transforms.isEmpty()) null else "transform=" + TextJoiner("+").join(transforms)
        // The authority is the string in first, which is the package name for kind 10 instances.
        return Uri.Builder().scheme("android").authority(first as String).path(fullPath).encodedFragment(fragment).build()
    }

    /**
     * Records the result's component in fifth for getLatest. With an ad, any pending event goes to
     * the ad's listener and the ad is returned as a completed future; without one, the signal is
     * stored on the component state and the engine in first loads again with no callback.
     */
    fun handleResult(result: AdLoadResult, request: AdRequestSpec): ListenableFuture<*> {
        val component = result.component
        fifth = component
        val ad = result.ad
        if (ad != null) {
            if (component.pendingEvent() != null) {
                ad.listener.onEvent(result.component.pendingEvent())
            }
            return Futures.immediateFuture(ad)
        }
        component.state().signal = result.signal
        return (first as AdLoadEngine).load(request, null, result.component)
    }

    /**
     * Kind 6 builds services; any other kind reads the OM slots: version, creative kind, video
     * events owner, web view, content url and impression kind.
     */
    override fun get(): Any? {
        when (kind.toInt()) {
            6 -> return createServices()
            else -> {
                val version = this.first as String?
                val creativeKind = this.second as CreativeKind
                val videoOwner = this.third as String?
                val webView = this.fourth as WebView?
                val contentUrl = this.fifth as String?
                val impressionKind = this.sixth as ImpressionKind
                val empty = TextUtils.isEmpty("Google")
                var handle: OmSessionHandle? = null
                if (!empty) {
                    // An empty or null version in first stops here through Requirements.fail,
                    // leaving handle null if that returns.
                    if (!TextUtils.isEmpty(version)) {
                        val partner = OmPartner("Google", version)
                        val owner = OmParsers.parseOwner("javascript")
                        val creativeType = OmParsers.parseCreativeType(creativeKind.toString())
                        val none = OmOwner.NONE
                        // Each parse failure is only logged and leaves handle null; the checks run
                        // owner, then creative type, then video owner.
                        if (owner == none) {
                            zzo.zzi("Omid html session error; Unable to parse impression owner: javascript")
                        } else if (creativeType == null) {
                            zzo.zzi("Omid html session error; Unable to parse creative type: " + creativeKind.toString())
                        } else {
                            val videoEventsOwner = OmParsers.parseOwner(videoOwner)
                            // Only video creatives need a known video events owner; for other
                            // types the parsed owner is passed on as is.
                            if (creativeType == OmCreativeType.VIDEO && videoEventsOwner == none) {
                                zzo.zzi(
                                    "Omid html session error; Video events owner unknown for video creative: " +
                                        videoOwner.toString()
                                )
                            } else {
                                val context = OmSessionContext(partner, webView, contentUrl, "", OmContextType.HTML)
                                val config = OmSessionConfig.create(
                                    creativeType,
                                    OmParsers.parseImpressionType(impressionKind.toString()),
                                    owner,
                                    videoEventsOwner,
                                    true
                                )
                                // A session with a random UUID id is created only once the shared
                                // activation reports active; otherwise IllegalStates.fail is
                                // called and handle stays null.
                                if (OmActivation.shared.active) {
                                    val session = OmAdSession(config, context, UUID.randomUUID().toString())
                                    handle = OmSessionHandle(session, context)
                                } else {
                                    IllegalStates.fail("Method called before OM SDK activation")
                                }
                            }
                        }
                    } else {
                        Requirements.fail("Version is null or empty")
                    }
                } else {
                    Requirements.fail("Name is null or empty")
                }
                return handle
            }
        }
    }

    override fun getLatest(): Any? {
        // Takes the same lock as load, so a component stored there is read under it; returns null
        // until one is recorded.
        val latest = synchronized(this) {
            this.fifth as AdRequestComponent?
        }
        return latest
    }

    /**
     * Kind 2: controller in first, web view in second, a copied script list in third, a UUID-keyed
     * script map in fourth, content url in fifth, listener in sixth. A null list leaves both
     * collections empty.
     */
    constructor(
        controller: WebController,
        webView: com.fyber.inneractive.sdk.web.m,
        contentUrl: String?,
        list: ArrayList<*>?,
        listener: AdContentListener
    ) {
        kind = 2
        val scripts = ArrayList<Any?>()
        third = scripts
        fourth = HashMap<Any?, Any?>()
        this.first = controller
        this.second = webView
        this.fifth = contentUrl
        this.sixth = listener
        if (list != null) {
            scripts.addAll(list)
            // Each element must be a VerificationScript or the cast throws after the list copy has
            // already happened; random keys keep equal scripts as separate entries.
            val size = list.size
            var i = 0
            while (i < size) {
                val item = list[i]
                i++
                val script = item as VerificationScript
                val key = UUID.randomUUID().toString()
                (fourth as HashMap<Any?, Any?>).put(key, script)
            }
        }
    }

    /**
     * Kind 8: fifth starts null and gets a component from load's direct path or from handleResult.
     */
    constructor(
        engine: AdLoadEngine,
        signalSource: AdSignalSource,
        signalsBuilder: AdSignalsBuilder,
        adUnit: String,
        executor: BackgroundExecutor
    ) {
        kind = 8
        this.first = engine
        this.second = signalSource
        this.third = signalsBuilder
        this.fourth = adUnit
        this.sixth = executor
    }

    /**
     * Stores kind and all six slots verbatim; the caller must match the layout the chosen methods
     * expect, for example kind 6 with six providers for createServices.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, sixth: Any?, kind: Byte) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }

    /**
     * Kind 10 defaults: files directory, common module, default account, empty path and no
     * transforms; setModule and setRelativePath replace third and fifth.
     */
    constructor(context: Context) {
        kind = 10
        second = "files"
        third = "common"
        fourth = MobStorePaths.DEFAULT_ACCOUNT
        fifth = ""
        sixth = TransformLists.empty()
        first = context.packageName
    }

    /**
     * Kind 9 starts with every slot null, so buildParameters on it fails at the curve check until
     * slots are filled.
     */
    constructor() {
        kind = 9
    }

    /**
     * Kind 1: the first layout argument is not stored; the remaining six views shift into first
     * through sixth.
     */
    constructor(
        layout: RelativeLayout,
        second: RelativeLayout,
        third: RelativeLayout,
        fourth: TextView,
        fifth: RelativeLayout,
        sixth: RelativeLayout,
        seventh: RelativeLayout
    ) {
        kind = 1
        this.first = second
        this.second = third
        this.third = fourth
        this.fourth = fifth
        this.fifth = sixth
        this.sixth = seventh
    }

    /**
     * Kind 3: the scroll scope receives this container, and three snapshot flags start false;
     * fourth backs isScrollInProgress.
     */
    constructor(onDelta: Function1<*, *>) {
        kind = 3
        this.first = onDelta
        second = ScrollScopeImpl(this)
        third = MutationLock()
        val initial = false
        fourth = SnapshotValue(initial)
        fifth = SnapshotValue(initial)
        sixth = SnapshotValue(initial)
    }

    companion object {
        @JvmField
        var instance: ComponentContainer? = null

        @JvmField
        val DEFAULT_SAVER = SaverSpec(14.toByte())
    }
}

package co.vellezo.offerwall

import android.content.Context
import android.content.Intent
import co.vellezo.offerwall.base.AOParticipateResultRegistry
import co.vellezo.offerwall.base.VellezoBase
import co.vellezo.offerwall.base.presenter.show.AOShowRoute
import co.vellezo.offerwall.base.ui.participate.ParticipateActivity
import co.vellezo.offerwall.base.ui.show.ShowActivity
import co.vellezo.offerwall.common.log.AOLogger
import co.vellezo.offerwall.listener.VellezoCloseListener
import co.vellezo.offerwall.listener.VellezoErrorListener
import co.vellezo.offerwall.listener.VellezoLoginListener
import co.vellezo.offerwall.listener.VellezoOpenListener
import co.vellezo.offerwall.listener.VellezoParticipateFailureListener
import co.vellezo.offerwall.listener.VellezoParticipateSuccessListener
import co.vellezo.offerwall.model.VellezoServer
import co.vellezo.offerwall.model.enums.AOGender

/**
 * Static class of Offerwall SDK
 */
object Vellezo {
    private var context: Context? = null
    /**
     * Holds the default config until setConfig replaces it.
     */
    internal var config = VellezoConfig()
    private const val TAB_SLUG_DEFAULT_VALUE = "all"

    fun setConfig(config: VellezoConfig) {
        this.config = config
        // Every setConfig pushes these two flags into VellezoBase, not only the first call.
        VellezoBase.setEnablePopupBannerExtension(value = config.enablePopupBannerExtension)
        VellezoBase.setEnableLoggingTerms(value = config.enableLoggingTerms)
    }

    val uid: String get() = VellezoBase.getUid()

    internal var loginListener: VellezoLoginListener?
        get() = VellezoBase.getLoginListener()
        set(value) {
            VellezoBase.setLoginListener(value)
        }

    internal val isInitialized: Boolean
        get() = VellezoBase.isInitialized()

    /**
     * App Id와 Context를 설정한다..
     *
     * @param context Context
     * @param appId App Id
     */

    @Synchronized
    fun initialize(context: Context, appId: String) {
        // Failures are logged and sent to the error listener instead of being thrown to the
        // caller.
        try {
            VellezoBase.initialize(context = context, appId = appId)
            // The application context is stored only after VellezoBase.initialize returns normally;
            // if it throws, no context is set and later show calls do nothing.
            this.context = context.applicationContext
        } catch (e: Exception) {
            val exception = e
            AOLogger.e("Vellezo initialize error : ${exception.message}")
            VellezoBase.getErrorListener()?.onError(exception)
        }
    }


    private fun showOfferwallActivity(showRoute: AOShowRoute, inventory: String?) {
        // clear() runs before the context check, so it runs even when no screen is started.
        VellezoBase.clear()
        // Without a stored context this returns silently, with no error callback.
        val application = context ?: return
        VellezoBase.setInventory(inventory)
        val intent = Intent(
            application,
            ShowActivity::class.java,
        ).apply {
            putExtra("showRoute", showRoute)
            // NEW_TASK is needed because the activity is started from the application context, not
            // from an activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        application.startActivity(intent)
    }

    /**
     * 유저 아이디를 직접 등록한다.
     *
     * @param uid 유저 아이디
     */
    fun setUid(uid: String?) {
        VellezoBase.setUid(uid = uid)
    }

    /**
     * 네트워크 서버를 변경한다.
     *
     * @param server Server Type
     */
    fun setServer(server: VellezoServer) {
        VellezoBase.setServer(server = server)
    }

    /**
     * 디버그 모드 설정한다.
     *
     * @param enable 활성화 여부
     */
    fun setDebugEnabled(enable: Boolean) {
        VellezoBase.setDebugEnable(enable = enable)
    }

    /**
     * 테스터 여부를 설정한다.
     *
     * @param isTester 테스터 여부
     */
    fun setIsTester(isTester: Boolean) {
        VellezoBase.setTester(isTester = isTester)
    }

    /**
     * Set the birth year of the user.
     */
    fun setBirthYear(birthYear: Int) {
        VellezoBase.setBirthYear(birthYear = birthYear)
    }

    fun setGender(gender: AOGender) {
        VellezoBase.setGender(gender = gender)
    }

    /**
     * Set the relay parameters for the offerwall. (Optional)
     * @param relayParams Relay Parameters
     */
    fun setRelayParams(relayParams: String?) {
        VellezoBase.setRelayParams(relayParams = relayParams)
    }

    /**
     * 버튼 클릭과 같은 이벤트를 수신할 수 있는 이벤트리스너를 등록한다.
     *
     * @param openListener 이벤트 리스너
     */
    fun setOpenListener(openListener: VellezoOpenListener) {
        VellezoBase.setOpenListener(openListener = openListener)
    }

    /**
     * 애드이슨 에러를 수신힐 수 있는 에러 리스너를 등록한다.
     *
     * @param listener 에러 리스너
     */
    fun setErrorListener(listener: VellezoErrorListener) {
        VellezoBase.setErrorListener(errorListener = listener)
    }

    /**
     * 오퍼월에서 포인트 적립 성공 시 이벤트 리스너를 등록한다.
     *
     * @param listener 적립 성공 리스너
     */
    fun setParticipateSuccessListener(listener: VellezoParticipateSuccessListener) {
        VellezoBase.setParticipateSuccessListener(listener = listener)
    }

    fun setParticipateFailureListener(listener: VellezoParticipateFailureListener) {
        VellezoBase.setParticipateFailureListener(listener = listener)
    }

    /**
     * 오퍼월을 닫을 때 이벤트 리스너를 등록한다.
     *
     * @param closeListener 닫기 리스너
     */
    fun setCloseListener(closeListener: VellezoCloseListener) {
        VellezoBase.setCloseListener(closeListener = closeListener)
    }

    /**
     * Offerwall 을 시작한다.
     */
    fun showOfferwall() {
        showOfferwallActivity(showRoute = AOShowRoute.List, inventory = null)
    }

    fun showOfferwall(inventory: String) {
        showOfferwallActivity(showRoute = AOShowRoute.List, inventory = inventory)
    }

    fun openInAppBrowser(url: String, inventory: String? = null) {
        showOfferwallActivity(showRoute = AOShowRoute.InAppWebView(url), inventory = inventory)
    }

    /**
     * Offerwall 로 특정 광고로 시작한다.
     * @param adId: 광고 아이디.
     */
    fun showOfferwall(adId: Int, keepParent: Boolean = false, inventory: String? = null) {
        showOfferwallActivity(showRoute = AOShowRoute.Detail(adId = adId, keepParent = keepParent), inventory = inventory)
    }

    fun showOfferwall(tabSlug: String?, tagSlug: String?, inventory: String? = null) {
        showOfferwallActivity(
            showRoute = AOShowRoute.ListByTabTag(
                tabSlug = tabSlug ?: TAB_SLUG_DEFAULT_VALUE,
                tagSlug = tagSlug,
            ),
            inventory = inventory,
        )
    }

    fun showOfferwall(
        adId: Int,
        tabSlug: String?,
        tagSlug: String? = null,
        keepParent: Boolean = false,
        inventory: String? = null,
    ) {
        showOfferwallActivity(
            showRoute = AOShowRoute.TabTagDetail(
                tabSlug = tabSlug ?: TAB_SLUG_DEFAULT_VALUE,
                tagSlug = tagSlug,
                adId = adId,
                keepParent = keepParent,
            ),
            inventory = inventory,
        )
    }

    /**
     * @param adId       : 광고 아이디.
     * @param inventory  : 광고 지면
     */
    fun participate(
        adId: Int,
        onSuccess: VellezoParticipateSuccessListener,
        onFailure: VellezoParticipateFailureListener,
        onError: VellezoErrorListener,
        inventory: String? = null,
    ) {
        startParticipate(adId, inventory, onSuccess, onFailure, onError)
    }

    /**
     * @param adId: 광고 아이디
     * @param inventory: 광고 지면
     */
    fun participate(adId: Int, inventory: String? = null) {
        startParticipate(adId, inventory, null, null, null)
    }

    private fun startParticipate(
        adId: Int,
        inventory: String?,
        onSuccess: VellezoParticipateSuccessListener? = null,
        onFailure: VellezoParticipateFailureListener? = null,
        onError: VellezoErrorListener? = null,
    ) {
        val application = context
        // Unlike the show calls, a missing context is reported through onError; with no onError
        // nothing is reported.
        if (application == null) {
            onError?.onError(Exception("Vellezo not initialized"))
            return
        }
        VellezoBase.setInventory(inventory)
        // Listeners are registered before the activity starts; the short overload registers three
        // nulls.
        AOParticipateResultRegistry.register(onSuccess, onFailure, onError)
        // The error dialog is requested only when no failure listener is given.
        val showErrorDialog = onFailure == null
        val intent = Intent(
            application,
            ParticipateActivity::class.java,
        ).apply {
            putExtra("adId", adId)
            putExtra("shouldShowErrorDialog", showErrorDialog)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        application.startActivity(intent)
    }

    /**
     * 지면에 대한 캐시를 초기화한다.
     */
    fun clearPlacementCache() {
        VellezoBase.clearPlacementDisplayGroup()
    }

    fun showHelp() {
        startSupport()
    }

    fun showHelp(inventory: String?) {
        startSupport(inventory)
    }

    private fun startSupport(inventory: String? = null) {
        // Returns silently without a stored context, and unlike showOfferwallActivity it does not
        // call VellezoBase.clear().
        val application = context ?: return
        VellezoBase.setInventory(inventory)
        val intent = Intent(
            application,
            ShowActivity::class.java,
        ).apply {
            putExtra(
                "showRoute",
                AOShowRoute.ShowSupport,
            )
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        application.startActivity(intent)
    }

    /**
     * 인증을 위한 로그인 리스너를 등록한다.
     *
     * @param loginListener 로그인 리스너
     */
    fun setLoginListener(loginListener: VellezoLoginListener) {
        // Goes through the property setter, so the listener is stored in VellezoBase, not in this
        // object.
        this.loginListener = loginListener
    }

    fun availableRewards(onResult: (Int) -> Unit) {
        VellezoBase.availableRewards(callback = onResult)
    }
}

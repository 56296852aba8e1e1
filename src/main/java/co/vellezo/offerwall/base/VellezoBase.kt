/*
 * Keeps the offerwall's process-wide settings and listeners in one object that the rest of the
 * offerwall reads through its getters. initialize must run first: isInitialized checks the context
 * and app id it stores. Each setter overwrites one field, and null clears it where the field
 * allows null. setServer and setDebugEnable also push their value out: the server to
 * VellezoCore.aoServer and the debug switch to AOLumberjack. Listeners live in single slots, so
 * setting one replaces the one before.
 */
package co.vellezo.offerwall.base

import android.content.Context
import co.vellezo.offerwall.core.VellezoCore
import co.vellezo.offerwall.listener.VellezoCloseListener
import co.vellezo.offerwall.listener.VellezoErrorListener
import co.vellezo.offerwall.listener.VellezoLoginListener
import co.vellezo.offerwall.listener.VellezoOpenListener
import co.vellezo.offerwall.listener.VellezoParticipateFailureListener
import co.vellezo.offerwall.listener.VellezoParticipateSuccessListener
import co.vellezo.offerwall.lumberjack.AOLumberjack
import co.vellezo.offerwall.model.VellezoServer
import co.vellezo.offerwall.model.enums.AOGender

/**
 * The offerwall's state behind the Vellezo facade: the app and user settings and the listeners.
 */
object VellezoBase {
    /**
     * Null until initialize runs; it then holds the application context, so a passed Activity is
     * not kept alive by this object.
     */
    private var context: Context? = null
    private var appId: String? = null
    private var uid: String? = null
    private var inventory: String? = null
    private var relayParams: String? = null
    private var birthYear: Int = 0
    /**
     * Until set, birthYear stays 0 and gender UNKNOWN, and the getters return those defaults.
     */
    private var gender: AOGender = AOGender.UNKNOWN
    private var isTester = false
    private var debugEnable = false
    private var enablePopupBannerExtension = false
    private var enableLoggingTerms = false

    private var loginListener: VellezoLoginListener? = null
    private var openListener: VellezoOpenListener? = null
    private var errorListener: VellezoErrorListener? = null
    private var closeListener: VellezoCloseListener? = null
    private var participateSuccessListener: VellezoParticipateSuccessListener? = null
    private var participateFailureListener: VellezoParticipateFailureListener? = null


    @JvmStatic
    fun initialize(context: Context, appId: String) {
        // Calling initialize again replaces both the context and the app id.
        this.context = context.applicationContext
        this.appId = appId
    }

    /**
     * Nothing in this object sets context or appId back to null, so once initialize has run this
     * stays true.
     */
    @JvmStatic
    fun isInitialized(): Boolean = context != null && appId != null


    /**
     * A uid that was never set, or was cleared with setUid(null), comes back as an empty string
     * rather than null.
     */
    @JvmStatic
    fun getUid(): String = uid ?: ""

    @JvmStatic
    fun setUid(uid: String?) {
        this.uid = uid
    }

    @JvmStatic
    fun setInventory(inventory: String?) {
        this.inventory = inventory
    }

    /** Resets what one showing of the offerwall set, before the next one starts. */
    @JvmStatic
    fun clear() {
        // Only inventory is reset; uid, the user's attributes and the listeners carry over to the
        // next showing.
        inventory = null
    }

    @JvmStatic
    fun setServer(server: VellezoServer) {
        // The choice is not kept here: it goes straight into VellezoCore.aoServer, where the help
        // and web screens read adsBridgeUrl.
        VellezoCore.aoServer = server.environment
    }

    @JvmStatic
    fun setDebugEnable(enable: Boolean) {
        // The flag is stored here and also set on AOLumberjack, so logging follows the same
        // switch.
        debugEnable = enable
        AOLumberjack.debugEnable = enable
    }

    @JvmStatic
    fun setTester(isTester: Boolean) {
        this.isTester = isTester
    }

    @JvmStatic
    fun setBirthYear(birthYear: Int) {
        this.birthYear = birthYear
    }

    @JvmStatic
    fun getBirthYear(): Int = birthYear

    @JvmStatic
    fun setGender(gender: AOGender) {
        this.gender = gender
    }

    @JvmStatic
    fun getGender(): AOGender = gender

    @JvmStatic
    fun setRelayParams(relayParams: String?) {
        this.relayParams = relayParams
    }

    @JvmStatic
    fun setEnablePopupBannerExtension(value: Boolean) {
        enablePopupBannerExtension = value
    }

    @JvmStatic
    fun setEnableLoggingTerms(value: Boolean) {
        enableLoggingTerms = value
    }

    @JvmStatic
    fun getLoginListener(): VellezoLoginListener? = loginListener

    /**
     * Only one login listener is held; a new one replaces the old, and null removes it.
     */
    @JvmStatic
    fun setLoginListener(listener: VellezoLoginListener?) {
        loginListener = listener
    }

    @JvmStatic
    fun getOpenListener(): VellezoOpenListener? = openListener

    @JvmStatic
    fun setOpenListener(openListener: VellezoOpenListener?) {
        this.openListener = openListener
    }

    @JvmStatic
    fun getErrorListener(): VellezoErrorListener? = errorListener

    @JvmStatic
    fun setErrorListener(errorListener: VellezoErrorListener?) {
        this.errorListener = errorListener
    }

    @JvmStatic
    fun getCloseListener(): VellezoCloseListener? = closeListener

    @JvmStatic
    fun setCloseListener(closeListener: VellezoCloseListener?) {
        this.closeListener = closeListener
    }

    @JvmStatic
    fun setParticipateSuccessListener(listener: VellezoParticipateSuccessListener?) {
        participateSuccessListener = listener
    }

    /**
     * ParticipateActivity falls back to this listener when no failure listener was registered for
     * that participation.
     */
    @JvmStatic
    fun getParticipateFailureListener(): VellezoParticipateFailureListener? = participateFailureListener

    @JvmStatic
    fun setParticipateFailureListener(listener: VellezoParticipateFailureListener?) {
        participateFailureListener = listener
    }

    @JvmStatic
    fun clearPlacementDisplayGroup() {
        // No offerwall server is reached from this build, so no placement is ever cached.
    }

    /**
     * The callback runs on the caller's thread before availableRewards returns, always with 0.
     */
    @JvmStatic
    fun availableRewards(callback: (Int) -> Unit) {
        // No offerwall list is fetched in this build, so there is no reward to earn.
        callback(0)
    }

    /** Called when the app goes to the background; the offerwall keeps nothing to flush then. */
    @JvmStatic
    fun onAppBackground() {
    }
}

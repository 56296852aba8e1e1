/*
 * Queries in-app purchases through one of two billing client wrappers, and later logs and clears
 * the purchase details they collect. logInAppPurchases picks the wrapper by AudioVersion, reusing
 * an existing instance or creating one under that wrapper's lock, and stops for good once no
 * client can be had. flushEvents sends in-app and subscription details to IapPurchaseLogger, then
 * clears the wrapper's stores. Every step runs behind ExceptionGuard: a class in its disabled set
 * is skipped, and thrown errors go to handle rather than escaping.
 */
package unnamed

import android.content.Context

import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.Ref

object IapEventLogger {
    /**
     * Once this is set to true, every later logInAppPurchases call returns at once; nothing here
     * resets it.
     */
    val clientUnavailable = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun logInAppPurchases(context: Context, vp: AudioVersion) {
        // With @Synchronized, concurrent calls run one at a time, and a disabled logger does
        // nothing at all.
        if (ExceptionGuard.disabled.contains(IapEventLogger::class.java)) {
            return
        }
        try {
            if (clientUnavailable.get()) {
                return
            }
            // Held in a Ref.ObjectRef because the same holder is passed into SubscriptionQueryTask
            // below.
            val billingClient = Ref.ObjectRef<Any?>()
            var client: Any? = null
            if (vp === AudioVersion.V2_V4) {
                // Lookup and creation share one lock, so two callers do not each build a client.
                synchronized(BillingClientWrapperV2V4.lock) {
                    if (!ExceptionGuard.disabled.contains(BillingClientWrapperV2V4::class.java)) {
                        try {
                            client = BillingClientWrapperV2V4.instance
                        } catch (th: Throwable) {
                            ExceptionGuard.handle(BillingClientWrapperV2V4::class.java, th)
                        }
                    }
                    // Also reached when the guard skipped the lookup or the lookup threw, so a
                    // factory-built client replaces a missing instance.
                    if (client == null) {
                        client = BillingWrapperFactory.createV2V4(context)
                    }
                }
                billingClient.element = client
            } else if (vp === AudioVersion.V5_V7) {
                val factory = BillingClientWrapperV5V7.factory
                synchronized(factory) {
                    if (!ExceptionGuard.disabled.contains(BillingClientWrapperV5V7::class.java)) {
                        try {
                            client = BillingClientWrapperV5V7.instance
                        } catch (th: Throwable) {
                            ExceptionGuard.handle(BillingClientWrapperV5V7::class.java, th)
                        }
                    }
                    if (client == null) {
                        client = factory.getOrCreateInstance(context)
                    }
                }
                billingClient.element = client
            }
            // Also true for any AudioVersion other than the two handled, which likewise marks the
            // client unavailable.
            if (billingClient.element == null) {
                clientUnavailable.set(true)
                return
            }
            // This stays false when the eligibility class is disabled or throws, so under
            // auto-logging those cases take the SubscriptionQueryTask path.
            var isServerSideEligible = false
            if (FeatureManager.isEnabled(FeatureManager.Feature.AndroidIAPSubscriptionAutoLogging)) {
                if (!ExceptionGuard.disabled.contains(IapEligibility::class.java)) {
                    try {
                        isServerSideEligible = IapEligibility.isEligible
                    } catch (th: Throwable) {
                        ExceptionGuard.handle(IapEligibility::class.java, th)
                        isServerSideEligible = false
                    }
                }
                // Under auto-logging, V2_V4 always uses SubscriptionQueryTask whatever the
                // eligibility; only an eligible V5_V7 client goes straight to PurchaseLoggingTask.
                if (!isServerSideEligible || vp === AudioVersion.V2_V4) {
                    (billingClient.element as BillingClientWrapper).queryPurchases(
                        ProductType.INAPP, SubscriptionQueryTask(
                            billingClient,
                            vp,
                            context,
                            12
                        )
                    )
                } else {
                    (billingClient.element as BillingClientWrapper).queryPurchases(
                        ProductType.INAPP,
                        PurchaseLoggingTask(vp, context, 0)
                    )
                }
            } else {
                (billingClient.element as BillingClientWrapper).queryPurchases(
                    ProductType.INAPP, PurchaseLoggingTask(vp, context, 0)
                )
            }
        } catch (th2: Throwable) {
            ExceptionGuard.handle(IapEventLogger::class.java, th2)
        }
    }

    /**
     * Reads the details the wrappers hold now and then empties them, so a second call logs nothing
     * new unless more were collected in between.
     */
    fun flushEvents(vp: AudioVersion, str: String) {
        if (ExceptionGuard.disabled.contains(this)) {
            return
        }
        try {
            // isFirstLaunch is true only when the IAP cache preferences lack the launch key; it
            // stays false if the read throws or IapPurchaseLogger is disabled.
            var isFirstLaunch = false
            if (!ExceptionGuard.disabled.contains(IapPurchaseLogger::class.java)) {
                try {
                    isFirstLaunch =
                        !FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.internal.iap.IAP_CACHE_GPBLV2V7", 0)
                            .contains("APP_HAS_BEEN_LAUNCHED_KEY")
                } catch (th: Throwable) {
                    ExceptionGuard.handle(IapPurchaseLogger::class.java, th)
                }
            }
            if (isFirstLaunch) {
                IapPurchaseLogger.onFirstLaunchStart()
            }
            // Each version logs in-app details (flag false) and then subscription details (flag
            // true) against the same product details, with str passed through unchanged.
            if (vp === AudioVersion.V2_V4) {
                IapPurchaseLogger.logPurchases(
                    BillingClientWrapperV2V4.inAppPurchaseDetails(),
                    BillingClientWrapperV2V4.skuDetails(),
                    false,
                    str,
                    vp,
                    isFirstLaunch
                )
                IapPurchaseLogger.logPurchases(
                    BillingClientWrapperV2V4.subscriptionDetails(),
                    BillingClientWrapperV2V4.skuDetails(),
                    true,
                    str,
                    vp,
                    isFirstLaunch
                )
                // Cleared after logging so the next flush does not log the same purchases again.
                BillingClientWrapperV2V4.inAppPurchaseDetails().clear()
                BillingClientWrapperV2V4.subscriptionDetails().clear()
            } else {
                // For V5_V7, each store is read behind its own guard; a disabled or failing read
                // passes null to logPurchases.
                IapPurchaseLogger.logPurchases(
                    if (ExceptionGuard.disabled.contains(BillingClientWrapperV5V7::class.java)) {
                        null
                    } else {
                        try {
                            BillingClientWrapperV5V7.inAppPurchaseDetails
                        } catch (th2: Throwable) {
                            ExceptionGuard.handle(BillingClientWrapperV5V7::class.java, th2)
                            null
                        }
                    },
                    if (ExceptionGuard.disabled.contains(BillingClientWrapperV5V7::class.java)) {
                        null
                    } else {
                        try {
                            BillingClientWrapperV5V7.productDetails
                        } catch (th3: Throwable) {
                            ExceptionGuard.handle(BillingClientWrapperV5V7::class.java, th3)
                            null
                        }
                    },
                    false,
                    str,
                    vp,
                    isFirstLaunch
                )
                IapPurchaseLogger.logPurchases(
                    if (ExceptionGuard.disabled.contains(BillingClientWrapperV5V7::class.java)) {
                        null
                    } else {
                        try {
                            BillingClientWrapperV5V7.subscriptionDetails
                        } catch (th4: Throwable) {
                            ExceptionGuard.handle(BillingClientWrapperV5V7::class.java, th4)
                            null
                        }
                    },
                    if (ExceptionGuard.disabled.contains(BillingClientWrapperV5V7::class.java)) {
                        null
                    } else {
                        try {
                            BillingClientWrapperV5V7.productDetails
                        } catch (th5: Throwable) {
                            ExceptionGuard.handle(BillingClientWrapperV5V7::class.java, th5)
                            null
                        }
                    },
                    true,
                    str,
                    vp,
                    isFirstLaunch
                )
                (if (ExceptionGuard.disabled.contains(BillingClientWrapperV5V7::class.java)) null
                else try {
                    BillingClientWrapperV5V7.inAppPurchaseDetails
                } catch (th6: Throwable) {
                    ExceptionGuard.handle(
                        BillingClientWrapperV5V7::class.java,
                        th6
                    )
                    null
                })!!.clear()
                (if (ExceptionGuard.disabled.contains(BillingClientWrapperV5V7::class.java)) null
                else try {
                    BillingClientWrapperV5V7.subscriptionDetails
                } catch (th7: Throwable) {
                    ExceptionGuard.handle(
                        BillingClientWrapperV5V7::class.java,
                        th7
                    )
                    null
                })!!.clear()
            }
            // Skipped if any earlier step threw, including a null store reaching one of the !!
            // clears, because control then jumps to the outer catch.
            if (isFirstLaunch) {
                IapPurchaseLogger.onFirstLaunchEnd()
            }
        } catch (th8: Throwable) {
            ExceptionGuard.handle(this, th8)
        }
    }
}

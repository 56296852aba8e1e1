// SuspendLambda and its constructor are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package unnamed

import com.android.billingclient.api.Purchase
import emotion.onekm.ui.shop.ShopMainTabActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The shop's coroutine body for one purchase that the store reports as already owned
 * (ShopTabConfigurator, kind 1): the purchase's receipt is verified again through the shop screen.
 */
class PurchaseJob(
    val activity: ShopMainTabActivity,
    val purchase: Purchase,
    completion: Continuation<Any?>?,
    val kind: Byte
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        PurchaseJob(activity, purchase, completion as Continuation<Any?>, kind) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as PurchaseJob).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        activity.verifyPurchase(purchase)
        return Unit
    }
}

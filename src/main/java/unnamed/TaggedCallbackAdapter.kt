package unnamed

import android.app.Activity
import emotion.onekm.model.say.SayInfo
import emotion.onekm.model.say.SayWriteJsonListener

/**
 * Type 12: a club post was written, so the writing screen (the target MultiTypeCallback2's target) closes with OK.
 * The other types' callers read [target] themselves.
 */
class TaggedCallbackAdapter(@JvmField val target: Any, @JvmField val type: Int) : SayWriteJsonListener {
    override fun call(sayInfo: SayInfo?) {
        val activity = (target as MultiTypeCallback2).target as Activity
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}

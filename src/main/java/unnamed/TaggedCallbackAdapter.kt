package unnamed

import android.app.Activity
import emotion.onekm.model.say.SayInfo
import emotion.onekm.model.say.SayWriteJsonListener

/**
 * Type 12: a club post was written, so the writing screen (the callback's target) closes with OK.
 */
class TaggedCallbackAdapter(private val owner: MultiTypeCallback2, @JvmField val type: Int) : SayWriteJsonListener {
    override fun call(sayInfo: SayInfo?) {
        val activity = owner.target as Activity
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}

package unnamed

import android.app.Activity
import emotion.onekm.R
import emotion.onekm.model.say.SayActionJsonListener
import emotion.onekm.model.say.SayInfo

/**
 * Gets the say a share was logged for, with its new share count. Kind 13 (TaggedCallbackHolder
 * kind 25): the say of the holder's ItemWrapper takes the count and the view holder shows it.
 * Kind 12 (TaggedDispatcher2 kind 28): the same, shown by the photo screen's binding.
 */
class uo3(private val owner: Any, private val target: Any, private val kind: Byte) : SayActionJsonListener {
    override fun call(sayInfo: SayInfo) {
        if (kind.toInt() == 12) {
            val dispatcher = owner as TaggedDispatcher2
            val wrapper = dispatcher.secondary as ItemWrapper
            val say = wrapper.data as SayInfo
            say.sayShareCount = sayInfo.sayShareCount
            val activity = wrapper.info as Activity
            (target as FragmentPhotoBinding).shareCount.text =
                activity.getString(R.string.say_detail_share_count, say.sayShareCount)
        } else if (kind.toInt() == 13) {
            val holder = owner as TaggedCallbackHolder
            val wrapper = holder.secondary as ItemWrapper
            val say = wrapper.data as SayInfo
            say.sayShareCount = sayInfo.sayShareCount
            val activity = wrapper.info as Activity
            (target as SayMediaViewHolder).shareCount.text =
                activity.getString(R.string.say_detail_share_count, say.sayShareCount)
        }
    }
}

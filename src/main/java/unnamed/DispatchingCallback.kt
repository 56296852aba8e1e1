package unnamed

import emotion.onekm.model.profile.ProfileDataListener
import emotion.onekm.model.profile.ProfileInfo
import emotion.onekm.model.say.CommentInfo

/**
 * Takes the server's profile answer to an action on a comment's author; the answer is kept for
 * that comment.
 */
class DispatchingCallback(
    @JvmField val owner: Any?,
    @JvmField val comment: CommentInfo,
    @JvmField val type: Byte,
) : ProfileDataListener {
    @JvmField
    var result: ProfileInfo? = null

    override fun onProfileData(info: ProfileInfo?) {
        result = info
    }
}

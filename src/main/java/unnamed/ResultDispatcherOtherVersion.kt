package unnamed

import com.quavotor.onekm.OnekmApiListener
import emotion.onekm.model.profile.ProfilePhotoInfo

/**
 * ResultDispatcher's kind 23, the photo info answer of the other version of the main tabs' profile
 * (package unnamed: MyProfileFragment hands its MyProfileViewModel), moved out of
 * ResultDispatcher.kt unchanged; a failure does nothing, as ResultDispatcher's onFailure does for
 * it. Only that unnamed tab constructs it; the app builds and shows the Java MyProfileFragment of
 * emotion.onekm.ui.profile.fragment. The file stays out of the build (build/excluded.txt) with that
 * version.
 */
class ResultDispatcherOtherVersion(
    val target: Any,
    val type: Byte
) : OnekmApiListener<Any?> {

    override fun onSuccess(result: Any?) {
        when (type) {
            23.toByte() -> {
                val info = result as ProfilePhotoInfo;
                val vm = target as MyProfileViewModel;
                vm.updatePhotoInfo(info);

            }
            else -> throw IllegalArgumentException("ResultDispatcherOtherVersion has no kind $type")
        }
    }

    override fun onFailure(code: Int, msg: String?) {
        when (type) {
            else -> {}
        }
    }
}

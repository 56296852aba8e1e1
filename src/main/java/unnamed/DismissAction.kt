package unnamed

import com.quavotor.onekm.OnekmAPI

/**
 * A dialog's "later" button: type 20, on the password update reminder (MultiTypeCallback2 kind
 * 22), puts the update off on the server, as CommonUiControl's own reminder does.
 */
class DismissAction(@JvmField val type: Int) : Function0<Unit> {
    override fun invoke() {
        OnekmAPI.userDelayPasswordUpdate(null)
    }
}

package unnamed

import android.app.Activity
import android.view.View

import emotion.onekm.R
import emotion.onekm.utils.json.JsonCommonParseHandler

/**
 * The answer to a club application sent from ClubDetailAdapter's join form (kind 7, the
 * delegate's target is the adapter): an error shows the server's alert; a success shows the
 * notice, marks the user a pending member ("C") and binds the screen again. view is the form.
 */
class ApplyResultListener(
    private val delegate: CallbackDelegate,
    private val view: View?,
    private val kind: Byte,
) : RequestCallback<Any?> {
    override fun onResponse(response: Any?) {
        if (kind.toInt() != 7) throw IllegalArgumentException("ApplyResultListener kind $kind")
        val adapter = delegate.target as ClubDetailAdapter
        val activity = adapter.context as Activity
        activity.runOnUiThread {
            val handler = JsonCommonParseHandler(null)
            // parse answers false for a success.
            if (handler.parse(response as String)) {
                handler.showErrorAlert(activity)
                return@runOnUiThread
            }
            val dialog = MessageDialog(activity)
            dialog.message = activity.getString(R.string.club_alert_join_success)
            dialog.positiveText = activity.getString(R.string.common_ok)
            dialog.show()
            adapter.clubInfo.memberType = "C"
            adapter.notifyDataSetChanged()
        }
    }

    override fun onException(code: Int, exception: Exception?) {
        exception?.printStackTrace()
    }
}

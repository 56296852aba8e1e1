package co.vellezo.offerwall.base.ui.participate

import android.app.AlertDialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import co.vellezo.offerwall.base.AOParticipateResultRegistry
import co.vellezo.offerwall.base.VellezoBase
import emotion.onekm.R

/**
 * Participates in the ad of the "adId" extra, started by Vellezo.participate, and reports the
 * result to the listeners registered for it (else to the global ones).
 *
 * Participating needs the offerwall server, which this build does not reach: every participation
 * fails with the network error message, shown in a dialog when "shouldShowErrorDialog" is set.
 */
class ParticipateActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            finish()
            return
        }
        val adId = intent.getIntExtra("adId", 0)
        val showErrorDialog = intent.getBooleanExtra("shouldShowErrorDialog", true)
        val message = getString(R.string.ao_dialog_network_error)

        val listener = AOParticipateResultRegistry.onFailure ?: VellezoBase.getParticipateFailureListener()
        AOParticipateResultRegistry.clear()
        listener?.onFailure(adId, message)

        if (showErrorDialog) {
            AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener { finish() }
                .show()
        } else {
            finish()
        }
    }
}

package unnamed

import android.app.Activity

/** Shows the error alert of an API reply that did not give the expected result. */
object ResponseErrorHandler {
    @JvmStatic
    fun showError(activity: Activity, response: String?) {
        val errors = ErrorAlertable()
        errors.parse(response)
        errors.showErrorAlert(activity)
    }
}

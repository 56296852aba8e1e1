/*
 * Adapts WebBridge2.showAlertDialog to a five-argument function type, so a dialog can be requested
 * by calling this object; a null negative callback makes the negative button do nothing.
 */
package unnamed

class AlertDialogLambda(val activity: WebBridge2) : (String, String, () -> Unit, String, (() -> Unit)?) -> Unit {
    override fun invoke(
        title: String,
        positiveButton: String,
        onPositiveButton: () -> Unit,
        negativeButton: String,
        onNegativeButton: (() -> Unit)?
    ) {
        activity.showAlertDialog(
            title = title,
            positiveButton = positiveButton,
            onPositiveButton = { onPositiveButton() },
            negativeButton = negativeButton,
            onNegativeButton = { onNegativeButton?.invoke() },
        )
    }
}

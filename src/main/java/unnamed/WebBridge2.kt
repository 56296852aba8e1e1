package unnamed

/**
 * A screen that handles the back press itself (BackPressCallback hands it any kind that its own
 * screens don't take).
 */
interface WebBridge2 {
    fun handleBack()
}

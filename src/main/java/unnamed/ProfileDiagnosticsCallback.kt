package unnamed

/** Hears how installing the app's startup profile went: a result code with its detail, and whether the profile was compressed. */
interface ProfileDiagnosticsCallback {
    fun onResult(code: Int, data: Any?)

    fun onProfileCompressed()
}

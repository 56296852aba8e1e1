package unnamed

/** Gives the crash reporter's current settings (null when none could be had). */
fun interface SettingsProvider {
    fun getSettings(): CrashSettingsData?
}

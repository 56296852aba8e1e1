package unnamed

/** The crash reporter's settings as fetched; a null instance means none could be had. */
class CrashSettingsData(@JvmField val sendReports: Boolean)

package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * Key-value settings kept in the app's default shared preferences; [instance] is the one the
 * process shares.
 */
class PrefStore(context: Context, @JvmField val type: Byte) {
    @JvmField
    val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)

    fun putBoolean(value: Boolean, key: String) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    companion object {
        @JvmField
        var instance: PrefStore? = null
    }
}

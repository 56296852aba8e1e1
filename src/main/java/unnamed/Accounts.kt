package unnamed

import android.accounts.Account

/** Accounts of the app-file uris (MobStorePaths). */
object Accounts {
    /** Files of no one account, written "shared" in a uri. */
    @JvmField
    val SHARED = Account("shared", "mobstore")
}

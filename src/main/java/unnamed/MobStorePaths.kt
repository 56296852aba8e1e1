package unnamed

import android.accounts.Account
import java.util.regex.Pattern

/** The rules of the app-file uris ComponentContainer (kind 10) builds. */
object MobStorePaths {
    @JvmField
    val MODULE_PATTERN: Pattern = Pattern.compile("[a-z]+(_[a-z]+)*")

    /** Module names the uris keep for themselves. */
    @JvmField
    val RESERVED_MODULES: Set<String> = setOf("default", "unused", "special", "reserved", "shared", "virtualapp", "managed")

    /** The account a uri is for when none is given: the shared one. */
    @JvmField
    val DEFAULT_ACCOUNT: Account = Accounts.SHARED
}

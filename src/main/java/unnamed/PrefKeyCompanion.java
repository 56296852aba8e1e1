package unnamed;

/**
 * PrefKey's companion object, as Kotlin makes it for an enum class; it carries no members of its
 * own, the keys' shared preferences are PrefKey.preferences.
 */
public final class PrefKeyCompanion {
}

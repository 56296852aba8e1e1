package unnamed

/** An [EnvironmentHolder] for an Android app; ordered by whether the app's classes load. */
class AppEnvironmentHolder : EnvironmentHolder

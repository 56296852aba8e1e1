package unnamed

/** Something that runs in some environment; [AppEnvironmentHolder] runs in an Android app. */
interface EnvironmentHolder

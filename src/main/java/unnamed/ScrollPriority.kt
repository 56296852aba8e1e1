package unnamed

/** Who scrolls: a later scroll of the same or a higher priority stops the running one (MutationLock). */
enum class ScrollPriority { Default, UserInput, PreventUserInput }

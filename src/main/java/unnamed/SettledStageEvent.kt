package unnamed

/** A stage that was reached and settled. */
class SettledStageEvent(position: Int) : StageEvent(position)

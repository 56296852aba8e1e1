package unnamed

/** Runs the primary task of [owner]'s controller. */
internal fun primaryAction(owner: ActionOwner): suspend TaskScope.() -> Unit = {
    owner.controller.primaryTask.run()
}

/** Runs the secondary task of [owner]'s controller. */
internal fun secondaryAction(owner: ActionOwner): suspend TaskScope.() -> Unit = {
    owner.controller.secondaryTask.run()
}

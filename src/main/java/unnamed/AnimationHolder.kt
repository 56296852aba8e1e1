package unnamed

/** Something animated: animatable is its FloatAnimatable. */
interface AnimationHolder {
    val animatable: Any?
}

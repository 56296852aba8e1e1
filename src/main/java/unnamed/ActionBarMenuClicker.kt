package unnamed

/**
 * A toolbar's item listener that hands items to the action bar it backs.
 */
class ActionBarMenuClicker(@JvmField val actionBar: Any?)

package unnamed

/** What a layout node is doing: measuring, laying out, or nothing (Idle). */
enum class LayoutNodeState { Measuring, LookaheadMeasuring, LayingOut, LookaheadLayingOut, Idle }

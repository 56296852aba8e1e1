package unnamed

/** How text glyphs are stretched (scaleX) and slanted (skewX). */
class TextGeometricTransformValue(@JvmField val scaleX: Float, @JvmField val skewX: Float)

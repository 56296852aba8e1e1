package unnamed

/** A link in styled text; [getStyle] gives how it looks (null for the default look). */
abstract class BaseLinkAnnotation {
    abstract fun getStyle(): QuadKey?
}

package unnamed

/** The runner stopped: kind says in which step, fault and position say where the program failed. */
class vv9 : Exception {
    @JvmField
    val kind: uv9

    @JvmField
    var fault: tv9? = null

    @JvmField
    var position = -1L

    constructor(kind: uv9, cause: Throwable?) : super(kind.name, cause) {
        this.kind = kind
    }

    constructor(kind: uv9, fault: tv9, position: Long) : super("${kind.name}: ${fault.name} at $position") {
        this.kind = kind
        this.fault = fault
        this.position = position
    }
}

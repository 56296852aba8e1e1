package unnamed

/** What the image loader knows of the system: d whether the network is there. */
class oo7 {
    @JvmField
    @Volatile
    var d = true
}

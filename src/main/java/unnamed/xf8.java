package unnamed;

/** A value held by a node (y54). */
public class xf8 {
}

package unnamed;

/**
 * Where a laid-out node sits: A() is the parent's coordinates (null at the root), e() the size
 * (width in the high 32 bits, height in the low), r(child, clip) the child's bounds here, and t()
 * maps a packed point to window coordinates.
 */
public interface e54 {
    e54 A();

    long e();

    mb6 r(e54 child, boolean clipBounds);

    long t(long point);
}

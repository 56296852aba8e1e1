package unnamed;

/** What a CommonUtils subclass hands its work to. */
public interface nac {
}

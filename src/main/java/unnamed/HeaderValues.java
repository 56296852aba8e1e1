package unnamed;

/** Named values of an HTTP message, such as its headers; a name may carry several values. */
public interface HeaderValues {
}

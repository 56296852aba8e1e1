package unnamed;

/** Parsing a value from its text failed. */
public class dc9 extends RuntimeException {
    public dc9(String message, Exception cause) {
        super(message, cause);
    }
}

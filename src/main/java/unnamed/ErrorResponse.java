package unnamed;

/**
 * The "error" object as the login calls read it.
 */
public class ErrorResponse extends ErrorInfo {
}

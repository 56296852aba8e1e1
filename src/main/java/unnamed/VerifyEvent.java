package unnamed;

/**
 * A side effect of the e-mail verification screens: a plain step (VerifyEventType) or a dialog
 * event carrying the server's dialog info.
 */
public interface VerifyEvent {
}

package unnamed;

/**
 * Plain steps of e-mail verification: the starting state, a code sent again, and the address
 * verified.
 */
public enum VerifyEventType implements VerifyEvent {
    INITIAL,
    RESEND_CODE,
    VERIFIED
}

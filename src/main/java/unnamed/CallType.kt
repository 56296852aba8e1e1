package unnamed

/**
 * An RPC method's kind: whether the client and the server each send one message or a stream.
 */
enum class CallType {
    UNARY,
    CLIENT_STREAMING,
    SERVER_STREAMING,
    BIDI_STREAMING,
    UNKNOWN;

    fun clientSendsOneMessage(): Boolean = this == UNARY || this == SERVER_STREAMING
}

package unnamed;

/**
 * The headers or trailers of a stream, as the stream's listener gets them (BufferingSubscriber
 * hands them on unread).
 */
public final class StreamHeaders {
}

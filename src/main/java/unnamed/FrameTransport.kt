package unnamed

/** An HTTP/2 connection; its class name names the logger its frames are logged to. */
class FrameTransport

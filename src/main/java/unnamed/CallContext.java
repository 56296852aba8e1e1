package unnamed;

/** The request side of AppUtil.onRequest; the callers name the type only. */
public interface CallContext {
}

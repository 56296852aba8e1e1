package unnamed;

/** The answer side of AppUtil.onRequest; the callers name the type only. */
public interface CallResult {
}

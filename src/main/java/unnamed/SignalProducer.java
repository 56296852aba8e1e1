package unnamed;

/**
 * Collects the signals of an ad request; the result completes when they are ready.
 */
public interface SignalProducer {
    FutureResult collectSignals();
}

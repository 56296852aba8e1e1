/*
 * Receives items from a stream source into a queue and leaves delivery to subclass drain logic,
 * asking the source for two items at a time. On subscription it first tries to fuse with the
 * source so that the source's own queue is read directly; otherwise it allocates a bounded queue.
 * Subclasses supply prepare, which runs after the queue is set and before the first drain or
 * request, plus drain, fail and emit.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class FusionSubscriber extends AtomicInteger implements FlowSubscriber, StreamSubscription {
  public ItemQueue queue;
  public StreamSubscription subscription;
  public volatile boolean cancelled;
  public final int limit;
  public final byte prefetch;
  public int sourceMode;
  public final DownstreamSink downstream;
  public volatile boolean terminated;
  public final InnerSubscriber inner;
  public final PendingBuffer buffer;
  private static final long serialVersionUID = -3511336836796789179L;
  public volatile boolean done;
  public int pendingCount;

  public FusionSubscriber(DownstreamSink downstream) {
    byte prefetch;
    prefetch = 2;
    this.downstream = downstream;
    this.prefetch = prefetch;
    this.limit = prefetch;
    this.inner = new InnerSubscriber(this);
    this.buffer = new PendingBuffer();
  }

  public abstract void prepare();

  @Override // unnamed.FlowSubscriber
  public final void onSubscribe(StreamSubscription subscription) {
    byte prefetch;
    // When validate returns false the new subscription is ignored, so the queue and mode are set
    // at most once.
    if (SubscriptionValidator.validate(this.subscription, subscription)) {
      this.subscription = subscription;
      if (subscription instanceof FusedSubscription) {
        FusedQueue fuseable = (FusedSubscription) subscription;
        int mode = fuseable.requestFusion(7);
        // Mode 1: the source already holds every item, so it is marked done and drained at once
        // without requesting anything.
        if (mode == 1) {
          this.sourceMode = mode;
          this.queue = fuseable;
          this.done = true;
          this.prepare();
          this.drain();
          return;
        }
        // Mode 2: items land in the source's queue, so onNext only triggers a drain, but demand is
        // still requested.
        if (mode == 2) {
          this.sourceMode = mode;
          this.queue = fuseable;
          this.prepare();
          prefetch = this.prefetch;
          subscription.request(((long)prefetch));
          return;
        }
      }
      // Without fusion, a queue sized to prefetch (2) holds exactly what was requested.
      BoundedQueue queue2 = new BoundedQueue(this.prefetch);
      this.queue = queue2;
      this.prepare();
      prefetch = this.prefetch;
      subscription.request(((long)prefetch));
    }
  }

  @Override // unnamed.FlowSubscriber
  public final void onComplete() {
    this.done = true;
    this.drain();
  }

  @Override // unnamed.FlowSubscriber
  public final void onNext(Object t) {
    int v0 = this.sourceMode;
    // Outside mode 2 the item must be offered; a full queue means more arrived than was requested,
    // so upstream is cancelled and an error raised.
    if (v0 != 2 && !this.queue.offer(t)) {
      this.subscription.cancel();
      this.onError(new IllegalStateException("Queue full?!"));
      return;
    }
    this.drain();
  }

  public abstract void drain();
  public abstract void fail(Throwable error);

  public abstract void emit(Object item);
}

/*
 * Acts as one inner subscriber of a flat-map merge. It keeps its Subscription in the inherited
 * AtomicReference, buffers values in a queue, and leaves delivery to the parent
 * FlatMapSubscriber's drain. onSubscribe tries queue fusion first and otherwise requests prefetch
 * items. onNext emits straight downstream when it wins the parent's work counter and nothing is
 * queued, and otherwise enqueues. requestMore asks upstream for more in batches once the consumed
 * count reaches limit.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class InnerSubscriber extends AtomicReference implements FlowSubscriber, Disposable2 {
    private static final long serialVersionUID = -4606175640614850599L;
    /**
     * Set on completion, sync fusion or error; it is volatile because the parent's drain reads it.
     */
    public volatile boolean done;
    /**
     * 1 means the fused subscription is a finished queue that is never requested from; 2 means
     * values arrive through the fused queue and onNext only triggers a drain.
     */
    public int fusionMode;
    public final long index;
    public final int limit;
    public final FlatMapSubscriber parent;
    public final int prefetch;
    public long produced;
    public volatile SimpleQueue queue;

    public InnerSubscriber(FlatMapSubscriber flatMapSubscriber, long index) {
        this.index = index;
        this.parent = flatMapSubscriber;
        int i = flatMapSubscriber.bufferSize;
        this.prefetch = i;
        // The refill threshold is a quarter of the buffer size; for example, 128 gives 32.
        this.limit = i >> 2;
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // setOnce ignores a second subscription, so fusion and the first request happen only once.
        if (SubscriptionHelper.setOnce(this, subscription)) {
            if (subscription instanceof Fusible) {
                Fusible fusible = (Fusible) subscription;
                int requestFusion = fusible.requestFusion(7);
                // In mode 1 the subscription itself is the complete queue, so done is set and the
                // parent drains without any request.
                if (requestFusion == 1) {
                    this.fusionMode = requestFusion;
                    this.queue = fusible;
                    this.done = true;
                    this.parent.drain();
                    return;
                } else if (requestFusion == 2) {
                    this.fusionMode = requestFusion;
                    this.queue = fusible;
                }
            }
            subscription.request(this.prefetch);
        }
    }

    @Override // unnamed.Disposable2
    public final void dispose() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public final void onComplete() {
        this.done = true;
        this.parent.drain();
    }

    @Override
    public final void onError(Throwable throwable) {
        // Marks this subscriber cancelled with a lazy write before the error is handled.
        lazySet(SubscriptionHelper.CANCELLED);
        FlatMapSubscriber flatMapSubscriber = this.parent;
        // If the error joins the parent's collected errors, the whole merge is torn down: upstream
        // is cancelled, all inner subscribers are swapped for CANCELLED and cancelled, and a drain
        // delivers the error; if it cannot be added, the throwable goes to the global reporter.
        if (ExceptionHelper.addThrowable(flatMapSubscriber.errors, throwable)) {
            this.done = true;
            flatMapSubscriber.upstream.cancel();
            for (InnerSubscriber innerSubscriber : (InnerSubscriber[]) flatMapSubscriber.subscribers.getAndSet(FlatMapSubscriber.CANCELLED)) {
                innerSubscriber.getClass();
                SubscriptionHelper.cancel(innerSubscriber);
            }
            flatMapSubscriber.drain();
            return;
        }
        InstantAppChecker.reportError(throwable);
    }

    @Override
    public final void onNext(Object value) {
        int i = this.fusionMode;
        FlatMapSubscriber flatMapSubscriber = this.parent;
        // In mode 2 the values already sit in the fused queue, so onNext only signals the parent
        // to drain.
        if (i != 2) {
            // Fast path: emit directly when this thread wins the drain and the queue is empty.
            if (flatMapSubscriber.get() == 0 && flatMapSubscriber.compareAndSet(0, 1)) {
                // Direct emission needs nonzero demand and an empty or absent queue, so values
                // already queued from this source keep their order.
                long j = flatMapSubscriber.requested.get();
                SimpleQueue simpleQueue = this.queue;
                if (j != 0 && (simpleQueue == null || simpleQueue.isEmpty())) {
                    flatMapSubscriber.downstream.onNext(value);
                    // Long.MAX_VALUE means unbounded demand, so that demand is never decremented.
                    if (j != Long.MAX_VALUE) {
                        flatMapSubscriber.requested.decrementAndGet();
                    }
                    requestMore(1L);
                } else {
                    // The queue is created lazily with the parent's buffer size as its capacity.
                    if (simpleQueue == null) {
                        simpleQueue = this.queue;
                        if (simpleQueue == null) {
                            simpleQueue = new SpscArrayQueue(flatMapSubscriber.bufferSize);
                            this.queue = simpleQueue;
                        }
                    }
                    // A full queue means the source sent more than was requested, so the merge
                    // fails with a backpressure error.
                    if (!simpleQueue.offer(value)) {
                        flatMapSubscriber.onError(new BackpressureException("Inner queue full?!"));
                        return;
                    }
                }
                // A counter back at zero means no other signal arrived meanwhile; otherwise the
                // drain loop below handles the missed work.
                if (flatMapSubscriber.decrementAndGet() == 0) {
                    return;
                }
            } else {
                SimpleQueue newQueue = this.queue;
                if (newQueue == null) {
                    newQueue = new SpscArrayQueue(flatMapSubscriber.bufferSize);
                    this.queue = newQueue;
                }
                if (!newQueue.offer(value)) {
                    flatMapSubscriber.onError(new BackpressureException("Inner queue full?!"));
                    return;
                } else if (flatMapSubscriber.getAndIncrement() != 0) {
                    return;
                }
            }
            flatMapSubscriber.drainLoop();
            return;
        }
        flatMapSubscriber.drain();
    }

    public final void requestMore(long count) {
        // Sources fused in mode 1 are never asked for more.
        if (this.fusionMode != 1) {
            // Requests are batched; for example, with limit 32, produced 31 plus 1 gives 32, so
            // produced resets to 0 and 32 more are requested.
            long total = this.produced + count;
            if (total >= this.limit) {
                this.produced = 0L;
                ((Subscription) get()).request(total);
                return;
            }
            this.produced = total;
        }
    }
}

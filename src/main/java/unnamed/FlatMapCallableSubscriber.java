/*
 * Maps each upstream item to a SourcePublisher and subscribes the shared inner subscriber to one
 * source at a time, so the sources' values reach downstream in upstream order. drain is the single
 * worker loop, guarded by wip: it polls the inherited queue, applies the mapper and either
 * subscribes inner or, for Callable sources, evaluates them in place. Errors from every path
 * collect in the shared ThrowableHolder and end downstream with one terminal error. The inherited
 * atomic counter serializes onNext against concurrent error delivery from fail and onError.
 * Downstream demand goes to inner, while upstream is refilled in batches of limit from the drain
 * loop.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

public final class FlatMapCallableSubscriber extends FusionSubscriber {
    private static final long serialVersionUID = 7898995095634264146L;
    public final FlowSubscriber downstream;
    /**
     * Work-in-progress counter for drain: only the call that moves it from zero runs the loop, and
     * later calls just bump it so the running loop makes another pass.
     */
    public final AtomicInteger wip;

    public FlatMapCallableSubscriber(FlowSubscriber downstream, MapperFunction mapper) {
        super(mapper);
        this.downstream = downstream;
        this.wip = new AtomicInteger();
    }

    @Override
    public final void drain() {
        if (this.wip.getAndIncrement() == 0) {
            while (!this.cancelled) {
                // While an inner source is active, nothing new is polled, which keeps inner
                // sources strictly one after another.
                if (!this.active) {
                    // done is read before polling, so if it was seen and the queue then proves
                    // empty, no more items can come and completing is sound.
                    boolean isDone = this.done;
                    Object value = null;
                    try {
                        value = this.queue.poll();
                    } catch (Throwable error) {
                        ComposeRenderer.throwIfFatal(error);
                        // A failing poll cancels upstream, records the error and ends downstream
                        // with the combined error taken from the holder.
                        this.subscription.cancel();
                        ThrowableHolder errors = this.errors;
                        // getClass() here serves only as a null check on the holder.
                        errors.getClass();
                        ErrorHelper.addThrowable(errors, error);
                        FlowSubscriber subscriber = this.downstream;
                        ThrowableHolder terminalErrors = this.errors;
                        terminalErrors.getClass();
                        subscriber.onError(ErrorHelper.terminate(terminalErrors));
                        return;
                    }
                    boolean isEmpty = value == null;
                    if (isDone && isEmpty) {
                        this.downstream.onComplete();
                        return;
                    } else if (!isEmpty) {
                        SourcePublisher source;
                        try {
                            source = (SourcePublisher) this.mapper.apply(value);
                        } catch (Throwable error) {
                            ComposeRenderer.throwIfFatal(error);
                            this.subscription.cancel();
                            ThrowableHolder errors = this.errors;
                            errors.getClass();
                            ErrorHelper.addThrowable(errors, error);
                            FlowSubscriber subscriber = this.downstream;
                            ThrowableHolder terminalErrors = this.errors;
                            terminalErrors.getClass();
                            subscriber.onError(ErrorHelper.terminate(terminalErrors));
                            return;
                        }
                        // Unless the source mode is 1, each consumed item counts toward a refill;
                        // with limit 3, the third item requests 3 more and resets pendingCount to
                        // 0.
                        if (this.sourceMode != 1) {
                            int i = this.pendingCount + 1;
                            if (i == this.limit) {
                                this.pendingCount = 0;
                                this.subscription.request(i);
                            } else {
                                this.pendingCount = i;
                            }
                        }
                        // A Callable source is evaluated directly instead of being subscribed,
                        // avoiding a subscription for a single value.
                        if (source instanceof Callable) {
                            Callable callable = (Callable) source;
                            Object result;
                            try {
                                result = callable.call();
                            } catch (Throwable error) {
                                ComposeRenderer.throwIfFatal(error);
                                this.subscription.cancel();
                                ThrowableHolder errors = this.errors;
                                errors.getClass();
                                ErrorHelper.addThrowable(errors, error);
                                FlowSubscriber subscriber = this.downstream;
                                ThrowableHolder terminalErrors = this.errors;
                                terminalErrors.getClass();
                                subscriber.onError(ErrorHelper.terminate(terminalErrors));
                                return;
                            }
                            // A null result means the source had no value, so the loop moves on to
                            // the next queued item.
                            if (result == null) {
                                continue;
                            }
                            if (this.inner.unbounded) {
                                // Emit the scalar value directly when no backpressure applies
                                if (get() == 0 && compareAndSet(0, 1)) {
                                    this.downstream.onNext(result);
                                    if (!compareAndSet(1, 0)) {
                                        FlowSubscriber subscriber = this.downstream;
                                        ThrowableHolder terminalErrors = this.errors;
                                        terminalErrors.getClass();
                                        subscriber.onError(ErrorHelper.terminate(terminalErrors));
                                        return;
                                    }
                                }
                                continue;
                            }
                            // Under bounded demand the value is wrapped in a ScalarSubscription so
                            // inner emits it as downstream requests; active blocks further polling
                            // meanwhile.
                            this.active = true;
                            this.inner.setSubscription(new ScalarSubscription(result, this.inner));
                        } else {
                            this.active = true;
                            source.subscribe(this.inner);
                        }
                    }
                }
                // Subtracts one pass: if drain was called again meanwhile, the count stays above
                // zero and the loop repeats.
                if (this.wip.decrementAndGet() == 0) {
                    return;
                }
            }
        }
    }

    @Override
    public final void cancel() {
        // The flag makes cancel run once and also stops the drain loop; both inner and upstream
        // are cancelled.
        if (!this.cancelled) {
            this.cancelled = true;
            this.inner.cancel();
            this.subscription.cancel();
        }
    }

    @Override
    public final void fail(Throwable error) {
        ThrowableHolder errors = this.errors;
        errors.getClass();
        // When the holder accepts the error, upstream is cancelled and, if no onNext is in
        // progress (counter was 0), the terminal error goes downstream now; otherwise the emitting
        // thread sends it when its compareAndSet(1, 0) fails.
        if (ErrorHelper.addThrowable(errors, error)) {
            this.subscription.cancel();
            if (getAndIncrement() == 0) {
                ThrowableHolder terminalErrors = this.errors;
                terminalErrors.getClass();
                this.downstream.onError(ErrorHelper.terminate(terminalErrors));
                return;
            }
            return;
        }
        // An error arriving after termination is sent to InstantAppChecker.reportError instead of
        // downstream.
        InstantAppChecker.reportError(error);
    }

    @Override
    public final void emit(Object value) {
        // Delivers an inner value under the same 0-to-1 guard as the scalar fast path in drain.
        if (get() == 0 && compareAndSet(0, 1)) {
            this.downstream.onNext(value);
            if (!compareAndSet(1, 0)) {
                FlowSubscriber subscriber = this.downstream;
                ThrowableHolder terminalErrors = this.errors;
                terminalErrors.getClass();
                subscriber.onError(ErrorHelper.terminate(terminalErrors));
            }
        }
    }

    @Override
    public final void prepare() {
        // Hands this object to downstream as its subscription, so downstream request and cancel
        // reach the methods here.
        this.downstream.onSubscribe(this);
    }

    @Override
    public final void onError(Throwable error) {
        ThrowableHolder errors = this.errors;
        errors.getClass();
        // Mirrors fail, but cancels the inner subscriber rather than upstream.
        if (ErrorHelper.addThrowable(errors, error)) {
            this.inner.cancel();
            if (getAndIncrement() == 0) {
                ThrowableHolder terminalErrors = this.errors;
                terminalErrors.getClass();
                this.downstream.onError(ErrorHelper.terminate(terminalErrors));
                return;
            }
            return;
        }
        InstantAppChecker.reportError(error);
    }

    @Override
    public final void request(long count) {
        // Downstream demand goes only to inner; upstream demand is handled by the batch refill in
        // drain.
        this.inner.request(count);
    }
}

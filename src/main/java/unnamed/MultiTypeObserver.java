/*
 * Observer wrapper whose behaviour is chosen by kind. Kind 0 feeds errors to the b41 source's
 * consumer b and runs its action c before completing. Kind 1 maps each success value through the
 * c33 source. Every other kind hands a success value to the ro4 source's consumer b and errors to
 * its consumer c before forwarding them. Each kind passes itself downstream as the Disposable2
 * once z02.validate accepts the incoming subscription. Once upstream holds z02.DISPOSED, the
 * default kind forwards no further terminal signal, and later errors go to InstantAppChecker.r
 * instead.
 */
package unnamed;

public final class MultiTypeObserver implements y31, Disposable2, po4
{
    public final Object downstream;
    /**
     * A b41 for kind 0, a c33 mapper for kind 1 and an ro4 for other kinds; each method casts it
     * to the type for its kind.
     */
    public final Object source;
    /**
     * Null until a() accepts a subscription. Kinds 1 and higher set it to z02.DISPOSED on
     * disposal, and the default kind also sets it on a terminal signal.
     */
    public Disposable2 upstream;
    public final byte kind;

    @Override
    public final void a(Disposable2 d)
    {
        switch(this.kind)
        {
            case 0:
                y31 observer0 = (y31) this.downstream;
                // The subscription is stored, and this wrapper passed downstream, only when
                // z02.validate accepts it against the current upstream.
                if(z02.validate(this.upstream, d))
                {
                    this.upstream = d;
                    observer0.a(this);
                }
                break;
            case 1:
                if(z02.validate(this.upstream, d))
                {
                    this.upstream = d;
                    ((po4) this.downstream).a(this);
                }
                break;
            default:
                po4 observer = (po4) this.downstream;
                if(z02.validate(this.upstream, d))
                {
                    this.upstream = d;
                    observer.a(this);
                }
                break;
        }
    }

    /**
     * Used by the default kind. The error goes to the source's consumer c first. If c throws,
     * downstream receives a k71 holding both the original error and c's failure; for example, c
     * throwing on an IOException yields k71(IOException, that failure). upstream is marked
     * disposed before onError, so later signals are dropped.
     */
    public void handleError(Throwable throwable)
    {
        Throwable th = throwable;
        try
        {
            ((ro4) this.source).c.accept(throwable);
        }
        catch(final Throwable e)
        {
            fq.x(e);
            th = new k71(throwable, e);
        }

        this.upstream = z02.DISPOSED;
        ((po4) this.downstream).onError(th);
    }

    /**
     * Builds kind 0, pairing a b41 source with a y31 downstream.
     */
    public MultiTypeObserver(final b41 source, final y31 target)
    {
        this.kind = 0;
        this.source = source;
        this.downstream = target;
    }

    @Override
    public void onSuccess(final Object value)
    {
        switch(this.kind)
        {
            case 1:
                po4 observer = (po4) this.downstream;
                Object mapped;
                try
                {
                    // A throw from the mapper, or from the cb8.w check on its result, goes to
                    // onError, and onSuccess is skipped.
                    mapped = ((c33) this.source).apply(value);
                    cb8.w(mapped, "The mapper returned a null item");
                }
                catch(Throwable e)
                {
                    fq.x(e);
                    observer.onError(e);
                    break;
                }
                observer.onSuccess(mapped);
                break;
            default:
                // Default kind: a success that arrives after disposal is ignored.
                if(this.upstream != z02.DISPOSED)
                {
                    try
                    {
                        ((ro4) this.source).b.accept(value);
                    }
                    catch(Throwable e)
                    {
                        // If consumer b throws, that failure takes the error path through
                        // handleError, and the value is not forwarded.
                        fq.x(e);
                        this.handleError(e);
                        break;
                    }

                    // Marked before forwarding, so a later onError or onComplete is not passed on.
                    this.upstream = z02.DISPOSED;
                    po4 observer2 = (po4) this.downstream;
                    observer2.onSuccess(value);
                }
                break;
        }
    }

    @Override
    public void onError(final Throwable throwable)
    {
        switch(this.kind)
        {
            case 0:
                b41 t = (b41) this.source;
                // Kind 0: an error after disposal skips consumer b and goes to
                // InstantAppChecker.r.
                if(this.upstream == z02.DISPOSED)
                {
                    InstantAppChecker.r(throwable);
                }
                else
                {
                    Throwable error = throwable;
                    try
                    {
                        t.b.accept(throwable);
                    }
                    catch(final Throwable e)
                    {
                        fq.x(e);
                        // If consumer b throws, downstream gets a k71 holding the original error
                        // and that failure.
                        error = new k71(throwable, e);
                    }

                    ((y31) this.downstream).onError(error);
                }
                break;
            // Kind 1 passes errors and completion straight through without touching upstream.
            case 1:
                ((po4) this.downstream).onError(throwable);
                break;
            default:
                if(this.upstream == z02.DISPOSED)
                {
                    InstantAppChecker.r(throwable);
                }
                else
                {
                    this.handleError(throwable);
                }
                break;
        }
    }

    @Override
    public final void onComplete()
    {
        switch(this.kind)
        {
            case 0:
                y31 observer0 = (y31) this.downstream;
                b41 t = (b41) this.source;
                if(this.upstream != z02.DISPOSED)
                {
                    try
                    {
                        // Action c runs before downstream completes; if it throws, downstream gets
                        // onError instead of onComplete.
                        t.c.run();
                    }
                    catch(Throwable e)
                    {
                        fq.x(e);
                        observer0.onError(e);
                        return;
                    }

                    observer0.onComplete();
                }
                break;
            case 1:
                ((po4) this.downstream).onComplete();
                break;
            default:
                if(this.upstream != z02.DISPOSED)
                {
                    // Set before forwarding, so a second completion or a later error is not
                    // delivered downstream.
                    this.upstream = z02.DISPOSED;
                    po4 observer = (po4) this.downstream;
                    observer.onComplete();
                }
        }
    }

    @Override
    public final void dispose()
    {
        switch(this.kind)
        {
            case 0:
                this.upstream.dispose();
                break;
            case 1:
                // Kind 1 swaps in z02.DISPOSED before disposing the old subscription; the default
                // kind disposes first and marks afterwards.
                Disposable2 previous = this.upstream;
                this.upstream = z02.DISPOSED;
                previous.dispose();
                break;
            default:
                this.upstream.dispose();
                this.upstream = z02.DISPOSED;
        }
    }

    /**
     * Constructor for kind 1 and higher; source must be a c33 for kind 1 and an ro4 otherwise, to
     * match the casts.
     */
    public MultiTypeObserver(final po4 downstream, final Object source, final byte kind)
    {
        this.kind = kind;
        this.downstream = downstream;
        this.source = source;
    }
}

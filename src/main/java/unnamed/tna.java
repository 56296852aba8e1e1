package unnamed;

/** g runs each listener at once, on the thread that completes the future. */
public final class tna {
    public static final sna g = Runnable::run;

    private tna() {
    }
}

package unnamed;

/**
 * Takes the analytics events that a breadcrumb source hands on and writes them to the crash
 * reporter's log.
 */
public final class BreadcrumbReceiver {
    public final CrashReporter reporter;

    public BreadcrumbReceiver(CrashReporter reporter) {
        this.reporter = reporter;
    }
}

package unnamed;

/**
 * A source of crash-report breadcrumbs; the receiver is given each breadcrumb from then on.
 */
public interface BreadcrumbProvider {
    void setBreadcrumbReceiver(BreadcrumbReceiver receiver);
}

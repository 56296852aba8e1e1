/*
 * One LazyEnumMap built with Origin.DEFAULT is shared by all instances, while each instance has
 * its own provider.
 */
package unnamed;

public final class ProviderHolder {
    public static final LazyEnumMap sharedProvider = new LazyEnumMap(Origin.DEFAULT);
    public Provider provider;
}

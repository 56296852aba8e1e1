/*
 * Holds one DataSourceAdapter in a final field; the int constructor argument is not stored.
 */
package unnamed;

public final class DataSourceAdapterHolder {
    public final DataSourceAdapter value;

    public DataSourceAdapterHolder(DataSourceAdapter value, int i) {
        this.value = value;
    }
}

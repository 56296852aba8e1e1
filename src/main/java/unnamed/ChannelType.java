/*
 * Enumerates three channel kinds whose toString returns the lowercase label given to each constant
 * instead of the constant name.
 */
package unnamed;

public enum ChannelType {
    NATIVE("native"),
    JAVASCRIPT("javascript"),
    NONE("none");
    
    private final String label;

    ChannelType(String label) {
        this.label = label;
    }

    @Override // java.lang.Enum
    public final String toString() {
        return this.label;
    }
}

package unnamed;

/**
 * The remote config service as other Firebase parts reach it once it is available (handed on
 * through an OwnerRef).
 */
public interface PlatformHolder {
}

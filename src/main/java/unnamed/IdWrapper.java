/*
 * Wraps an IdValue as a key. Equality defers to IdValue.equals, while the hash comes from
 * value.key alone, so equal values must share a key hash.
 */
package unnamed;

public final class IdWrapper {
  public final IdValue value;

  static {
    new BooleanSetBuilder((byte) 1).build();
    String defaultValue = TextConstants.DEFAULT_VALUE;
    Integer.toString(0, 36);
  }

  public IdWrapper(IdValue x) {
    value = x;
  }

  @Override
  public final boolean equals(Object x) {
    if (this == x) return true;
    if (!(x instanceof IdWrapper)) {
      return false;
    }

    IdWrapper f = (IdWrapper)x;
    return value.equals(f.value);
  }

  @Override
  public final int hashCode() {
    return value.key.hashCode();
  }
}

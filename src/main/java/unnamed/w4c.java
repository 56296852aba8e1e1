/*
 * Comparator that orders RankedItem values by the natural ordering of their rank field. Every
 * instance equals every other, and hashCode and toString describe it as natural ordering applied
 * to the rank key.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class w4c extends BaseComparator implements Serializable {

  @Override
  public final int compare(Object left, Object right) {
    w4c order = RankedItems.ORDER;
    Comparable leftComparable = ((RankedItem)left).rank;
    Comparable rightComparable = ((RankedItem)right).rank;
    // A null rank throws NullPointerException, and the ranks being compared must be mutually
    // comparable.
    return leftComparable.compareTo(rightComparable);
  }

  public w4c() {
    super(0);
  }

  @Override
  public final boolean equals(Object target) {
    return target == this || target instanceof w4c;
  }

  @Override
  public final int hashCode() {
    return Objects.hash(new Object[] {KeyFunctions.RANK_OF, k6c.b});
  }

  @Override
  public final String toString() {
    String str = KeyFunctions.RANK_OF.toString();
    // The builder is sized for the key text plus 31 characters: 30 for the prefix and 1 for the
    // closing parenthesis.
    return PathUtil.concat(new StringBuilder(str.length() + 31), "Ordering.natural().onResultOf(", str, ")");
  }
}

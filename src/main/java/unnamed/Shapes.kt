/*
 * Holds the eight shape styles of a theme scale, each defaulting to ShapeDefaults, with
 * value-based equality. equals compares all eight properties. hashCode folds the same eight in the
 * same order, so equal instances hash equally. toString prints them in constructor order.
 */
package unnamed

class Shapes(
    val extraSmall: ShapeStyle = ShapeDefaults.extraSmall,
    val small: ShapeStyle = ShapeDefaults.small,
    val medium: ShapeStyle = ShapeDefaults.medium,
    val large: ShapeStyle = ShapeDefaults.large,
    val largeIncreased: ShapeStyle = ShapeDefaults.largeIncreased,
    val extraLarge: ShapeStyle = ShapeDefaults.extraLarge,
    val extralargeIncreased: ShapeStyle = ShapeDefaults.extraLargeIncreased,
    val extraExtraLarge: ShapeStyle = ShapeDefaults.extraExtraLarge,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Subclasses of Shapes pass this check, so equality depends only on the eight properties.
        if (other !is Shapes) return false
        if (extraSmall != other.extraSmall) return false
        if (small != other.small) return false
        if (medium != other.medium) return false
        if (large != other.large) return false
        if (extraLarge != other.extraLarge) return false
        if (largeIncreased != other.largeIncreased) return false
        if (extralargeIncreased != other.extralargeIncreased) return false
        if (extraExtraLarge != other.extraExtraLarge) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next hash. Example: with only
        // two hashes 1 and 2, the result would be 31*1+2 = 33. The order of properties changes the
        // value.
        var result = extraSmall.hashCode()
        result = 31 * result + small.hashCode()
        result = 31 * result + medium.hashCode()
        result = 31 * result + large.hashCode()
        result = 31 * result + extraLarge.hashCode()
        result = 31 * result + largeIncreased.hashCode()
        result = 31 * result + extralargeIncreased.hashCode()
        result = 31 * result + extraExtraLarge.hashCode()
        return result
    }

    override fun toString(): String {
        return "Shapes(extraSmall=$extraSmall, small=$small, medium=$medium, large=$large, largeIncreased=$largeIncreased" +
            ", extraLarge=$extraLarge, extralargeIncreased=$extralargeIncreased, extraExtraLarge=$extraExtraLarge)"
    }
}

/*
 * Holds four optional TextSpanStyle values, compared by value.
 */
package unnamed

public data class QuadKey(public val first: TextSpanStyle?, public val second: TextSpanStyle?, public val third: TextSpanStyle?, public val fourth: TextSpanStyle?)

/*
 * Four GTIN code types: uncodable, one digit, two digits and FNC_1.
 */
package unnamed;

public enum GtinCodeType
{
    UNCODABLE,
    ONE_DIGIT,
    TWO_DIGITS,
    FNC_1
}

/*
 * Gender as one of three values: male, female or UNKNOWN.
 */
package co.vellezo.offerwall.model.enums

enum class AOGender {
    MALE,
    FEMALE,
    UNKNOWN,
}

/*
 * Two button styles, Icon and Text, with no data attached.
 */
package co.vellezo.offerwall

enum class VellezoButtonType {
Icon,
Text,
}

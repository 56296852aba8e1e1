/*
 * Three theme choices: Light, Dark and System, with no attached data.
 */
package co.vellezo.offerwall

enum class VellezoThemeMode {
Light,
Dark,
System,
}

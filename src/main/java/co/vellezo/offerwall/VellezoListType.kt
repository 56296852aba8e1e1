/*
 * Two list layouts, each holding its name as a capitalized string.
 */
package co.vellezo.offerwall

enum class VellezoListType(val value: String) {
    FEED("Feed"),
    LIST("List"),
}

package co.vellezo.offerwall.core.data.enums

/** How a popup is drawn: its image only, or from the resources of the ad it points at. */
enum class PopupDisplayTypeData {
    POPUP_IMAGE_ONLY,
    AD_RESOURCE,
}

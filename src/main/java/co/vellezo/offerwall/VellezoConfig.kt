package co.vellezo.offerwall

/**
 * How the offerwall looks and behaves; Vellezo.setConfig replaces the default.
 */
data class VellezoConfig(
    val prepareViewHidden: Boolean = false,
    val offerwallListTitle: String? = null,
    val navigationHelpButtonType: VellezoButtonType = VellezoButtonType.Icon,
    val listType: VellezoListType = VellezoListType.LIST,
    val enablePopupBannerExtension: Boolean = false,
    val enableLoggingTerms: Boolean = false,
)

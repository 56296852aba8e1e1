package co.vellezo.offerwall.model.entity

/** The brand a brand list is about; any field may be missing. */
data class AOBrand(
    val mainImage: String?,
    val iconImage: String?,
    val title: String?,
    val description: String?,
)

package co.vellezo.offerwall.model.entity

/** What the offerwall rewards with, e.g. points; name labels reward amounts and sort names. */
data class AORewardType(
    val name: String,
    val unit: String,
)

package co.vellezo.offerwall.core.data.dto

import kotlinx.serialization.Serializable

/** A dialog the server asks the app to show. */
@Serializable
data class CustomDialogData(
    val title: String? = null,
    val message: String? = null,
)

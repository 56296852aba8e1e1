package co.vellezo.offerwall.core.data.dto

import kotlinx.serialization.Serializable

/** The body of an API error: its code and message, and a dialog to show instead when present. */
@Serializable
data class ErrorData(
    val code: Int,
    val message: String? = null,
    val dialog: CustomDialogData? = null,
)

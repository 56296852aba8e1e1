package co.vellezo.offerwall.model.entity

import co.vellezo.offerwall.model.enums.AOVideoOrientation

/**
 * The detail of one ad as its detail screen shows it. A video ad has a videoUrl, orientation and
 * ratio ("16:9"); callToActionEnableDelayTime is how many seconds of video enable the button.
 */
data class AOAdDetail(
    val id: Int,
    val image: String,
    val titleBar: String?,
    val title: String?,
    val subtitle: String?,
    val eventNotice: String?,
    val eventNoticeImage: String?,
    val eventNoticeDarkImage: String?,
    val noticeDetail: String?,
    val thirdPartyConsentNotice: String?,
    val callToAction: String,
    val callToActionEnabled: Boolean,
    val callToActionEnableDelayTime: Int?,
    val isCompleted: Boolean,
    val isNextParticipate: Boolean,
    val isDelayCompleted: Boolean,
    val videoUrl: String?,
    val videoOrientation: AOVideoOrientation?,
    val videoRatio: String?,
)

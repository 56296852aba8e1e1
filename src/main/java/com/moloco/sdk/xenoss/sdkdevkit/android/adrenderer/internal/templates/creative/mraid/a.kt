/*
 * Bundles three suspendable jobs into one class, chosen by the kind byte fixed at construction:
 * the first constructor always sets kind 0, and the second passes its byte through. invoke() casts
 * the stored references back to the types its kind expects, so each kind must be built with
 * matching arguments. The banner path keeps a sorted list in the repository's cache object and
 * reuses it on later calls. The popup path fetches and sorts on every call, then filters entries
 * by show status and matching ad before mapping them to entities.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid

import co.vellezo.offerwall.core.data.dto.PopupData
import co.vellezo.offerwall.core.data.enums.PopupDisplayTypeData
import co.vellezo.offerwall.core.data.enums.ShowStatusData
import co.vellezo.offerwall.model.entity.AOAd
import co.vellezo.offerwall.model.entity.AOPopup
import co.vellezo.offerwall.model.enums.AOShowStatus
import co.vellezo.offerwall.model.enums.appendLandingUrl

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.w
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.z

import unnamed.BannerRepository
import unnamed.CollectionUtils
import unnamed.ErrorReporter
import unnamed.MraidViewabilityNotifier
import unnamed.ObservableState
import unnamed.PopupRepository
import unnamed.TextReplace
import unnamed.TextSearch

// Kind 0 publishes an MRAID state, kind 1 loads banners, kind 2 loads popups.
class a private constructor(
    private val a: Byte,
    private val d: Any,
    private val e: Any,
    private val c: Boolean,
) {

    /**
     * Always builds kind 0; the flag c is read only on that path, where it is passed together with
     * the target into w.
     */
    constructor(notifier: MraidViewabilityNotifier, c: Boolean, target: z) : this(0, notifier, target, c)

    /**
     * c is fixed to false because only kind 0 reads it; passing a zero byte here would make
     * invoke() cast d to a notifier.
     */
    constructor(d: Any, list: List<*>, a: Byte) : this(a, d, list, false)

    /**
     * Returns Unit for kind 0, a banner result or null for kind 1, and a possibly empty popup list
     * for every other kind.
     */
    suspend operator fun invoke(): Any? {
        when (a) {
            0.toByte() -> {
                val state = (d as MraidViewabilityNotifier).state as ObservableState
                // Pushes a new value built from c and the target into the notifier's observable
                // state, with null as the first argument.
                state.updateState(null, w(c, e as z))
                return Unit
            }
            1.toByte() -> {
                val ads = e as List<AOAd>
                val repository = d as BannerRepository
                val cache = repository.cache
                val cached = cache.banners
                val tester = repository.deviceInfoService.isTester
                // A filled cache skips the fetch, so the data source is only queried while the
                // cache is still null.
                if (cached != null) {
                    return BannerRepository.install(cached, tester, ads)
                }
                val fetched = repository.bannerDataSource.fetch()
                // The list is sorted before it is stored, so later calls reuse the ordered list
                // without sorting it again.
                cache.banners = CollectionUtils.sortedWith(fetched as List<*>, BannerRepository.SORT_ORDER)
                // If the cache is still null or install returns null, control falls through to the
                // error report.
                cache.banners?.let { banners ->
                    BannerRepository.install(banners, tester, ads)?.let { return it }
                }
                ErrorReporter.report("Failed to fetch banners from remote or local data sources.")
                return null
            }
            else -> {
                val repository = d as PopupRepository
                val tester = repository.deviceInfoService.isTester
                val fetched = repository.popupDataSource.fetch()
                // Popups are handled in SORT_ORDER, and the output keeps that order for the
                // entries that pass the filters.
                val popupData = CollectionUtils.sortedWith(fetched as List<*>, PopupRepository.SORT_ORDER) as List<PopupData>
                val ads = e as List<AOAd>
                if (popupData.isEmpty()) {
                    return emptyList<AOPopup>()
                }
                val popups = ArrayList<AOPopup>()
                for (data in popupData) {
                    val testerOnly = data.showStatus == ShowStatusData.TESTER
                    // An entry qualifies when it is shown to everyone, or is tester-only on a
                    // tester device; for example, TESTER status on a non-tester device yields
                    // null.
                    val popup: AOPopup? = if (data.showStatus == ShowStatusData.ALL || testerOnly && tester) {
                        if (data.campaignId != null) {
                            val campaignId = data.campaignId
                            val ad: AOAd? = if (campaignId != null) {
                                val id = campaignId.toInt()
                                val match = ads.firstOrNull { it.campaignId == id }
                                // Tester-only ads are shown only through tester-only popups.
                                if (match == null || !match.callToActionEnabled ||
                                    match.showStatus == AOShowStatus.TESTER && data.showStatus != ShowStatusData.TESTER
                                ) {
                                    null
                                } else {
                                    match
                                }
                            } else {
                                null
                            }
                            if (ad != null) {
                                var landingUrl = data.landingUrl
                                val videoOrientation = ad.videoOrientation
                                if (videoOrientation != null) {
                                    // The orientation may rewrite the URL; a null result keeps the
                                    // previous URL.
                                    val appended = videoOrientation.appendLandingUrl(landingUrl)
                                    if (appended != null) {
                                        landingUrl = appended
                                    }
                                }
                                if (TextSearch.contains(landingUrl, "{ad_id}", false)) {
                                    // Puts the matched ad's id into the placeholder, so a URL
                                    // ending in id={ad_id} for ad 42 becomes id=42.
                                    landingUrl = TextReplace.replace(landingUrl, "{ad_id}", ad.id.toString(), false)
                                }
                                // Campaign-linked popups can render as an image or as an ad
                                // resource; any other display type is dropped.
                                when (data.popupDisplayTypeId) {
                                    PopupDisplayTypeData.POPUP_IMAGE_ONLY -> data.toImageEntity(landingUrl)
                                    PopupDisplayTypeData.AD_RESOURCE -> data.toAdEntity(ad, landingUrl)
                                    else -> null
                                }
                            } else {
                                null
                            }
                        } else {
                            // Without a campaign, only image-only popups are kept, and they use
                            // the unmodified landing URL.
                            when (data.popupDisplayTypeId) {
                                PopupDisplayTypeData.POPUP_IMAGE_ONLY -> data.toImageEntity(data.landingUrl)
                                else -> null
                            }
                        }
                    } else {
                        null
                    }
                    if (popup != null) {
                        popups.add(popup)
                    }
                }
                return popups
            }
        }
    }
}

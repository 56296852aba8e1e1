/*
 * A function object that routes a loaded result into UserProfileActivity, with kind choosing the
 * branch. Kind 0 takes a ProfileInfo and fills the whole profile screen, 1 stores a
 * ProfilePhotoInfo, 2 applies a FavoriteInfo, and any other kind treats the value as a LikeInfo.
 * In each branch a null input does nothing. Branches 0 and 1 store their model on the activity
 * before calling refreshProfileView. The like branch writes isLiked back into the stored
 * profileInfo, so that value and the screen stay in step.
 */
package unnamed

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import com.bumptech.glide.request.RequestOptions

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import emotion.onekm.R
import emotion.onekm.model.club.ClubInfo
import emotion.onekm.model.profile.FavoriteInfo
import emotion.onekm.model.profile.LikeInfo
import emotion.onekm.model.profile.ProfileInfo
import emotion.onekm.model.profile.ProfilePhotoInfo
import emotion.onekm.model.say.SayInfo
import emotion.onekm.ui.profile.activity.UserProfileActivity
import java.text.NumberFormat

/**
 * kind is fixed per instance; any value other than 0, 1 or 2 falls through to the like branch.
 */
class ProfileUpdateCallback(val activity: UserProfileActivity, val kind: Byte) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        // Each branch casts obj to its nullable model type, so a non-null object of the wrong type
        // throws ClassCastException.
        when (kind.toInt()) {
            0 -> {
                val mn = obj as ProfileInfo?
                if (mn != null) {
                    // Stored first because the say and club sections below read
                    // activity.profileInfo rather than mn.
                    activity.profileInfo = mn

                    // A null name leaves both text views showing their previous text.
                    mn.userName?.let {
                        activity.binding.userNameTextView.text = it
                        activity.binding.titleTextView.text = it
                    }

                    // 쪽지 보내기 가능
                    if (mn.hideChatBtn == 1) activity.binding.chatButton.alpha = 0.3f else activity.binding.chatButton.alpha = 1.0f

                    // 온라인
                    activity.binding.lastLoginTextView.isVisible = false
                    // Both last-login views are hidden up front so that at most one of them is
                    // shown below.
                    activity.binding.lastLoginBottomTextView.isVisible = false
                    // This is an exact string compare, so any other value, null included, is
                    // treated as offline and shows a last-login time instead.
                    if (mn.customTimeDiff == "Online") {
                        activity.binding.onlineView.isVisible = true
                    } else {
                        activity.binding.onlineView.isVisible = false

                        // The last-login text is shown only when a name exists, because the name's
                        // length decides which view gets it.
                        mn.userName?.let {
                            val lastLoginDate = AppUtils.formatDuration(2, mn.lastLoginDate)
                            // The formatted duration is wrapped in parentheses, e.g. "(" + text +
                            // ")".
                            val lastLoginTxt = StringUtil.concat("(", lastLoginDate, ")")

                            // A name of up to 15 characters keeps the text beside the name; 16 or
                            // more moves it to the bottom view.
                            if (it.length < 16) {
                                activity.binding.lastLoginTextView.isVisible = true
                                activity.binding.lastLoginTextView.text = lastLoginTxt
                            } else {
                                activity.binding.lastLoginBottomTextView.isVisible = true
                                activity.binding.lastLoginBottomTextView.text = lastLoginTxt
                            }
                        }
                    }

                    // 성별과 나이
                    if (mn.gender == "1") {
                        // Only the exact string "1" takes this branch; every other gender value,
                        // null included, gets the other text colour and background.
                        activity.binding.ageTextView.setTextColor(activity.getColor(R.color.color_ff8686))
                        activity.binding.genderLayout.setBackgroundResource(2131231575)
                    } else {
                        activity.binding.ageTextView.setTextColor(activity.getColor(R.color.color_6accff))
                        activity.binding.genderLayout.setBackgroundResource(2131231571)
                    }

                    // A birthday is used only when it is exactly 8 characters long. Otherwise, for
                    // example "1990", the age field is shown instead.
                    if (mn.birthday.isNullOrEmpty() || mn.birthday.length != 8) {
                        activity.binding.ageTextView.text = mn.age.let {
                            it.toString()
                        }
                    } else {
                        // The displayed number is whatever AppUtils.daysSince returns for the
                        // 8-character birthday string.
                        val includeDate = AppUtils.daysSince(mn.birthday)
                        activity.binding.ageTextView.text = includeDate.let {
                            it.toString()
                        }
                    }

                    // 고향
                    if (mn.hometown.isNullOrEmpty()) {
                        // A null or empty hometown hides both the text and its icon.
                        activity.binding.hometownTextView.isVisible = false
                        activity.binding.hometownIconView.isVisible = false
                    } else {
                        activity.binding.hometownTextView.text = mn.hometown
                        activity.binding.hometownIconView.isVisible = true
                    }

                    // 상태 메시지
                    if (mn.userStatusMsg.isNullOrEmpty()) {
                        // A null or empty status message hides the view.
                        activity.binding.statusMessageTextView.isVisible = false
                    } else {
                        activity.binding.statusMessageTextView.text = mn.userStatusMsg
                        activity.binding.statusMessageTextView.isVisible = true
                    }

                    // 자기소개와 관계
                    var isIntroYn: Boolean = false
                    // These flags record whether the intro or relationship section is shown, which
                    // picks the background colour further down.
                    var isRelationshipYn: Boolean = false
                    if (mn.userIntro.isNullOrEmpty()) {
                        activity.binding.introLayout.isVisible = false
                    } else {
                        isIntroYn = true
                        activity.binding.introTextView.text = mn.userIntro
                        activity.binding.introLayout.isVisible = true
                    }

                    // 0 means no relationship. Other values are offset by 12 before lookup, so 13
                    // passes 1 to getRelationStr.
                    if (mn.relationshipType == 0) {
                        activity.binding.relationshipLayout.isVisible = false
                    } else {
                        isRelationshipYn = true
                        val relationStr =
                            ProfileInfo.getRelationStr(activity.context.resources, mn.relationshipType - 12)
                        activity.binding.relationshipTextView.text = relationStr
                        activity.binding.relationshipLayout.isVisible = true
                    }

                    // One colour is used when either section is visible and another when neither
                    // is.
                    if (isIntroYn || isRelationshipYn) {
                        activity.binding.profileDetailLayout.setBackgroundColor(activity.context.getColor(R.color.color_19ffffff))
                    } else {
                        activity.binding.profileDetailLayout.setBackgroundColor(activity.context.getColor(R.color.color_3e2d71))
                    }

                    // 방문자 수와 좋아요 수
                    val format = NumberFormat.getInstance()
                    // todayCount is grouped by the default locale's NumberFormat, e.g. 12345
                    // becomes "12,345" in English locales, while the total and like texts are
                    // shown as received.
                    activity.binding.todayVisitCountTextView.text = format.format(mn.todayCount)
                    activity.binding.totalVisitCountTextView.text = " / " + mn.totalVisitText
                    activity.binding.likeCountTextView.text = mn.likeCountText

                    // 거리
                    activity.binding.distanceTextView.text = mn.distance
                    // Distance text that contains "km", as judged by StringSplitter.containsText,
                    // gets one colour; anything else, null included, gets photo_distance_close.
                    if (mn.distance != null && StringSplitter.containsText(mn.distance, "km", false)) {
                        activity.binding.distanceTextView.setTextColor(activity.resources.getColor(R.color.color_B2FFFFFF, null))
                    } else {
                        activity.binding.distanceTextView.setTextColor(activity.resources.getColor(R.color.photo_distance_close, null))
                    }

                    // 즐겨찾기
                    activity.updateFavorite(mn.isFavorite)
                    // 좋아요
                    activity.updateLike(mn.isLiked)

                    // Say 목록
                    val sayProfile = activity.profileInfo
                    // profileInfo was just set to mn, so this check passes here.
                    if (sayProfile != null) {
                        if (!sayProfile.sayList.isNullOrEmpty()) {
                            activity.binding.sayLayout.isVisible = true
                            activity.binding.secondSayLayout.isVisible = false
                            // Old click listeners are cleared and the second slot is hidden before
                            // rebinding, so a shorter say list does not leave a stale second item.
                            activity.binding.firstSayLayout.setOnClickListener(null)
                            activity.binding.secondSayLayout.setOnClickListener(null)
                            activity.binding.sayCountTextView.isVisible = true
                            activity.binding.sayCountLayout.isVisible = true
                            activity.binding.sayMoreLayout.isVisible = false
                            activity.binding.sayMoreTextView.isVisible = false
                            activity.binding.sayMoreImageView.isVisible = false

                            // With history hidden, the count always reads "1". The "more" views
                            // appear only when history is shown and sayCount exceeds 2.
                            if (sayProfile.hideSayHistory == "Y") {
                                activity.binding.sayCountTextView.text = "1"
                            } else {
                                activity.binding.sayCountTextView.text = sayProfile.sayCount.toString()
                                if (sayProfile.sayCount > 2) {
                                    activity.binding.sayMoreLayout.isVisible = true
                                    activity.binding.sayMoreTextView.isVisible = true
                                    activity.binding.sayMoreImageView.isVisible = true
                                }
                            }

                            // One listener is shared by both say items.
                            val orProfileSayClick = ProfileClickListener(activity, 1)
                            // At most the first two says are bound; later entries in sayList are
                            // not displayed.
                            if (sayProfile.sayList.size > 0) {
                                val info: SayInfo = sayProfile.sayList[0]
                                activity.bindSayItem(
                                    info,
                                    activity.binding.firstSayContentTextView,
                                    activity.binding.firstSayImageView,
                                    activity.binding.firstSayDateTextView,
                                    activity.binding.firstSayReplyCountTextView,
                                    activity.binding.firstSayLikeCountTextView,
                                    activity.binding.firstSayLayout,
                                    orProfileSayClick
                                )
                            }
                            if (sayProfile.sayList.size > 1) {
                                activity.binding.secondSayLayout.isVisible = true
                                val info: SayInfo = sayProfile.sayList[1]
                                activity.bindSayItem(
                                    info,
                                    activity.binding.secondSayContentTextView,
                                    activity.binding.secondSayImageView,
                                    activity.binding.secondSayDateTextView,
                                    activity.binding.secondSayReplyCountTextView,
                                    activity.binding.secondSayLikeCountTextView,
                                    activity.binding.secondSayLayout,
                                    orProfileSayClick
                                )
                            }
                        } else {
                            // An empty or null say list hides the whole say section.
                            activity.binding.sayLayout.isVisible = false
                        }
                    }

                    // 모임 리스트
                    val clubProfile = activity.profileInfo
                    if (clubProfile != null) {
                        if (!clubProfile.clublist.isNullOrEmpty()) {
                            activity.binding.clubLayout.isVisible = true

                            activity.binding.clubCountTextView.text = clubProfile.clubCount.toString()

                            // Old rows are removed first so that repeated updates do not append
                            // duplicate clubs.
                            activity.binding.clubListLayout.removeAllViews()
                            val clubSize = clubProfile.clublist.size
                            for (i in 0 until clubSize) {
                                val clubInfo: ClubInfo? = clubProfile.clublist[i]
                                // Null entries are skipped. The count label comes from clubCount,
                                // not from the list size.
                                if (clubInfo != null) {
                                    // The row is inflated without a parent, so its layout params
                                    // are set explicitly before it is added.
                                    val clubItemLayout = activity.layoutInflater.inflate(R.layout.item_user_club_list, null) as RelativeLayout
                                    val clubRippleView = clubItemLayout.findViewById<RelativeLayout>(R.id.clubRippleView)
                                    val clubImageView = clubItemLayout.findViewById<ImageView>(R.id.clubImageView)
                                    val clubNameTextView = clubItemLayout.findViewById<TextView>(R.id.clubNameTextView)
                                    val leaderImageView = clubItemLayout.findViewById<ImageView>(R.id.leaderImageView)
                                    val helperImageView = clubItemLayout.findViewById<ImageView>(R.id.helperImageView)

                                    // Only "Y" marks the row as activated.
                                    clubItemLayout.isActivated = clubInfo.isValid == "Y"

                                    if (!clubInfo.imageThumbnailUrl.isNullOrEmpty()) {
                                        // No image is requested when the URL is empty or
                                        // imageLoader is null; in both cases the inflated default
                                        // stays.
                                        activity.imageLoader?.load(clubInfo.imageThumbnailUrl)
                                            ?.apply(
                                                RequestOptions.bitmapTransform(
                                                    RoundedCornersTransform(
                                                        activity.resources.getDimensionPixelSize(R.dimen.dip_3),
                                                        RoundedCornersTransformation.CornerType.ALL
                                                    )
                                                )
                                            )
                                            ?.into(clubImageView)
                                    }

                                    if (!clubInfo.name.isNullOrEmpty()) {
                                        clubNameTextView.text = clubInfo.name
                                    }

                                    val memberType = clubInfo.memberType
                                    // "O" shows the leader badge, "A" shows the helper badge, and
                                    // any other value shows neither.
                                    if (memberType == "O") {
                                        leaderImageView.isVisible = true
                                        helperImageView.isVisible = false
                                    } else if (memberType == "A") {
                                        leaderImageView.isVisible = false
                                        helperImageView.isVisible = true
                                    } else {
                                        leaderImageView.isVisible = false
                                        helperImageView.isVisible = false
                                    }
                                    // The club id is stored on the tag of the view that receives
                                    // the click listener.
                                    clubRippleView.tag = clubInfo.id
                                    clubRippleView.setOnClickListener(ProfileClickListener(activity, 3))
                                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                                    clubItemLayout.layoutParams = LinearLayout.LayoutParams(-1, -2)
                                    activity.binding.clubListLayout.addView(clubItemLayout)
                                }
                            }
                        } else {
                            activity.binding.clubLayout.isVisible = false
                        }
                    }

                    // Called only after all sections above have been bound.
                    activity.refreshProfileView()
                }
            }
            1 -> {
                val mn = obj as ProfilePhotoInfo?
                if (mn != null) {
                    // The photo info is stored before the refresh so that refreshProfileView can
                    // use it.
                    activity.photoInfo = mn
                    activity.refreshProfileView()
                }
            }
            2 -> {
                val maybeFavoriteInfo = obj as FavoriteInfo?
                maybeFavoriteInfo?.let {
                    // The boolean is converted to the 1/0 int form that updateFavorite takes, as
                    // in branch 0.
                    val isFavorite = if (it.isFavorite) 1 else 0
                    activity.updateFavorite(isFavorite)
                }
            }
            else -> {
                val maybeLikeInfo = obj as LikeInfo?
                maybeLikeInfo?.let {
                    // Only mode exactly "like" counts as liked; anything else, null included,
                    // becomes 0. The value is written back to profileInfo, and the count text is
                    // replaced from the LikeInfo.
                    val isLike = if (it.mode == "like") 1 else 0
                    activity.profileInfo?.isLiked = isLike
                    activity.updateLike(isLike)
                    activity.binding.likeCountTextView.text = it.countText
                }
            }
        }
    }

}

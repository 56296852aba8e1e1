/*
 * Updates the profile fragment from observed values, with one instance per kind of value, selected
 * by the type byte given at construction. Type 0 takes a ProfileInfo, stores it on the fragment
 * and redraws the profile fields, the say previews and the club list from it. Type 1 takes a
 * ProfilePhotoInfo, stores it and fills the photo grid; type 2 writes a count into one text view;
 * any other type handles a Boolean attendance result. Types 0 and 1 do nothing while the fragment
 * has no activity. Clicks are routed through ProfileActionClickListener with codes 0 to 4, and
 * images are loaded through Glide bound to the fragment.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import emotion.onekm.R
import emotion.onekm.model.profile.ProfileInfo
import emotion.onekm.model.profile.ProfilePhotoInfo

import java.text.Format
import java.text.NumberFormat

// ProfileUpdateHandler2 — observer callbacks for the profile screen, chosen by type.
class ProfileUpdateHandler2(
    private val frag: MyProfileFragment, private val type: Byte
) : Function1<Any?, Any?> {
    /**
     * Each branch casts data to the nullable type it expects and returns Unit, so callers get no
     * result back from any branch.
     */
    override fun invoke(data: Any?): Any? = when (type.toInt()) {
        0 -> {
            // Profile info: binds the profile fields, the first two says and the club list.
            val profileData = data as ProfileInfo?
            if (frag.activity == null) {
                Unit
            } else {
                // Stored before anything is bound, and the say and club sections below read it
                // back from frag.profileInfo, so a null value still resets those sections instead
                // of keeping the previous ones.
                frag.profileInfo = profileData
                val binding = frag.binding
                val ivProfile = binding.profileImageView
                val tvAge = binding.ageTextView
                // With null data the text fields keep whatever they showed before; only the says
                // and clubs below are reset.
                if (profileData != null) {
                    binding.userNameTextView.setText(if (profileData.userName != null) profileData.userName else "")
                    // The age comes from calculateAge only when birthday is exactly 8 characters
                    // long; otherwise the stored age field is shown, turned into text by the
                    // string concatenation.
                    tvAge.setText(
                        "" + if (profileData.birthday != null && profileData.birthday!!.length != 0 && profileData.birthday!!.length == 8) AppUtils.calculateAge(
                            profileData.birthday
                        ) else profileData.age
                    )
                    // Hometown, status message and intro each fall back to a string resource when
                    // null or empty, and the same emptiness test picks between the real-text color
                    // and the placeholder color color_60ffffff.
                    val tvLocation = binding.hometownTextView
                    tvLocation.setText(
                        if (profileData.hometown != null && profileData.hometown!!.length != 0) profileData.hometown else frag.getString(
                            R.string.profile_location_default
                        )
                    )
                    tvLocation.setTextColor(
                        frag.requireContext().getColor(
                            if (profileData.hometown != null && profileData.hometown!!.length != 0) R.color.color_C6ffffff else R.color.color_60ffffff
                        )
                    )
                    val tvStatus = binding.statusMessageTextView
                    tvStatus.setText(
                        if (profileData.userStatusMsg != null && profileData.userStatusMsg!!
                                .length != 0
                        ) profileData.userStatusMsg else frag.getString(R.string.profile_status_message)
                    )
                    tvStatus.setTextColor(
                        frag.requireContext().getColor(
                            if (profileData.userStatusMsg != null && profileData.userStatusMsg!!
                                    .length != 0
                            ) R.color.color_f2ffffff else R.color.color_60ffffff
                        )
                    )
                    val tvIntro = binding.introTextView
                    tvIntro.setText(
                        if (profileData.userIntro != null && profileData.userIntro!!
                                .length != 0
                        ) profileData.userIntro else frag.getString(R.string.common_input_hint)
                    )
                    tvIntro.setTextColor(
                        frag.requireContext().getColor(
                            if (profileData.userIntro != null && profileData.userIntro!!
                                    .length != 0
                            ) R.color.color_ccffffff else R.color.color_60ffffff
                        )
                    )
                    val tvRelationship = binding.relationshipTextView
                    // Zero is passed to getRelationStr unchanged and picks the placeholder color;
                    // any other value is shifted down by 12 first, so a relationshipType of 13
                    // looks up 1.
                    val noRelationship = profileData.relationshipType == 0
                    tvRelationship.setText(
                        ProfileInfo.getRelationStr(
                            tvRelationship.getResources(), if (noRelationship) profileData.relationshipType else profileData.relationshipType - 12
                        )
                    )
                    tvRelationship.setTextColor(
                        frag.requireContext().getColor(if (noRelationship) R.color.color_60ffffff else R.color.color_ccffffff)
                    )
                    // getInstance() formats with the default locale's grouping, so in a US locale
                    // a todayCount of 12345 shows as 12,345; the totals arrive as ready text and
                    // only get the " / " prefix.
                    val numberFormat: Format = NumberFormat.getInstance()
                    binding.todayVisitCountTextView.setText(numberFormat.format(profileData.todayCount))
                    binding.totalVisitTextView.setText(" / " + profileData.totalVisitText)
                    binding.todayLikeCountTextView.setText(numberFormat.format(profileData.likeCountToday))
                    binding.totalLikeTextView.setText(" / " + profileData.likeCountText)
                    binding.todayFavoriteCountTextView.setText(numberFormat.format(profileData.favoriteCountToday))
                    binding.totalFavoriteTextView.setText(" / " + profileData.favoriteCountText)
                    // Only the exact string "1" selects the first age color and background; any
                    // other value, null included, takes the second pair.
                    if (profileData.gender == "1") {
                        tvAge.setTextColor(frag.requireContext().getColor(R.color.color_ff8686))
                        ivProfile.setBackgroundResource(2131231575)
                    } else {
                        tvAge.setTextColor(frag.requireContext().getColor(R.color.color_6accff))
                        ivProfile.setBackgroundResource(2131231571)
                    }
                }

                // Says: everything hidden first, then the first two entries are shown.
                val sayMoreView = binding.sayMoreView
                val sayMoreTextView = binding.sayMoreTextView
                val sayHeaderLayout = binding.sayHeaderLayout
                val sayIconImageView = binding.sayIconImageView
                val sayCountTextView = binding.sayCountTextView
                val sayEmptyView = binding.sayEmptyView
                val secondSayLayout = binding.secondSayLayout
                val firstSayLayout = binding.firstSayLayout
                // Hiding every say view first means a list that shrank since the last update, or
                // became null, leaves no stale previews; with a null list the empty view stays
                // visible but gets no click listener.
                for (view in listOf(
                    sayCountTextView, sayIconImageView, sayHeaderLayout, sayMoreTextView, sayMoreView, firstSayLayout, secondSayLayout
                )) {
                    view.setVisibility(View.GONE)
                }
                sayEmptyView.setVisibility(View.VISIBLE)
                firstSayLayout.setOnClickListener(null)
                secondSayLayout.setOnClickListener(null)
                val sayList = frag.profileInfo?.sayList
                if (sayList != null) {
                    // An empty list gives the empty view click code 1; a non-empty one hides the
                    // empty view and shows the header, icon, count and more link.
                    if (sayList.isEmpty()) {
                        sayEmptyView.setOnClickListener(ProfileActionClickListener(frag, 1))
                    } else {
                        for (view in listOf(sayHeaderLayout, sayMoreTextView, sayMoreView, sayCountTextView, sayIconImageView)) {
                            view.setVisibility(View.VISIBLE)
                        }
                        sayEmptyView.setVisibility(View.GONE)
                        sayCountTextView.setText(frag.profileInfo?.sayCount.toString())
                        // One listener instance serves both previews, each layout carrying its own
                        // sayId in its tag.
                        val sayClickListener = ProfileActionClickListener(frag, 2)
                        val sayOptions = RequestOptions.bitmapTransform(
                            RoundedCorners(frag.getResources().getDimensionPixelSize(R.dimen.dip_3))
                        )
                        // getOrNull keeps short lists in range: with a single say only the first
                        // layout becomes visible, and entries past the second are never shown
                        // here.
                        val firstSay = sayList.getOrNull(0)
                        if (firstSay != null) {
                            firstSayLayout.setVisibility(View.VISIBLE)
                            binding.firstSayMessageTextView.setText(firstSay.message)
                            // Media says show a fixed icon, others their small photo.
                            val firstImage: Any? = if (firstSay.mediaUrl != null && firstSay.mediaUrl!!.length != 0) {
                                // mediaCategory "SI" selects one of two fixed drawables, so the
                                // value handed to Glide is either a resource id or the small photo
                                // path.
                                if (firstSay.mediaCategory == "SI") 2131232045 else 2131232046
                            } else firstSay.photoSmallPath
                            Glide.with(frag).load(firstImage).apply(sayOptions).into(binding.firstSayImageView)
                            binding.firstSayLikeTextView.setText(firstSay.like.toString())
                            binding.firstSayCommentTextView.setText(firstSay.commentCount.toString())
                            binding.firstSayDateTextView.setText(AppUtils.formatDate(1, firstSay.registDate))
                            firstSayLayout.setTag(firstSay.sayId)
                            firstSayLayout.setOnClickListener(sayClickListener)
                        }
                        val secondSay = sayList.getOrNull(1)
                        if (secondSay != null) {
                            secondSayLayout.setVisibility(View.VISIBLE)
                            binding.secondSayMessageTextView.setText(secondSay.message)
                            val secondImage: Any? = if (secondSay.mediaUrl != null && secondSay.mediaUrl!!.length != 0) {
                                if (secondSay.mediaCategory == "SI") 2131232045 else 2131232046
                            } else secondSay.photoSmallPath
                            Glide.with(frag).load(secondImage).apply(sayOptions).into(binding.secondSayImageView)
                            binding.secondSayLikeTextView.setText(secondSay.like.toString())
                            binding.secondSayCommentTextView.setText(secondSay.commentCount.toString())
                            binding.secondSayDateTextView.setText(AppUtils.formatDate(1, secondSay.registDate))
                            secondSayLayout.setTag(secondSay.sayId)
                            secondSayLayout.setOnClickListener(sayClickListener)
                        }
                    }
                }

                // Clubs: one inflated row per club, or the section hidden.
                val clubListLayout = binding.clubListLayout
                val clubSection = binding.clubSection
                val clubList = frag.profileInfo?.clublist
                // A null or empty list hides the whole section without clearing clubListLayout, so
                // its old rows stay inside the hidden section.
                if (clubList != null && !clubList.isEmpty()) {
                    clubSection.setVisibility(View.VISIBLE)
                    binding.clubCountTextView.setText(frag.profileInfo?.clubCount.toString())
                    // Rows are rebuilt from scratch on each update; without this clear, repeated
                    // updates would append duplicate rows.
                    clubListLayout.removeAllViews()
                    val clubOptions = RequestOptions.bitmapTransform(
                        RoundedCorners(frag.getResources().getDimensionPixelSize(R.dimen.dip_3))
                    )
                    for (club in clubList) {
                        // Inflated with a null parent, so the root's own layout parameters are not
                        // applied; the MATCH_PARENT width and WRAP_CONTENT height passed to
                        // addView supply them instead.
                        val itemView = frag.getLayoutInflater().inflate(R.layout.item_user_club_list, null) as RelativeLayout
                        val rippleView = itemView.findViewById<RelativeLayout>(R.id.clubRippleView)
                        // Only isValid "Y" marks the row activated; any other value, null
                        // included, leaves it not activated.
                        itemView.setActivated(club.isValid == "Y")
                        // Without a thumbnail URL the image view keeps whatever the inflated
                        // layout provides.
                        if (club.imageThumbnailUrl != null && club.imageThumbnailUrl!!.length != 0) {
                            Glide.with(frag).load(club.imageThumbnailUrl).apply(clubOptions)
                                .into(itemView.findViewById<ImageView>(R.id.clubImageView))
                        }
                        itemView.findViewById<TextView>(R.id.clubNameTextView).setText(club.name ?: "")
                        // memberType "O" shows the leader icon and "A" the helper icon; any other
                        // value shows neither.
                        itemView.findViewById<ImageView>(R.id.leaderImageView)
                            .setVisibility(if (club.memberType == "O") View.VISIBLE else View.GONE)
                        itemView.findViewById<ImageView>(R.id.helperImageView)
                            .setVisibility(if (club.memberType == "A") View.VISIBLE else View.GONE)
                        // The click goes on the ripple view rather than the row, and the club id
                        // travels in that view's tag.
                        rippleView.setTag(club.id)
                        rippleView.setOnClickListener(ProfileActionClickListener(frag, 0))
                        clubListLayout.addView(
                            itemView,
                            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        )
                    }
                } else {
                    clubSection.setVisibility(View.GONE)
                }
                Unit
            }
        }

        1 -> {
            // Profile photos: fills the eight photo slots.
            val res = data as ProfilePhotoInfo?
            if (frag.activity != null) {
                frag.profilePhotoInfo = res
                val binding = frag.binding
                val photoUrls = res?.mArraySmallPhotoUrl
                // A null info or a null URL list leaves the whole grid as it was, though the info
                // is still stored on the fragment.
                if (photoUrls != null) {
                    val rlPhotos = listOf(
                        binding.photoLayout1, binding.photoLayout2, binding.photoLayout3, binding.photoLayout4,
                        binding.photoLayout5, binding.photoLayout6, binding.photoLayout7, binding.photoLayout8
                    )
                    val ivPhotos = listOf(
                        binding.photoImageView1, binding.photoImageView2, binding.photoImageView3, binding.photoImageView4,
                        binding.photoImageView5, binding.photoImageView6, binding.photoImageView7, binding.photoImageView8
                    )
                    // Each slot falls into one of three cases by the list size: with 3 URLs, slots
                    // 0 to 2 show photos and take code 3, slot 3 shows the fixed add image and
                    // takes code 4, and slots 4 to 7 show the default image with no listener. With
                    // 8 or more URLs every slot shows a photo and later URLs are ignored.
                    for (i in 0..7) {
                        (rlPhotos.get(i) as RelativeLayout).setOnClickListener(null)
                        if (photoUrls.size > i) {
                            (rlPhotos.get(i) as RelativeLayout).setTag(i)
                            (rlPhotos.get(i) as RelativeLayout).setOnClickListener(ProfileActionClickListener(frag, 3))
                            Glide.with(frag).load(photoUrls.get(i)).into(ivPhotos.get(i) as ImageView)
                            // Slot 0's URL is loaded a second time into the main photo view.
                            if (i == 0) {
                                Glide.with(frag).load(photoUrls.get(i)).into(binding.mainPhotoImageView)
                            }
                        } else if (photoUrls.size == i) {
                            (rlPhotos.get(i) as RelativeLayout).setTag(i)
                            (rlPhotos.get(i) as RelativeLayout).setOnClickListener(ProfileActionClickListener(frag, 4))
                            (ivPhotos.get(i) as ImageView).setImageResource(2131231684)
                        } else {
                            // The default image follows the gender in the stored login info, where
                            // 1 selects the woman image and anything else the man image.
                            val isFemale = AppPrefs.getLoginInfo(frag.activity).gender == 1
                            (ivPhotos.get(i) as ImageView).setImageResource(if (isFemale) R.drawable.img_default_my_woman else R.drawable.img_default_my_man)
                        }
                    }
                    // The extra-photos view appears only with 4 or more URLs.
                    binding.morePhotosView.setVisibility(if (photoUrls.size > 3) View.VISIBLE else View.GONE)
                }
            }
            Unit
        }

        // Int?.toString() yields the text null for a null count, and unlike types 0 and 1 this
        // branch does not check for an activity.
        2 -> {
            // Shows the received count.
            val count = data as Int?
            frag.binding.counterTextView.setText(count.toString())
            Unit
        }

        else -> {
            // Attendance result: on success marks attendance and shows a dialog, otherwise a toast.
            val attendance = data as Boolean?
            runCatching {
                // The loading indicator is hidden before the result is checked, so it goes away on
                // both outcomes; a null result throws at the !! and runCatching absorbs it,
                // leaving no dialog or toast.
                frag.hideLoading()
                if (attendance!!) {
                    val info = AppPrefs.getLoginInfo(frag.activity)
                    // Attendance is marked and persisted before the login view is refreshed; if
                    // requireActivity then throws because the fragment is detached, runCatching
                    // ends the branch with the flag already saved and no dialog.
                    info.isAttendance = true
                    info.saveInfo(frag.activity)
                    frag.updateLoginView()
                    val activity = frag.requireActivity()
                    val callback = DialogCallback(frag, 21)
                    // The callback is set before show(), wiring the dialog to DialogCallback code
                    // 21 on this fragment.
                    val dialog = MultiModeDialog(activity, R.style.CustomDialogTheme)
                    dialog.callback = callback
                    dialog.show()
                } else {
                    Toast.makeText(frag.activity, R.string.id_20210906002, Toast.LENGTH_SHORT).show()
                }
            }
            Unit
        }
    }
}

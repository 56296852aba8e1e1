/*
 * Shows the signed-in user's own profile screen, with shortcuts to editing, points, events,
 * visitors, likes, favorites, settings, notices, FAQ and the user's says list. Profile, photo and
 * point data are requested through ProfileApiManager and handed to MyProfileViewModel, whose
 * LiveData observers cache the values in this fragment and write them into the bound views.
 * Reloads happen when the view is created, when a child activity returns RESULT_OK, and when
 * AnalyticsTracker2 reports a photo, point or profile change to the listener registered in
 * onCreateView and unregistered in onDestroyView. A PhotoPicker built in onViewCreated receives
 * the forwarded activity and permission results, and its picked file is verified before
 * ProfilePhotoEditActivity opens.
 */
package unnamed

import emotion.onekm.utils.AnalyticsManager
import emotion.onekm.ui.profile.activity.ProfileLikeListActivity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.quavotor.onekm.OnekmApiListener
import com.talralin.ads.RewardedAd
import emotion.onekm.R
import emotion.onekm.databinding.FragmentMyProfileBinding
import emotion.onekm.model.profile.ProfileApiManager
import emotion.onekm.model.profile.ProfileInfo
import emotion.onekm.model.profile.ProfilePhotoInfo
import emotion.onekm.ui.common.CommonWebViewActivity
import emotion.onekm.ui.pay.BuyPointsActivity
import emotion.onekm.ui.profile.activity.ProfileEditActivity
import emotion.onekm.ui.profile.activity.ProfileFavoriteListActivity
import emotion.onekm.ui.say.activity.UserSayListActivity
import emotion.onekm.ui.setting.activity.SettingMainListActivity

class MyProfileFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so updateLoginView and the display methods must only run after it,
     * as onViewCreated and the view-lifecycle observers ensure.
     */
    lateinit var binding: FragmentMyProfileBinding

    /**
     * Last values pushed by the view model; they are only written from the display methods below.
     */
    var profileInfo: ProfileInfo? = null
    var profilePhotoInfo: ProfilePhotoInfo? = null
    var pointCount: Int = 0
    val viewModel: MyProfileViewModel by viewModels()

    /**
     * Destroyed and set back to null in onDestroyView, so each new view starts without an ad.
     */
    var rewardedAd: RewardedAd? = null

    /**
     * Receives app-wide change events for as long as the current view exists and maps each to the
     * reload it needs; other event names are ignored.
     */
    val eventListener = object : AnalyticsTracker2.EventListener {
        override fun onEvent(iEventName: String, stringEventParam: String) {
            // Once detached there is no activity to load login info or call the API with, so the
            // event is dropped.
            if (isDetached) {
                return
            }

            when (iEventName) {
                // A photo change can also alter the profile thumbnail, so both the profile and the
                // photo list are reloaded.
                AnalyticsTracker2.ADD_PHOTO_CHANGE -> {
                    loadProfileInfo()

                    val userId = AppPrefs.loadLoginInfo(activity).userId
                    userId?.let {
                        ProfileApiManager.loadPhotoInfo(activity, userId, ResultDispatcherOtherVersion(viewModel, 23))
                    }
                }
                AnalyticsTracker2.POINT_CHANGE -> {
                    loadPointInfo()
                }
                AnalyticsTracker2.PROFILE_CHANGE -> {
                    loadProfileInfo()
                }
            }
        }
    }

    var imagePicker : PhotoPicker? = null

    /**
     * Every result goes to the picker first, whatever its code, so it also sees cancellations;
     * only RESULT_OK results then refresh data, chosen by the request code used when the activity
     * was started.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        imagePicker?.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    // Started by the edit button, so returning from ProfileEditActivity with
                    // RESULT_OK reloads the profile.
                    10005 -> {
                        loadProfileInfo()
                    }
                    // Same refresh as the ADD_PHOTO_CHANGE event: profile plus photo list.
                    10003 -> {
                        loadProfileInfo()
                        val userId = AppPrefs.loadLoginInfo(activity).userId
                        userId?.let {
                            ProfileApiManager.loadPhotoInfo(activity, userId, ResultDispatcherOtherVersion(viewModel, 23))
                        }
                    }
                    // Both BuyPointsActivity and SettingMainListActivity are started with 10004,
                    // so returning OK from either reloads the point count.
                    10004 -> {
                        loadPointInfo()
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_my_profile, container, false)
        binding = FragmentMyProfileBinding.bind(rootView)

        // One listener serves every shortcut and dispatches by view id; an id that no branch
        // matches does nothing.
        val buttonClickListener = View.OnClickListener { v ->
            when(v.id) {
                R.id.editRippleView -> {
                    startActivityForResult(Intent(activity, ProfileEditActivity::class.java), 10005)
                    AnalyticsManager.logEvent(context, "Myprofile", "Profileedit", null, null)
                }
                R.id.pointRippleView -> {
                    startActivityForResult(Intent(activity, BuyPointsActivity::class.java), 10004)
                    AnalyticsManager.logEvent(context, "Myprofile", "Pointcharge", null, null)
                }
                R.id.eventRippleView -> {
                    val cls : Class<*>
                    val param : String
                    // Users who have already attended go straight to EventActivity, everyone else
                    // to AttendanceActivity; the label chosen here is what openEventActivity logs.
                    if (AppPrefs.loadLoginInfo(activity).isAttendance) {
                        cls = EventActivity::class.java
                        param = "Event"
                    } else {
                        cls = AttendanceActivity::class.java
                        param = "Attendance"
                    }

                    openEventActivity(cls, param)
                }
                R.id.giftRippleView -> {
                    startActivity(Intent(activity, GiftActivity::class.java))
                    AnalyticsManager.logEvent(context, "Myprofile", "Inevent", "Gift", null)
                }
                R.id.visitorRippleView -> {
                    startActivity(Intent(activity, VisitorActivity::class.java))
                }
                R.id.likeRippleView -> {
                    startActivity(Intent(activity, ProfileLikeListActivity::class.java))
                }
                R.id.favoriteRippleView -> {
                    startActivity(Intent(activity, ProfileFavoriteListActivity::class.java))
                }
                R.id.settingRippleView -> {
                    startActivityForResult(Intent(activity, SettingMainListActivity::class.java), 10004)
                    AnalyticsManager.logEvent(context, "Myprofile", "Setting", null, null)
                }
                R.id.noticeRippleView -> {
                    openWebView("notice")
                }
                R.id.faqRippleView -> {
                    openWebView("faq")
                }
                R.id.sayListRippleView -> {
                    startActivity(Intent(activity, UserSayListActivity::class.java))
                    AnalyticsManager.logEvent(context, "Myprofile", "Saylist", null, null)
                }
            }
        }

        // Only views in this list get the listener, so a new shortcut needs both an entry here and
        // a branch above.
        listOf(
            binding.editRippleView,
            binding.visitorRippleView,
            binding.likeRippleView,
            binding.favoriteRippleView,
            binding.pointRippleView,
            binding.sayListRippleView,
            binding.giftRippleView,
            binding.eventRippleView,
            binding.noticeRippleView,
            binding.faqRippleView,
            binding.settingRippleView
        ).forEach {
            it.setOnClickListener(buttonClickListener)
        }

        // Observers are tied to viewLifecycleOwner, so they stop with the view and are added again
        // for each new view, never touching a destroyed binding.
        viewModel.profileLiveData.observe(viewLifecycleOwner, Observer { info ->
            updateProfileDisplay(info)
        })

        viewModel.pointLiveData.observe(viewLifecycleOwner, Observer { info ->
            updatePointDisplay(info)
        })

        viewModel.photoLiveData.observe(viewLifecycleOwner, Observer { info ->
            updatePhotoDisplay(info)
        })

        viewModel.rewardLiveData.observe(viewLifecycleOwner, Observer { })

        // Paired with the unregister in onDestroyView; registering per view keeps exactly one
        // registration while a view exists.
        AnalyticsTracker2.register(eventListener)

        AnalyticsManager.logEvent(context, "Screen", "Main", "My", null)

        return rootView
    }

    /**
     * Relaunches the action the picker asked permission for: 1107 opens the gallery picker, 1106
     * the camera.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when(requestCode) {
            1107 -> imagePicker?.launchPicker()
            1106 -> imagePicker?.launchCamera(activity)
            else -> {
                // NOP
            }
        }
    }

    /**
     * The ad and the tracker listener are released before super so nothing outlives the view it
     * refers to.
     */
    override fun onDestroyView() {
        rewardedAd?.destroy()
        rewardedAd = null

        AnalyticsTracker2.unregister(eventListener)

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Logged on every resume, so returning from any child activity counts as another view of
        // this screen.
        logEvent(null, "main_tap_my_view")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Rebuilt for each new view so its callback refers to the current fragment state.
        imagePicker = PhotoPicker()
                .setFragment(this)
                .setCallback(object : PhotoPicker.Callback {
                    override fun onPhotoPick(files: Array<String>?, isCamera: Boolean) {
                        // An empty or null selection shows an error toast; otherwise only the
                        // first path is checked and used.
                        if (files != null && 0 < files.size) {
                            if (isCamera) {
                                AnalyticsTracker2.track(AnalyticsTracker2.TAKEN_PHOTO)
                            } else {
                                AnalyticsTracker2.track(AnalyticsTracker2.PICK_PHOTO)
                            }

                            // On success the verified path opens the photo editor in a mode whose
                            // name says the photo can't be deleted; on failure an alert offers to
                            // pick another photo and the retry is tracked as camera or gallery.
                            ProfileApiManager.checkVerifyContent(activity, files[0], files[0], object: PhotoVerifyView.OnPhotoVerifyListener {
                                override fun onVerifyFinish(isValid: Boolean, picked: String?, isCameraPhoto: Boolean) {
                                    if (isValid && picked != null) {
                                        if (isCameraPhoto) {
                                            AnalyticsTracker2.track(AnalyticsTracker2.SELFIE_PHOTO)
                                        } else {
                                            AnalyticsTracker2.track(AnalyticsTracker2.UPLOAD)
                                        }
                                        ProfilePhotoEditActivity.show(activity, picked, ProfilePhotoEditActivity.TYPE_PROFILE_NO_DELETABLE)
                                    } else {
                                        presentAlertDialog(null, getString(R.string.id_photo_do_not_verify_str), MODE_VERTICAL_BUTTON, getString(R.string.id_got_it), getString(R.string.id_photo_select_other))
                                        if (isCameraPhoto) {
                                            AnalyticsTracker2.track(AnalyticsTracker2.RE_TAKE_PHOTO)
                                        } else {
                                            AnalyticsTracker2.track(AnalyticsTracker2.RE_SELECT)
                                        }
                                    }
                                    // Hides the loading dialog shown below, on both outcomes.
                                    RotateLoadingDialog.showLoading(activity, false)
                                }
                            })

                            RotateLoadingDialog.showLoading(activity)

                            SelectorView.commitPopup(activity, isCamera, ConstPermission.TYPE_PROFILE)
                        } else {
                            showErrorToastMessage()
                        }
                    }
                })
                .setLabel("profile")

        // Initial load order: profile, photo list, points, then the attendance views, which read
        // only stored login info.
        loadProfileInfo()

        val userId = AppPrefs.loadLoginInfo(activity).userId
        userId?.let {
            ProfileApiManager.loadPhotoInfo(activity, userId, ResultDispatcherOtherVersion(viewModel, 23))
        }

        loadPointInfo()

        updateLoginView()
    }

    /**
     * Nothing changes when logged out, so the event views keep their layout defaults; when logged
     * in, isAttendance switches the new-icon, text, background and leading icon together.
     */
    fun updateLoginView() {
        val loginInfo = AppPrefs.loadLoginInfo(activity)
        if (loginInfo.isLogin) {
            binding.eventNewIconView.visibility = if(loginInfo.isAttendance) View.GONE else View.VISIBLE
            binding.eventSubTextView.setText(if(loginInfo.isAttendance) R.string.id_20210825024 else R.string.id_20210825023)
            binding.eventSubTextView.setBackgroundResource(if(loginInfo.isAttendance) R.drawable.rectangle_8r_e9e9eb_bg else R.drawable.rectangle_8r_a36afa_bg)
            // A resource id of 0 clears the left drawable, so attended users see no icon.
            binding.eventSubTextView.setCompoundDrawablesWithIntrinsicBounds((if(loginInfo.isAttendance) 0 else R.drawable.icon_chat_yellow), 0, 0, 0)
        }
    }

    /**
     * Without a stored userId no request is made; failures are ignored, so the screen keeps its
     * previous values.
     */
    fun loadProfileInfo() {
        val userId = AppPrefs.loadLoginInfo(activity).userId
        userId?.let {
            ProfileApiManager.loadProfileInfo(activity, userId, object : OnekmApiListener<Any?> {
                override fun onSuccess(result: Any?) = viewModel.updateProfile(result as ProfileInfo?)
                override fun onFailure(code: Int, msg: String?) {}
            })
        }
    }

    fun loadPointInfo() {
        val userId = AppPrefs.loadLoginInfo(activity).userId
        userId?.let {
            ProfileApiManager.loadPointInfo(activity, userId, object : OnekmApiListener<Any?> {
                // The API result is cast straight to Int before it reaches the view model.
                override fun onSuccess(result: Any?) = viewModel.updatePoint(result as Int)
                override fun onFailure(code: Int, msg: String?) {}
            })
        }
    }

    /**
     * Joins the cached large photo URLs with "||", e.g. ["a.jpg", "b.jpg"] becomes "a.jpg||b.jpg";
     * a missing photo info or URL list sends an empty string.
     */
    fun updateProfilePhotos() {
        val photoUrls = profilePhotoInfo?.let {
            it.mArrayLargePhotoUrl?.joinToString("||")
        } ?: ""

        AppPrefs.loadLoginInfo(activity).userId?.let {
            ProfileApiManager.updatePhotoInfo(activity, it, photoUrls, ResultDispatcherOtherVersion(viewModel, 23))
        }
    }

    /**
     * Caches the count and shows it with a plus sign and P suffix, e.g. 120 becomes "+ 120P".
     */
    private fun updatePointDisplay(pointCount: Int) {
        this.pointCount = pointCount
        binding.moreTextView.text = "+ ${pointCount}P"
    }

    /**
     * Caches the info, then copies each field into its view; the counters are shown as plain
     * numbers.
     */
    private fun updateProfileDisplay(profileInfo: ProfileInfo) {
        this.profileInfo = profileInfo
        profileInfo.run {
            binding.mainCircleImageView.loadThumbnailUrl(profileInfo.smallImagePath, profileInfo.gender)
            binding.nicknameTextView.text = profileInfo.userName
            binding.ageTextView.text = "${profileInfo.age}세"
            binding.genderView.setBackgroundResource(profileInfo.genderIconResId)
            binding.statusTextView.text = profileInfo.userStatusMsg
            binding.locationTextView.text = "${profileInfo.distance} 거리"
            binding.introTextView.text = profileInfo.userIntro
            binding.totalVisitorTextView.text = "${profileInfo.totalCount}"
            binding.totalLikeTextView.text = "${profileInfo.likeCount}"
            binding.totalFavoriteTextView.text = "${profileInfo.favoriteCount}"
            binding.sayCountTextView.text = "${profileInfo.sayCount}"
        }
    }

    /**
     * Only caches the photo info; updateProfilePhotos reads it when sending the photo list back.
     */
    private fun updatePhotoDisplay(profilePhotoInfo: ProfilePhotoInfo) {
        this.profilePhotoInfo = profilePhotoInfo
    }

    /**
     * Opens the given activity with a slide-in transition and logs the label under the Inevent
     * action.
     */
    fun openEventActivity(cls : Class<*>, param : String) {
        startActivity(Intent(activity, cls))
        activity?.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop)
        AnalyticsManager.logEvent(context, "Myprofile", "Inevent", param, null)
    }

    /**
     * The "class_name" extra tells the web view which page to show; any value other than "notice"
     * is logged as FAQ.
     */
    fun openWebView(param: String) {
        val intent = Intent(activity, CommonWebViewActivity::class.java)
        intent.putExtra("class_name", param)
        startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop)
        AnalyticsManager.logEvent(context, "Myprofile", "Inevent", if (param == "notice") "Notice" else "FAQ", null)
    }
}

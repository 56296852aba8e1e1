/*
 * Feeds a RecyclerView through HeaderRecyclerViewAdapter for two kinds of list, chosen by the type
 * byte: kind 0 reads an InviteListFragment's inviteList of PhotoInfo rows, and any kind other than
 * 0 or 1 reads a UserSayListEditActivity's listInfo.list of SayInfo rows. Every override that
 * switches on type throws IllegalArgumentException for kind 1. data is cast to the class that
 * matches type on each call, so a mismatched pair fails with ClassCastException at the first
 * count, create or bind. Apart from data and type the adapter holds no state: selection lives in
 * the host's selectedClubs or items, and taps reach the host's listeners through view tags.
 * useHeader reports true for both kinds, and useFooter reports false.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.malinskiy.superrecyclerview.SuperRecyclerView
import emotion.onekm.R
import emotion.onekm.model.photo.PhotoApiManager
import emotion.onekm.model.photo.PhotoInfo
import emotion.onekm.model.say.SayInfo
import emotion.onekm.ui.photo.ScrollPageView
import emotion.onekm.ui.say.activity.UserSayListEditActivity
import emotion.onekm.ui.widget.SquareImageView
import emotion.onekm.utils.ui.HeaderRecyclerViewAdapter
import java.util.Objects

/**
 * Adapter shared by the invite list, the photo list and the say edit list; [type] selects which one [data] is.
 * The photo list (kind 1) is the other version's PhotoListFragment (package unnamed); its branches stand in
 * PhotoListAdapterOtherVersion.kt, out of the build.
 */
class PhotoListAdapter(val data: Any, val type: Byte) :
	HeaderRecyclerViewAdapter() {
   /**
    * Counts only the data rows, without header or footer; the invite count comes straight from
    * inviteList, so a null list there would throw rather than give 0.
    */
   override fun getBasicItemCount(): Int {
      return when (type) {
         CATEGORY_INVITE -> {
            (data as InviteListFragment).inviteList.size
         }
         CATEGORY_PHOTO -> throw IllegalArgumentException("PhotoListAdapter kind $type belongs to the other version of the main tabs, kept in PhotoListAdapterOtherVersion.kt, out of the build")
         else -> {
            val fragment = (data as UserSayListEditActivity)

            // A missing listInfo, a missing list or an empty list all count as 0 rows, so an
            // activity that has not loaded yet shows an empty list instead of failing.
            if (fragment.listInfo == null ||
               fragment.listInfo.list == null || fragment.listInfo.list.size == 0) 0 else fragment.listInfo.list.size
         }
      }
   }

   /**
    * Each kind has its own view type, 0 for invite rows and 1 for say rows, so a holder built for
    * one layout is never handed a row of the other.
    */
   override fun getBasicItemType(position: Int): Int {
      return when (type) {
         CATEGORY_INVITE -> {
            0
         }
         CATEGORY_PHOTO -> throw IllegalArgumentException("PhotoListAdapter kind $type belongs to the other version of the main tabs, kept in PhotoListAdapterOtherVersion.kt, out of the build")
         else -> {
            1
         }
      }
   }

   private fun onItemRecycled(holder: RecyclerView.ViewHolder) {

   }

   private fun onItemSelected(holder: RecyclerView.ViewHolder) {

   }

   private fun onItemAttached(holder: RecyclerView.ViewHolder) {

   }

   private fun onItemDetached(holder: RecyclerView.ViewHolder) {

   }

   override fun useHeader(): Boolean {
      return when (type) {
         CATEGORY_INVITE -> {
            true
         }
         CATEGORY_PHOTO -> throw IllegalArgumentException("PhotoListAdapter kind $type belongs to the other version of the main tabs, kept in PhotoListAdapterOtherVersion.kt, out of the build")
         else -> {
            true
         }
      }
   }

   /**
    * Looks up every child view once, when the holder is made, and keeps it in a holder field, so
    * binding a recycled row only sets values and never searches the layout again.
    */
   override fun onCreateBasicItemViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
      when (type) {
         CATEGORY_INVITE -> {
            val view = LayoutInflater.from(group.context).inflate(R.layout.item_invite_list, group, false)
            val holder = InviteViewHolder(view)
            holder.rippleView = view.findViewById(R.id.inviteListRippleView)
            holder.checkImage = view.findViewById(R.id.checkImageView)
            holder.firstPhoto = view.findViewById(R.id.firstPhotoImageView)
            holder.genderImage = view.findViewById(R.id.genderImageView)
            holder.nameText = view.findViewById(R.id.nameTextView)
            holder.ageText = view.findViewById(R.id.ageTextView)
            holder.distanceText = view.findViewById(R.id.distanceTextView)
            holder.onlineImage = view.findViewById(R.id.onlineImageView)
            holder.onlineText = view.findViewById(R.id.onlineTextView)
            holder.hourText = view.findViewById(R.id.hourTextView)

            return holder
         }
         CATEGORY_PHOTO -> throw IllegalArgumentException("PhotoListAdapter kind $type belongs to the other version of the main tabs, kept in PhotoListAdapterOtherVersion.kt, out of the build")
         else -> {
            val fragment = (data as UserSayListEditActivity)
            // The say rows inflate from the activity's currentActivity, whereas the invite rows
            // take their context from the parent group.
            val view = LayoutInflater.from(fragment.currentActivity)
               .inflate(R.layout.say_list_edit_row, group, false)

            val holder = SayViewHolder2(view)
            holder.sayListLayout = view.findViewById(R.id.sayListLayout)
            holder.checkButton = view.findViewById<ImageButton>(R.id.checkButton)
            val userPhotoLayout = view.findViewById<RelativeLayout>(R.id.userPhotoLayout)
            holder.userPhotoImage = view.findViewById(R.id.userPhotoImageView)
            holder.messageText = view.findViewById(R.id.messageTextView)
            holder.nameText = view.findViewById(R.id.nameTextView)
            holder.timeText = view.findViewById(R.id.timeTextView)
            holder.commentCountText = view.findViewById(R.id.commentCountTextView)
            holder.likeText = view.findViewById(R.id.likeTextView)
            holder.photoLayout = view.findViewById(R.id.photoLayout)
            holder.photoImage = view.findViewById(R.id.photoImageView)
            holder.photoCountText = view.findViewById(R.id.photoCountTextView)
            holder.iconPhotoImage = view.findViewById(R.id.iconPhotoImageView)
            holder.coverLayout = view.findViewById(R.id.coverLayout)
            holder.cover1Layout = view.findViewById(R.id.cover1Layout)

            return holder
         }
      }

   }

   /**
    * Both kinds return a bare View with height 0, so this footer holder takes up no space wherever
    * it is placed.
    */
   override fun onCreateFooterViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      when (type) {
         CATEGORY_INVITE -> {
            val context = (data as InviteListFragment).context
            val view = View(context)
            view.layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
            return RowViewHolder(view)
         }
         CATEGORY_PHOTO -> throw IllegalArgumentException("PhotoListAdapter kind $type belongs to the other version of the main tabs, kept in PhotoListAdapterOtherVersion.kt, out of the build")
         else -> {
            val fragment = (data as UserSayListEditActivity)
            val view = View(fragment.currentActivity)
            view.layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
            return RowViewHolder(view)
         }
      }
   }

   override fun onCreateHeaderViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
      // A local named type hides the property of the same name inside this method, which is why
      // the switch reads this.type; the local is then reused to hold the layout id.
      val header = R.layout.header_photo_list
      var type = 0
      when (this.type) {
         CATEGORY_INVITE -> {
            // The invite header is header_photo_list and the say header is header_photo_margin;
            // neither is filled in later, since onBindHeaderView does nothing.
            val view = LayoutInflater.from(group.context).inflate(R.layout.header_photo_list, group, false)
            return RowViewHolder(view)
         }
         CATEGORY_PHOTO -> throw IllegalArgumentException("PhotoListAdapter kind ${this.type} belongs to the other version of the main tabs, kept in PhotoListAdapterOtherVersion.kt, out of the build")
         else -> {
            val fragment = (data as UserSayListEditActivity)
            type = R.layout.header_photo_margin
            val view = LayoutInflater.from(fragment.currentActivity)
               .inflate(type, group, false)
            return RowViewHolder(view)
         }
      }
   }

   override fun onBindBasicItemView(holder: RecyclerView.ViewHolder, firstItemOffset: Int) {
      when (type) {
         CATEGORY_INVITE -> {
            val fragment = data as InviteListFragment
            // firstItemOffset is the index into inviteList, counted from the first data row; an
            // index outside the list throws before anything is bound.
            val info = fragment.inviteList[firstItemOffset] as PhotoInfo?
            holder as  InviteViewHolder
            // When info or selectedClubs is null, none of the holder's views are touched, so a
            // reused holder shows whatever it held before.
            if (info != null) {
                     val selectedClubs = fragment.selectedClubs
                     if (selectedClubs != null) {
                        // A row shows as checked exactly when its userId is a key in
                        // selectedClubs; both branches set the drawable, so a reused holder never
                        // keeps the previous row's check.
                        if (selectedClubs.containsKey(info.userId)) {
                           holder.checkImage.setBackgroundResource(R.drawable.btn_check_on)
                        } else {
                           holder.checkImage.setBackgroundResource(R.drawable.btn_check_off)
                        }

                        val rippleView = holder.rippleView
                        val onlineText = holder.onlineText
                        val onlineImage = holder.onlineImage
                        val genderImage = holder.genderImage
                        val ageText = holder.ageText
                        val hourText = holder.hourText
                        val distanceText = holder.distanceText
                        // Putting the PhotoInfo on the tag lets the one shared clickListener find
                        // which row was tapped.
                        rippleView.tag = info
                        rippleView.setOnClickListener(fragment.clickListener)
                        // sex 1 gets color_ff8686 and chat_f_ic_3_01; every other value, null
                        // included, gets color_6accff and chat_m_ic_3_01.
                        if (info.sex == 1) {
                           // activity!! throws if the fragment is no longer attached to an
                           // activity when a row is bound.
                           ageText.setTextColor(fragment.activity!!.getColor(R.color.color_ff8686))
                           genderImage.setBackgroundResource(R.drawable.chat_f_ic_3_01)
                        } else {
                           ageText.setTextColor(fragment.activity!!.getColor(R.color.color_6accff))
                           genderImage.setBackgroundResource(R.drawable.chat_m_ic_3_01)
                        }
                        Glide.with(fragment.activity!!).load(info.userImagePath).into(holder.firstPhoto)
                        holder.nameText.text = info.nickname
                        // The age text is only written when birthday is non-empty, so a row
                        // without a birthday keeps the text of the row this holder showed last.
                        if (info.birthday != null && info.birthday!!.isNotEmpty()) ageText.text =
                           String.format("%d", AppUtils.daysSince(info.birthday))
                        distanceText.text = if (info.distance == null) "" else info.distance
                        // The color follows the distance text: "1.2km" contains "km" and gets
                        // color_cacaca, while "800m" or a null distance gets photo_distance_close.
                        if (info.distance != null && info.distance!!.contains("km")) {
                           distanceText.setTextColor(fragment.resources.getColor(R.color.color_cacaca))
                        } else {
                           distanceText.setTextColor(fragment.resources.getColor(R.color.photo_distance_close))
                        }
                        // userOnoff 1 shows the online icon and text and hides the hour; any other
                        // value shows the hour, filled by formatDuration(0, time) only when time
                        // is not null.
                        if (info.userOnoff == 1) {
                           hourText.visibility = View.GONE
                           onlineImage.visibility = View.VISIBLE
                           onlineText.visibility = View.VISIBLE
                        } else {
                           onlineImage.visibility = View.GONE
                           onlineText.visibility = View.GONE
                           hourText.visibility = View.VISIBLE
                           if (info.time != null) hourText.text = AppUtils.formatDuration(0, info.time!!)
                        }
                     }
            }
         }
         CATEGORY_PHOTO -> throw IllegalArgumentException("PhotoListAdapter kind $type belongs to the other version of the main tabs, kept in PhotoListAdapterOtherVersion.kt, out of the build")
         else -> {
            val fragment = data as UserSayListEditActivity
            // Binding stops without effect when the list is missing or the offset equals its size,
            // for example offset 3 in a list of 3; a larger offset would still throw at the lookup
            // below.
            if (fragment.listInfo == null ||fragment.listInfo.list==null  || fragment.listInfo.list.size == firstItemOffset) return
            val info = fragment.listInfo.list[firstItemOffset] as SayInfo

            holder as SayViewHolder2
            val messageTextView = holder.messageText
            val photoCountTextView = holder.photoCountText
            val layout1 = holder.cover1Layout
            val layout = holder.coverLayout
            val checkButton = holder.checkButton

            val sayListLayout = holder.sayListLayout

            messageTextView.text = info.message
            holder.nameText.text = info.userName
            Glide.with(fragment.currentActivity).load(info.userImagePath)
               .into(holder.userPhotoImage)
            // The tag carries the sayId so emptyListener can tell which say row was tapped.
            sayListLayout.tag = info.sayId
            sayListLayout.setOnClickListener(fragment.emptyListener)

            // A say counts as selected when its sayId is in the activity's items; both branches
            // set the check icon, the cover color and the bubble background, so a reused holder
            // never keeps another row's selection.
            if (info.sayId != null && fragment.items.contains(info.sayId)) {
               checkButton.setImageResource(R.drawable.btn_check_on_00)
               layout.setBackgroundColor(fragment.currentActivity.getColor(R.color.color_597e4efa))
               layout1.setBackgroundResource(R.drawable.box_say_select_bubble)
            } else {
               checkButton.setImageResource(R.drawable.btn_check_off_00)
               layout.setBackgroundColor(fragment.currentActivity.getColor(R.color.transparent))
               // Resource 0 clears the bubble drawable instead of keeping the last one.
               layout1.setBackgroundResource(0)
            }

            // Mode 1 of formatDuration renders registDate here, while the invite rows use mode 0
            // for their time.
            holder.timeText.text = AppUtils.formatDuration(1, info.registDate)
            holder.commentCountText.text = String.format("%d", info.commentCount)
            holder.likeText.text =  String.format("%d", info.like)

            val photoPath = info.photoSmallPath
            val photoLayout = holder.photoLayout
            // A say with no photoSmallPath hides the whole photo block with GONE, so the row
            // closes up around the text.
            if (photoPath == null) {
               photoLayout.visibility = View.GONE
            } else {
               photoLayout.visibility = View.VISIBLE
               Glide.with(fragment.currentActivity).load(info.photoSmallPath)
                  .into(holder.photoImage)

               // The count badge appears only for several photos: photoCount 3 shows the icon and
               // "3", while 1 or 0 hides both with INVISIBLE, which keeps their space in the
               // layout.
               if (info.photoCount > 1) {
                  holder.iconPhotoImage.visibility = View.VISIBLE
                  photoCountTextView.visibility = View.VISIBLE
                  photoCountTextView.text =
                     String.format("%d", info.photoCount)
               } else {
                  holder.iconPhotoImage.visibility = View.INVISIBLE
                  photoCountTextView.visibility = View.INVISIBLE
               }
            }
         }
      }

   }

   override fun useFooter(): Boolean = false

   /**
    * Nothing to bind: both headers are fixed layouts, and the footer is an empty view.
    */
   override fun onBindHeaderView(holder: RecyclerView.ViewHolder, position: Int) {}

   override fun onBindFooterView(holder: RecyclerView.ViewHolder, position: Int) {}

   /**
    * For both working kinds this hook does nothing; its only effect is the throw for kind 1, and
    * the same holds for onViewDetachedFromWindow below.
    */
   override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
      when (type) {
         CATEGORY_INVITE ->{

         }
         CATEGORY_PHOTO -> throw IllegalArgumentException("PhotoListAdapter kind $type belongs to the other version of the main tabs, kept in PhotoListAdapterOtherVersion.kt, out of the build")
         else ->{

         }
      }
   }

   override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
      when (type) {
         CATEGORY_INVITE ->{

         }
         CATEGORY_PHOTO -> throw IllegalArgumentException("PhotoListAdapter kind $type belongs to the other version of the main tabs, kept in PhotoListAdapterOtherVersion.kt, out of the build")
         else ->{

         }
      }
   }

   companion object {
      /**
       * These are the values of type: 0 selects the invite branch, 1 throws, and any other byte
       * falls to the else branch that serves UserSayListEditActivity.
       */
      private const val CATEGORY_INVITE: Byte = 0
      private const val CATEGORY_PHOTO: Byte = 1
      private const val CATEGORY_TODAY = "Today"
   }
}

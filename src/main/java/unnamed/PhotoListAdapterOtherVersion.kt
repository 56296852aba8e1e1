/*
 * Feeds a PhotoListFragment's photo list into a header-aware RecyclerView, reading the fragment's
 * photoItems, category, binding and click handler each time it is asked rather than keeping
 * copies. The category picks the row shape: "Today" packs three users per row from
 * item_photo_today, any other category gives one user per row with up to four photos from
 * item_photo_list. Holders are built by looking up each view of the inflated layout and wrapping
 * them in a binding; binding fills the cells and, for "Today", also moves the fragment's page
 * indicator. Only kind 1 is handled; each method that switches on the kind throws for any other.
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
 * PhotoListAdapter's kind 1, the photo list of the other version of the main tabs (package
 * unnamed: PhotoListFragment), moved out of PhotoListAdapter.kt unchanged: each method's
 * CATEGORY_PHOTO branch and bindPhotoCell (its "Today" cells); useFooter and the empty header and
 * footer binders are the shared ones. Only that unnamed tab constructs it; the app builds and shows
 * the Java PhotoListFragment of emotion.onekm.ui.photo. The file stays out of the build
 * (build/excluded.txt) with that version.
 */
class PhotoListAdapterOtherVersion(val data: Any, val type: Byte) :
	HeaderRecyclerViewAdapter() {
   /**
    * Counts rows, not photos: in "Today", 7 photos give ceil(7 / 3.0) = 3 rows, 6 give 2 and an
    * empty list gives 0; in other categories each item is its own row.
    */
   override fun getBasicItemCount(): Int {
      return when (type) {
         CATEGORY_PHOTO ->{
            val fragment = data as PhotoListFragment
            val size = fragment.photoItems.size
            // Each "Today" row shows three photos
            if (fragment.category == CATEGORY_TODAY) Math.ceil(size / 3.0).toInt() else size
         }
         else -> throw IllegalArgumentException("PhotoListAdapterOtherVersion has no kind $type")
      }
   }

   /**
    * Every item row has view type 0, so the holder class is not told apart by type; it is decided
    * in onCreateBasicItemViewHolder from the category at that moment.
    */
   override fun getBasicItemType(position: Int): Int {
      return when (type) {
         CATEGORY_PHOTO -> {
            0
         }
         else -> throw IllegalArgumentException("PhotoListAdapterOtherVersion has no kind $type")
      }
   }

   /**
    * The header row is on for kind 1; which header layout it uses is picked in
    * onCreateHeaderViewHolder.
    */
   override fun useHeader(): Boolean {
      return when (type) {
         CATEGORY_PHOTO -> {
            true
         }
         else -> throw IllegalArgumentException("PhotoListAdapterOtherVersion has no kind $type")
      }
   }

   /**
    * viewType is not read: the layout follows fragment.category. A holder is built only when all
    * fifteen views (or sixteen for the list layout) are found; otherwise the first missing id, in
    * the order of the when below, is reported and null is returned.
    */
   override fun onCreateBasicItemViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
      when (type) {
         CATEGORY_PHOTO -> {
            val inflater = LayoutInflater.from(group.context)
            val fragment = data as PhotoListFragment

            if(fragment.category ==CATEGORY_TODAY) {
               // attachToRoot is false: the parent only supplies layout params, and RecyclerView
               // attaches the row itself.
               val view = inflater.inflate(R.layout.item_photo_today, group,false)
               // The binding below casts the root to RelativeLayout, so item_photo_today must have
               // that root; a different root throws ClassCastException instead of being reported.
               val firstDistanceTextView: TextView? = ViewUtils.findView(R.id.firstDistanceTextView, view)
               val firstOnlineImageView: ImageView? = ViewUtils.findView(R.id.firstOnlineImageView, view)
               val firstPhotoImageView: SquareImageView? = ViewUtils.findView(R.id.firstPhotoImageView, view)
               val firstPhotoRippleView: RelativeLayout? = ViewUtils.findView(R.id.firstPhotoRippleView, view)
               val firstTimeTextView: TextView? = ViewUtils.findView(R.id.firstTimeTextView, view)
               val secondDistanceTextView: TextView? = ViewUtils.findView(R.id.secondDistanceTextView, view)
               val secondOnlineImageView: ImageView? = ViewUtils.findView(R.id.secondOnlineImageView, view)
               val secondPhotoImageView: SquareImageView? = ViewUtils.findView(R.id.secondPhotoImageView, view)
               val secondPhotoRippleView: RelativeLayout? = ViewUtils.findView(R.id.secondPhotoRippleView, view)
               val secondTimeTextView: TextView? = ViewUtils.findView(R.id.secondTimeTextView, view)
               val thirdDistanceTextView: TextView? = ViewUtils.findView(R.id.thirdDistanceTextView, view)
               val thirdOnlineImageView: ImageView? = ViewUtils.findView(R.id.thirdOnlineImageView, view)
               val thirdPhotoImageView: SquareImageView? = ViewUtils.findView(R.id.thirdPhotoImageView, view)
               val thirdPhotoRippleView: RelativeLayout? = ViewUtils.findView(R.id.thirdPhotoRippleView, view)
               val thirdTimeTextView: TextView? = ViewUtils.findView(R.id.thirdTimeTextView, view)

               // The first view missing from the layout is reported
               val missingId = when {
                  firstDistanceTextView == null -> R.id.firstDistanceTextView
                  firstOnlineImageView == null -> R.id.firstOnlineImageView
                  firstPhotoImageView == null -> R.id.firstPhotoImageView
                  firstPhotoRippleView == null -> R.id.firstPhotoRippleView
                  firstTimeTextView == null -> R.id.firstTimeTextView
                  secondDistanceTextView == null -> R.id.secondDistanceTextView
                  secondOnlineImageView == null -> R.id.secondOnlineImageView
                  secondPhotoImageView == null -> R.id.secondPhotoImageView
                  secondPhotoRippleView == null -> R.id.secondPhotoRippleView
                  secondTimeTextView == null -> R.id.secondTimeTextView
                  thirdDistanceTextView == null -> R.id.thirdDistanceTextView
                  thirdOnlineImageView == null -> R.id.thirdOnlineImageView
                  thirdPhotoImageView == null -> R.id.thirdPhotoImageView
                  thirdPhotoRippleView == null -> R.id.thirdPhotoRippleView
                  thirdTimeTextView == null -> R.id.thirdTimeTextView
                  else -> return TodayPhotoViewHolder(TodayPhotoBinding(
                     view as RelativeLayout,
                     firstDistanceTextView,
                     firstOnlineImageView,
                     firstPhotoImageView,
                     firstPhotoRippleView,
                     firstTimeTextView,
                     secondDistanceTextView,
                     secondOnlineImageView,
                     secondPhotoImageView,
                     secondPhotoRippleView,
                     secondTimeTextView,
                     thirdDistanceTextView,
                     thirdOnlineImageView,
                     thirdPhotoImageView,
                     thirdPhotoRippleView,
                     thirdTimeTextView))
               }
               // Reached only when a lookup failed; getResourceName turns the id into its full
               // resource name for the report, then control falls to the null return.
               ErrorUtils.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
            } else {
               // The binding below needs item_photo_list to have a LinearLayout root;
               // vip_icon_view is only required to be a View.
               val view = inflater.inflate(R.layout.item_photo_list, group,false)
               val firstPhotoImageView: ImageView? = ViewUtils.findView(R.id.firstPhotoImageView, view)
               val firstPhotoRippleView: RelativeLayout? = ViewUtils.findView(R.id.firstPhotoRippleView, view)
               val fourthPhotoImageView: ImageView? = ViewUtils.findView(R.id.fourthPhotoImageView, view)
               val fourthPhotoRippleView: RelativeLayout? = ViewUtils.findView(R.id.fourthPhotoRippleView, view)
               val hourTextView: TextView? = ViewUtils.findView(R.id.hourTextView, view)
               val infoLayout: LinearLayout? = ViewUtils.findView(R.id.infoLayout, view)
               val nameTextView: TextView? = ViewUtils.findView(R.id.nameTextView, view)
               val nearTextView: TextView? = ViewUtils.findView(R.id.nearTextView, view)
               val onlineImageView: ImageView? = ViewUtils.findView(R.id.onlineImageView, view)
               val onlineTextView: TextView? = ViewUtils.findView(R.id.onlineTextView, view)
               val photosLayout: LinearLayout? = ViewUtils.findView(R.id.photos_layout, view)
               val secondPhotoImageView: ImageView? = ViewUtils.findView(R.id.secondPhotoImageView, view)
               val secondPhotoRippleView: RelativeLayout? = ViewUtils.findView(R.id.secondPhotoRippleView, view)
               val thirdPhotoImageView: ImageView? = ViewUtils.findView(R.id.thirdPhotoImageView, view)
               val thirdPhotoRippleView: RelativeLayout? = ViewUtils.findView(R.id.thirdPhotoRippleView, view)
               val vipIconView: View? = ViewUtils.findView(R.id.vip_icon_view, view)

               // The first view missing from the layout is reported
               val missingId = when {
                  firstPhotoImageView == null -> R.id.firstPhotoImageView
                  firstPhotoRippleView == null -> R.id.firstPhotoRippleView
                  fourthPhotoImageView == null -> R.id.fourthPhotoImageView
                  fourthPhotoRippleView == null -> R.id.fourthPhotoRippleView
                  hourTextView == null -> R.id.hourTextView
                  infoLayout == null -> R.id.infoLayout
                  nameTextView == null -> R.id.nameTextView
                  nearTextView == null -> R.id.nearTextView
                  onlineImageView == null -> R.id.onlineImageView
                  onlineTextView == null -> R.id.onlineTextView
                  photosLayout == null -> R.id.photos_layout
                  secondPhotoImageView == null -> R.id.secondPhotoImageView
                  secondPhotoRippleView == null -> R.id.secondPhotoRippleView
                  thirdPhotoImageView == null -> R.id.thirdPhotoImageView
                  thirdPhotoRippleView == null -> R.id.thirdPhotoRippleView
                  vipIconView == null -> R.id.vip_icon_view
                  else -> return PhotoViewHolder(PhotoItemBinding(
                     view as LinearLayout,
                     firstPhotoImageView,
                     firstPhotoRippleView,
                     fourthPhotoImageView,
                     fourthPhotoRippleView,
                     hourTextView,
                     infoLayout,
                     nameTextView,
                     nearTextView,
                     onlineImageView,
                     onlineTextView,
                     photosLayout,
                     secondPhotoImageView,
                     secondPhotoRippleView,
                     thirdPhotoImageView,
                     thirdPhotoRippleView,
                     vipIconView))
               }
               // Same report as the "Today" branch, naming the first missing view of the list
               // layout.
               ErrorUtils.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Reached by either branch only after a report; the caller gets no holder.
            return null
         }
         else -> throw IllegalArgumentException("PhotoListAdapterOtherVersion has no kind $type")
      }
   }

   /**
    * The footer has no content and zero height at full width, and useFooter returns false.
    */
   override fun onCreateFooterViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      when (type) {
         CATEGORY_PHOTO -> {
            val context = (data as PhotoListFragment).context
            val view = View(context)
            view.layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
            return RowViewHolder(view)
         }
         else -> throw IllegalArgumentException("PhotoListAdapterOtherVersion has no kind $type")
      }
   }

   /**
    * A logged-in user (by the login info AppPrefs loads) in a list category gets
    * header_photo_list; otherwise "Today" gets header_photo_no_margin and any other category
    * header_photo_margin. A logged-out user on "Today" therefore gets the no-margin header.
    * requireNonNull throws if inflate gives null.
    */
   override fun onCreateHeaderViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
      val header = R.layout.header_photo_list
      when (this.type) {
         CATEGORY_PHOTO -> {
            val fragment = (data as PhotoListFragment)
            return  RowViewHolder(Objects.requireNonNull<View>(LayoutInflater.from(group.context).inflate(
               if(AppPrefs.loadLoginInfo(fragment.requireActivity()).isLogin && fragment.isListCategory()) {header} else if(fragment.category==CATEGORY_TODAY) {R.layout.header_photo_no_margin} else {R.layout.header_photo_margin}, group, false)))
         }
         else -> throw IllegalArgumentException("PhotoListAdapterOtherVersion has no kind ${this.type}")
      }
   }

   /**
    * firstItemOffset is used as the index among item rows. The holder is cast to the class built
    * for the current category, so the category must stay the same between creating and binding a
    * holder, or the cast throws.
    */
   override fun onBindBasicItemView(holder: RecyclerView.ViewHolder, firstItemOffset: Int) {
      when (type) {
         CATEGORY_PHOTO -> {
            val fragment = data as PhotoListFragment
            val photoItems = fragment.photoItems

            if(fragment.category == CATEGORY_TODAY) {
               holder as TodayPhotoViewHolder

               val todayBinding = holder.binding

                  val firstLayout = todayBinding.firstLayout as RelativeLayout
                  val firstPhotoImageView = todayBinding.firstPhoto as SquareImageView
                  val firstDistanceTextView = todayBinding.firstDistanceText
                  val firstTimeTextView = todayBinding.firstTimeText
                  val firstOnlineImageView = todayBinding.firstOnlineImage as ImageView

                  // Row r covers photos 3r, 3r + 1 and 3r + 2, so row 2 starts at offset 6. The
                  // first cell needs no bound check: a row below ceil(size / 3.0) always has 3r
                  // below size, and bindPhotoCell skips a missing item anyway.
                  val offset = 3 * firstItemOffset
                  bindPhotoCell(offset, firstLayout, firstPhotoImageView,
                     firstDistanceTextView, firstTimeTextView, firstOnlineImageView)

                  val secondLayout = todayBinding.secondLayout as RelativeLayout
                  val secondPhotoImageView = todayBinding.secondPhoto as SquareImageView
                  val secondDistanceTextView = todayBinding.secondDistanceText
                  val secondOnlineImageView = todayBinding.secondOnlineImage as ImageView
                  val secondTimeTextView = todayBinding.secondTimeText

                  val second = offset + 1

                  val count = photoItems.size
                  // With 7 photos, row 2 has second = 7 and third = 8, both past the end, so both
                  // cells are hidden. INVISIBLE keeps the hidden cell's parent taking its space,
                  // so the row is not reflowed around it; a parent that is not a View is left
                  // alone.
                  if (second < count) {
                     bindPhotoCell(second,secondLayout, secondPhotoImageView,
                        secondDistanceTextView, secondTimeTextView, secondOnlineImageView)
                     (secondLayout.parent as? View)?.visibility = View.VISIBLE
                  } else {
                     (secondLayout.parent as? View)?.visibility = View.INVISIBLE
                  }

                  val thirdLayout = todayBinding.thirdLayout as RelativeLayout
                  val thirdPhotoImageView = todayBinding.thirdPhoto as SquareImageView
                  val thirdDistanceTextView = todayBinding.thirdDistanceText
                  val thirdTimeTextView = todayBinding.thirdTimeText
                  val thirdOnlineImageView = todayBinding.thirdOnlineImage as ImageView

                  val third = offset + 2
                  if (third < photoItems.size) {
                     bindPhotoCell(third,thirdLayout, thirdPhotoImageView,
                        thirdDistanceTextView, thirdTimeTextView, thirdOnlineImageView)
                     (thirdLayout.parent as? View)?.visibility = View.VISIBLE
                  } else {
                     (thirdLayout.parent as? View)?.visibility = View.INVISIBLE
                  }

                  // The page indicator moves only when a "Today" row is bound, and only when the
                  // list's RecyclerView uses a LinearLayoutManager; with any other layout manager
                  // this step is skipped.
                  val fragmentBinding = fragment.binding
                  val superRecyclerView = fragmentBinding.recyclerView as SuperRecyclerView
                  val layoutManager =
                     superRecyclerView.recyclerView.layoutManager as? LinearLayoutManager

                  if (layoutManager != null) {
                     val scrollPageView = fragmentBinding.scrollPageView as ScrollPageView
                     val first = layoutManager.findFirstCompletelyVisibleItemPosition()

                     // Binding the last row shows the last page. Otherwise the page is (first - 1)
                     // / 3 + 1 in integer division, first being the first completely visible
                     // adapter position: first = 7 gives 3, first = 1 gives 1, and first = -1
                     // (none completely visible) gives -2 / 3 + 1 = 1, as Kotlin division
                     // truncates toward zero.
                     if (basicItemCount == firstItemOffset + 1) {
                        scrollPageView.currentPage = scrollPageView.totalPages
                     } else {
                        scrollPageView.currentPage = (first - 1) / 3 + 1
                     }

                     // Redraws the indicator with the page just set.
                     scrollPageView.invalidate()
                  }
            } else {
               holder as PhotoViewHolder

               // Each item must be a PhotoInfo or null, or the cast throws. An index past the end
               // gives null and the whole bind is skipped, leaving a reused holder as it was.
               val info = photoItems.getOrNull(firstItemOffset) as PhotoInfo?
               if (info != null) {
                  val photoBinding = holder.binding
                  // infoLayout is changed only in purchase categories, where it shows when
                  // PhotoApiManager counts the category as purchased; elsewhere its visibility is
                  // left as it is.
                  if (fragment.isPurchaseCategory()) {
                     val infoLayout = photoBinding.infoLayout
                     infoLayout.visibility =
                        if (PhotoApiManager.isPurchasedItem(fragment.category))
                           View.VISIBLE else View.GONE
                  }

                  // Layout and image slots share an index so the loop below can handle both
                  // together; all eight come from the binding, so the !! there hold.
                  val photoLayouts = arrayOfNulls<RelativeLayout>(4)
                  val photoImageViews = arrayOfNulls<ImageView>(4)
                  photoLayouts[0] = photoBinding.firstLayout
                  photoImageViews[0] = photoBinding.firstPhoto
                  photoImageViews[1] = photoBinding.secondPhoto
                  photoLayouts[1] = photoBinding.secondLayout
                  photoImageViews[2] = photoBinding.thirdPhoto
                  photoLayouts[2] = photoBinding.thirdLayout
                  photoImageViews[3] = photoBinding.fourthPhoto
                  photoLayouts[3] = photoBinding.fourthLayout

                  val onlineTextView = photoBinding.onlineText
                  val onlineImageView = photoBinding.onlineImage
                  val distanceTextView = photoBinding.distanceText
                  val timeTextView = photoBinding.timeText

                  // sex 1 picks the woman picture; any other value, 0 included, picks the man
                  // picture.
                  val defaultPhotoResId =
                     if (info.sex == 1) R.drawable.img_default_photo_woman else R.drawable.img_default_photo_man
                  for (photo in 0..3) {
                     // Each of the four cells, with a photo or not, gets the user's id as tag and
                     // the fragment's itemClickHandler, so all cells of one row carry the same id.
                     photoLayouts[photo]!!.tag = info.userId
                     photoLayouts[photo]!!.setOnClickListener(fragment.itemClickHandler)
                     // Load the photo, or the default picture when the user has fewer photos
                     if (info.photoList.size > photo) {
                        // With two photos, cells 0 and 1 load photoList[0] and photoList[1], and
                        // cells 2 and 3 show the default picture.
                        Glide.with(fragment.requireActivity()).load(info.photoList[photo])
                           .into(photoImageViews[photo]!!)
                     } else {
                        photoImageViews[photo]!!.setImageResource(defaultPhotoResId)
                     }
                  }

                  photoBinding.nameText.text = info.nickname
                  // A null distance shows as empty text. The colour is photo_distance_basic only
                  // when the text ends in "km", such as "3km"; anything else, such as "500m" or
                  // null, gets photo_distance_close.
                  distanceTextView.text = if (info.distance == null) "" else info.distance
                  distanceTextView.setTextColor(
                     fragment.resources
                        .getColor(
                           if (info.distance != null && info.distance!!.endsWith("km"))
                              R.color.photo_distance_basic
                           else
                              R.color.photo_distance_close
                        )
                  )

                  // userOnoff 1 shows the online icon and label and hides the time; any other
                  // value does the reverse. A null time leaves the time text it had before.
                  if (info.userOnoff == 1) {
                     timeTextView.visibility = View.GONE
                     onlineImageView.visibility = View.VISIBLE
                     onlineTextView.visibility = View.VISIBLE
                  } else {
                     onlineImageView.visibility = View.GONE
                     onlineTextView.visibility = View.GONE
                     timeTextView.visibility = View.VISIBLE

                     if (info.time != null) {
                        timeTextView.text =
                           AppUtils.formatDuration(0, info.time!!)
                     }
                  }

                  val photosLayout = photoBinding.photosLayout
                  // A VIP user gets the photos layout in its activated state, which its drawables
                  // can show differently, and the VIP icon; other users get neither.
                  photosLayout.isActivated = info.isVipUser
                  photoBinding.vipIconView.visibility =
                     if (info.isVipUser) View.VISIBLE else View.GONE
               }
            }
         }
         else -> throw IllegalArgumentException("PhotoListAdapterOtherVersion has no kind $type")
      }
   }

   /**
    * Kind 1 does no work on attach; only the kind check runs.
    */
   override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
      when (type) {
         CATEGORY_PHOTO ->{

         }
         else -> throw IllegalArgumentException("PhotoListAdapterOtherVersion has no kind $type")
      }
   }

   /**
    * Kind 1 does no work on detach either; other kinds throw.
    */
   override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
      when (type) {
         CATEGORY_PHOTO ->{

         }
         else -> throw IllegalArgumentException("PhotoListAdapterOtherVersion has no kind $type")
      }
   }

   /**
    * No footer is used, and the header and footer binders do nothing, so the header's look is set
    * wholly by the layout picked at creation.
    */
   override fun useFooter(): Boolean = false

   override fun onBindHeaderView(holder: RecyclerView.ViewHolder, position: Int) {}

   override fun onBindFooterView(holder: RecyclerView.ViewHolder, position: Int) {}

   /**
    * Binds one "Today" cell from the photo at [offset]. An offset past the end of photoItems
    * leaves the cell untouched. Only the user's first photo is loaded; with no photos the default
    * picture for the user's sex is loaded instead.
    */
   fun bindPhotoCell(
      offset: Int,
      layout: RelativeLayout,
      photoImageView: ImageView,
      distanceTextView: TextView,
      timeTextView: TextView,
      onlineImageView: ImageView
   ) {
      // Used for each cell of a "Today" row; the caller decides the cell's visibility, so this
      // method never hides it.
      val fragment = data as PhotoListFragment
      val info = fragment.photoItems.getOrNull(offset) as PhotoInfo?
      if (info != null) {
         layout.tag = info.userId
         layout.setOnClickListener(fragment.itemClickHandler)
         val photoList = info.photoList
         val size = photoList.size
         val url = if (size == 0) null else photoList[0]

         if (url != null) {
            // The photo and the default both go through Glide's into, which drops any earlier
            // request on a reused view before starting this one.
            Glide.with(fragment.requireActivity()).load(url).into(photoImageView)
         } else {
            Glide.with(fragment.requireActivity())
               .load(if (info.sex == 1) R.drawable.img_default_photo_woman else R.drawable.img_default_photo_man)
               .into(photoImageView)
         }

         // Same distance rule as the list rows: null shows empty text, and only a "km" suffix
         // takes photo_distance_basic.
         distanceTextView.text = if (info.distance == null) "" else info.distance

         distanceTextView.setTextColor(
            fragment.resources
               .getColor(if (info.distance != null && info.distance!!.endsWith("km")) R.color.photo_distance_basic else R.color.photo_distance_close))

         // Unlike the list rows there is no online label here; only the icon and the time swap. A
         // null time keeps the earlier text.
         if (info.userOnoff == 1) {
            timeTextView.visibility = View.GONE
            onlineImageView.visibility = View.VISIBLE
         } else {
            timeTextView.visibility = View.VISIBLE
            onlineImageView.visibility = View.GONE

            if (info.time != null) {
               timeTextView.text = AppUtils.formatDuration(0,info.time!!)
            }
         }
      }
   }

   /**
    * CATEGORY_PHOTO is the only kind handled. CATEGORY_TODAY is compared with fragment.category by
    * ==, which calls equals, so a category with the same text matches.
    */
   companion object {
      private const val CATEGORY_PHOTO: Byte = 1
      private const val CATEGORY_TODAY = "Today"
   }
}

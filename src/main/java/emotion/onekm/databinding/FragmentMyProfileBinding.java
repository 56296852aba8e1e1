/*
 * Binds the views of the R.layout.fragment_my_profile layout to typed, non-null fields so callers
 * can reach them without repeated lookups. Callers start with one of the two inflate methods,
 * which inflate the layout and hand its root to bind, or they call bind directly on a root they
 * inflated themselves. bind looks up each child by resource ID in a fixed order. It stops at the
 * first ID it cannot find and throws a NullPointerException that names that ID. Only when every
 * lookup succeeds does it call the private constructor, which stores the root and each view; the
 * object holds no other state and looks nothing up again later.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

import de.hdodenhof.circleimageview.CircleImageView;

import emotion.onekm.R;

public final class FragmentMyProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is typed as ScrollView because bind casts the view it receives
   * to that type, and getRoot returns it unchanged. Every other field holds a view that bind found
   * by searching from this one.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is named after the ID that bind looked it up with; this one holds the view
   * whose ID is R.id.ageTextView. The declared type must match the view's class in the layout,
   * because bind assigns each lookup result to a local of the same type before checking it.
   */
  @NonNull
  public final TextView ageTextView;

  /**
   * clubBodyLayout, clubListLayout, emptySayLayout, nowLayout and photoLayout are all typed as
   * LinearLayout. The layout must declare each of them with that class or a subclass, or the
   * assignment in bind fails.
   */
  @NonNull
  public final LinearLayout clubBodyLayout;

  @NonNull
  public final TextView clubCountTextView;

  @NonNull
  public final LinearLayout clubListLayout;

  @NonNull
  public final TextView clubTitleTextView;

  /**
   * The comment fields form two pairs, numbered 1 and 2, each an ImageView beside a TextView.
   * Every one is a separate view with its own ID, so code that fills them must address both
   * numbers explicitly.
   */
  @NonNull
  public final ImageView comment1ImageView;

  @NonNull
  public final TextView comment1TextView;

  @NonNull
  public final ImageView comment2ImageView;

  @NonNull
  public final TextView comment2TextView;

  /**
   * RippleView fields come from the com.andexert library and are stored with that exact type. If a
   * view with the same ID had another class in the layout, bind would fail with a
   * ClassCastException rather than with the NullPointerException it uses for missing IDs.
   */
  @NonNull
  public final RippleView editRippleView;

  @NonNull
  public final LinearLayout emptySayLayout;

  /**
   * Typed as plain View, like genderView and moreView, so only View methods such as setVisibility
   * are available on it without a cast. bind requires no subclass for these three IDs, only that a
   * view with the ID exists.
   */
  @NonNull
  public final View eventNewIconView;

  @NonNull
  public final RippleView eventRippleView;

  @NonNull
  public final TextView eventSubTextView;

  @NonNull
  public final ImageView eventView;

  @NonNull
  public final RippleView faqRippleView;

  @NonNull
  public final ImageView faqView;

  @NonNull
  public final RippleView favoriteRippleView;

  @NonNull
  public final TextView favoriteTextView;

  @NonNull
  public final View genderView;

  @NonNull
  public final RippleView giftRippleView;

  @NonNull
  public final TextView giftTextView;

  @NonNull
  public final ImageView giftView;

  @NonNull
  public final TextView introTextView;

  @NonNull
  public final TextView introTitleTextView;

  /**
   * like1TextView has no matching like1ImageView, while like2 has both an ImageView and a
   * TextView. likeImageView, likeRippleView and likeTextView form a third, unnumbered group, and
   * every one of these is its own ID.
   */
  @NonNull
  public final TextView like1TextView;

  @NonNull
  public final ImageView like2ImageView;

  @NonNull
  public final TextView like2TextView;

  @NonNull
  public final ImageView likeImageView;

  @NonNull
  public final RippleView likeRippleView;

  @NonNull
  public final TextView likeTextView;

  @NonNull
  public final TextView locationTextView;

  /**
   * CircleImageView is an ImageView subclass from the de.hdodenhof library, and sayDotImageView
   * has the same type. Both are looked up and cast like the other fields, so the layout must
   * declare them with that class.
   */
  @NonNull
  public final CircleImageView mainCircleImageView;

  @NonNull
  public final TextView moreTextView;

  @NonNull
  public final View moreView;

  @NonNull
  public final TextView newCountTextView;

  @NonNull
  public final TextView nicknameTextView;

  @NonNull
  public final RippleView noticeRippleView;

  @NonNull
  public final ImageView noticeView;

  @NonNull
  public final RippleView notifyRippleView;

  @NonNull
  public final LinearLayout nowLayout;

  @NonNull
  public final TextView nowTextView;

  @NonNull
  public final TextView nowTitleTextView;

  /**
   * photo1 through photo8 each pair an ImageView with a RippleView, giving eight slots held as
   * separate fields rather than as an array. Code that loops over the slots has to list all
   * sixteen fields itself.
   */
  @NonNull
  public final ImageView photo1ImageView;

  @NonNull
  public final RippleView photo1RippleView;

  @NonNull
  public final ImageView photo2ImageView;

  @NonNull
  public final RippleView photo2RippleView;

  @NonNull
  public final ImageView photo3ImageView;

  @NonNull
  public final RippleView photo3RippleView;

  @NonNull
  public final ImageView photo4ImageView;

  @NonNull
  public final RippleView photo4RippleView;

  @NonNull
  public final ImageView photo5ImageView;

  @NonNull
  public final RippleView photo5RippleView;

  @NonNull
  public final ImageView photo6ImageView;

  @NonNull
  public final RippleView photo6RippleView;

  @NonNull
  public final ImageView photo7ImageView;

  @NonNull
  public final RippleView photo7RippleView;

  @NonNull
  public final ImageView photo8ImageView;

  @NonNull
  public final RippleView photo8RippleView;

  @NonNull
  public final LinearLayout photoLayout;

  @NonNull
  public final TextView photoTitleTextView;

  @NonNull
  public final RippleView pointRippleView;

  @NonNull
  public final TextView pointTextView;

  @NonNull
  public final TextView pointTitleTextView;

  /**
   * The say fields numbered 1 and 2 form two parallel sets of body, date, message and photo views.
   * sayCountTextView, sayTitleTextView, sayDotImageView, sayListRippleView and the sayWrite pair
   * are single views alongside them.
   */
  @NonNull
  public final RippleView sayBody1RippleView;

  @NonNull
  public final RippleView sayBody2RippleView;

  @NonNull
  public final TextView sayCountTextView;

  @NonNull
  public final TextView sayDate1TextView;

  @NonNull
  public final TextView sayDate2TextView;

  @NonNull
  public final CircleImageView sayDotImageView;

  @NonNull
  public final RippleView sayListRippleView;

  @NonNull
  public final TextView sayMessage1TextView;

  @NonNull
  public final TextView sayMessage2TextView;

  @NonNull
  public final ImageView sayPhoto1ImageView;

  @NonNull
  public final ImageView sayPhoto2ImageView;

  @NonNull
  public final TextView sayTitleTextView;

  @NonNull
  public final ImageView sayWriteImageView;

  @NonNull
  public final TextView sayWriteTextView;

  @NonNull
  public final ImageView settgingView;

  @NonNull
  public final RippleView settingRippleView;

  @NonNull
  public final RippleView shopRippleView;

  @NonNull
  public final TextView statusTextView;

  /**
   * The today and total TextViews come in three pairs: favorite, like and visitor. The two views
   * of a pair are independent, so setting one never updates the other.
   */
  @NonNull
  public final TextView todayFavoriteTextView;

  @NonNull
  public final TextView todayLikeTextView;

  @NonNull
  public final TextView todayVisitorTextView;

  @NonNull
  public final TextView totalFavoriteTextView;

  @NonNull
  public final TextView totalLikeTextView;

  @NonNull
  public final TextView totalVisitorTextView;

  @NonNull
  public final RippleView visitorRippleView;

  @NonNull
  public final TextView visitorTextView;

  private FragmentMyProfileBinding(@NonNull ScrollView rootView, @NonNull TextView ageTextView,
      @NonNull LinearLayout clubBodyLayout, @NonNull TextView clubCountTextView,
      @NonNull LinearLayout clubListLayout, @NonNull TextView clubTitleTextView,
      @NonNull ImageView comment1ImageView, @NonNull TextView comment1TextView,
      @NonNull ImageView comment2ImageView, @NonNull TextView comment2TextView,
      @NonNull RippleView editRippleView, @NonNull LinearLayout emptySayLayout,
      @NonNull View eventNewIconView, @NonNull RippleView eventRippleView,
      @NonNull TextView eventSubTextView, @NonNull ImageView eventView,
      @NonNull RippleView faqRippleView, @NonNull ImageView faqView,
      @NonNull RippleView favoriteRippleView, @NonNull TextView favoriteTextView,
      @NonNull View genderView, @NonNull RippleView giftRippleView,
      @NonNull TextView giftTextView, @NonNull ImageView giftView,
      @NonNull TextView introTextView, @NonNull TextView introTitleTextView,
      @NonNull TextView like1TextView, @NonNull ImageView like2ImageView,
      @NonNull TextView like2TextView, @NonNull ImageView likeImageView,
      @NonNull RippleView likeRippleView, @NonNull TextView likeTextView,
      @NonNull TextView locationTextView, @NonNull CircleImageView mainCircleImageView,
      @NonNull TextView moreTextView, @NonNull View moreView, @NonNull TextView newCountTextView,
      @NonNull TextView nicknameTextView, @NonNull RippleView noticeRippleView,
      @NonNull ImageView noticeView, @NonNull RippleView notifyRippleView,
      @NonNull LinearLayout nowLayout, @NonNull TextView nowTextView,
      @NonNull TextView nowTitleTextView, @NonNull ImageView photo1ImageView,
      @NonNull RippleView photo1RippleView, @NonNull ImageView photo2ImageView,
      @NonNull RippleView photo2RippleView, @NonNull ImageView photo3ImageView,
      @NonNull RippleView photo3RippleView, @NonNull ImageView photo4ImageView,
      @NonNull RippleView photo4RippleView, @NonNull ImageView photo5ImageView,
      @NonNull RippleView photo5RippleView, @NonNull ImageView photo6ImageView,
      @NonNull RippleView photo6RippleView, @NonNull ImageView photo7ImageView,
      @NonNull RippleView photo7RippleView, @NonNull ImageView photo8ImageView,
      @NonNull RippleView photo8RippleView, @NonNull LinearLayout photoLayout,
      @NonNull TextView photoTitleTextView, @NonNull RippleView pointRippleView,
      @NonNull TextView pointTextView, @NonNull TextView pointTitleTextView,
      @NonNull RippleView sayBody1RippleView, @NonNull RippleView sayBody2RippleView,
      @NonNull TextView sayCountTextView, @NonNull TextView sayDate1TextView,
      @NonNull TextView sayDate2TextView, @NonNull CircleImageView sayDotImageView,
      @NonNull RippleView sayListRippleView, @NonNull TextView sayMessage1TextView,
      @NonNull TextView sayMessage2TextView, @NonNull ImageView sayPhoto1ImageView,
      @NonNull ImageView sayPhoto2ImageView, @NonNull TextView sayTitleTextView,
      @NonNull ImageView sayWriteImageView,
      @NonNull TextView sayWriteTextView, @NonNull ImageView settgingView,
      @NonNull RippleView settingRippleView, @NonNull RippleView shopRippleView,
      @NonNull TextView statusTextView, @NonNull TextView todayFavoriteTextView,
      @NonNull TextView todayLikeTextView, @NonNull TextView todayVisitorTextView,
      @NonNull TextView totalFavoriteTextView, @NonNull TextView totalLikeTextView,
      @NonNull TextView totalVisitorTextView, @NonNull RippleView visitorRippleView,
      @NonNull TextView visitorTextView) {
    // Plain field copies. The call in bind passes its arguments by position, so swapping two
    // adjacent TextView arguments there would still compile and would silently store each view in
    // the other's field.
    this.rootView = rootView;
    this.ageTextView = ageTextView;
    this.clubBodyLayout = clubBodyLayout;
    this.clubCountTextView = clubCountTextView;
    this.clubListLayout = clubListLayout;
    this.clubTitleTextView = clubTitleTextView;
    this.comment1ImageView = comment1ImageView;
    this.comment1TextView = comment1TextView;
    this.comment2ImageView = comment2ImageView;
    this.comment2TextView = comment2TextView;
    this.editRippleView = editRippleView;
    this.emptySayLayout = emptySayLayout;
    this.eventNewIconView = eventNewIconView;
    this.eventRippleView = eventRippleView;
    this.eventSubTextView = eventSubTextView;
    this.eventView = eventView;
    this.faqRippleView = faqRippleView;
    this.faqView = faqView;
    this.favoriteRippleView = favoriteRippleView;
    this.favoriteTextView = favoriteTextView;
    this.genderView = genderView;
    this.giftRippleView = giftRippleView;
    this.giftTextView = giftTextView;
    this.giftView = giftView;
    this.introTextView = introTextView;
    this.introTitleTextView = introTitleTextView;
    this.like1TextView = like1TextView;
    this.like2ImageView = like2ImageView;
    this.like2TextView = like2TextView;
    this.likeImageView = likeImageView;
    this.likeRippleView = likeRippleView;
    this.likeTextView = likeTextView;
    this.locationTextView = locationTextView;
    this.mainCircleImageView = mainCircleImageView;
    this.moreTextView = moreTextView;
    this.moreView = moreView;
    this.newCountTextView = newCountTextView;
    this.nicknameTextView = nicknameTextView;
    this.noticeRippleView = noticeRippleView;
    this.noticeView = noticeView;
    this.notifyRippleView = notifyRippleView;
    this.nowLayout = nowLayout;
    this.nowTextView = nowTextView;
    this.nowTitleTextView = nowTitleTextView;
    this.photo1ImageView = photo1ImageView;
    this.photo1RippleView = photo1RippleView;
    this.photo2ImageView = photo2ImageView;
    this.photo2RippleView = photo2RippleView;
    this.photo3ImageView = photo3ImageView;
    this.photo3RippleView = photo3RippleView;
    this.photo4ImageView = photo4ImageView;
    this.photo4RippleView = photo4RippleView;
    this.photo5ImageView = photo5ImageView;
    this.photo5RippleView = photo5RippleView;
    this.photo6ImageView = photo6ImageView;
    this.photo6RippleView = photo6RippleView;
    this.photo7ImageView = photo7ImageView;
    this.photo7RippleView = photo7RippleView;
    this.photo8ImageView = photo8ImageView;
    this.photo8RippleView = photo8RippleView;
    this.photoLayout = photoLayout;
    this.photoTitleTextView = photoTitleTextView;
    this.pointRippleView = pointRippleView;
    this.pointTextView = pointTextView;
    this.pointTitleTextView = pointTitleTextView;
    this.sayBody1RippleView = sayBody1RippleView;
    this.sayBody2RippleView = sayBody2RippleView;
    this.sayCountTextView = sayCountTextView;
    this.sayDate1TextView = sayDate1TextView;
    this.sayDate2TextView = sayDate2TextView;
    this.sayDotImageView = sayDotImageView;
    this.sayListRippleView = sayListRippleView;
    this.sayMessage1TextView = sayMessage1TextView;
    this.sayMessage2TextView = sayMessage2TextView;
    this.sayPhoto1ImageView = sayPhoto1ImageView;
    this.sayPhoto2ImageView = sayPhoto2ImageView;
    this.sayTitleTextView = sayTitleTextView;
    this.sayWriteImageView = sayWriteImageView;
    this.sayWriteTextView = sayWriteTextView;
    this.settgingView = settgingView;
    this.settingRippleView = settingRippleView;
    this.shopRippleView = shopRippleView;
    this.statusTextView = statusTextView;
    this.todayFavoriteTextView = todayFavoriteTextView;
    this.todayLikeTextView = todayLikeTextView;
    this.todayVisitorTextView = todayVisitorTextView;
    this.totalFavoriteTextView = totalFavoriteTextView;
    this.totalLikeTextView = totalLikeTextView;
    this.totalVisitorTextView = totalVisitorTextView;
    this.visitorRippleView = visitorRippleView;
    this.visitorTextView = visitorTextView;
  }

  /**
   * Returns the same ScrollView the binding was built on. The return type narrows ViewBinding's
   * View to ScrollView, so callers holding this class can use scroll methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent by delegating to the three-argument overload with parent null and
   * attachToParent false. With a null parent, LayoutInflater cannot build layout parameters for
   * the root, so the root's layout_ attributes are ignored. The caller must add getRoot to a
   * hierarchy itself if it needs the view shown.
   */
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.fragment_my_profile against parent and binds the result. When attachToParent
   * is true, parent must be non-null, because the root is added with parent.addView after
   * inflation. Either flag yields the same kind of binding; the only difference is whether the
   * root is already a child of parent on return.
   */
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, even when the caller asked to attach. With true,
    // inflate would return parent itself rather than the layout's root, and bind would then search
    // from and cast the wrong view. Passing parent still lets the inflater generate layout
    // parameters for the root that suit parent's type.
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own ScrollView. The
    // one-argument addView appends it as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup and failure reporting both happen in bind. A layout missing any required ID fails
    // here with that ID's name in the message, and when attachToParent is true the root has
    // already been added to parent by that point.
    return bind(root);
  }

  /**
   * Builds a binding from a view tree inflated elsewhere; it does no inflation and attaches
   * nothing. rootView must be a ScrollView, since it is cast to one at construction, and the
   * search from it must find a view for each of the 90 IDs, each of the declared class. Example:
   * for a tree whose only gap is R.id.likeTextView, every lookup up to likeRippleView succeeds,
   * and then the method throws naming likeTextView.
   */
  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its ID is reported in the exception.
    int id;
    // A labeled block, not a loop. break missingId leaves it at once and skips the return inside
    // it, so the code after the block runs only on failure. Because id is declared outside the
    // block, its last value is still readable there.
    missingId: {
      // id is set before each lookup, not after, so when a lookup returns null it still holds the
      // ID that failed. If the assignment came after the lookup, the message would report the
      // previous view's ID instead.
      id = R.id.ageTextView;
      // findChildViewById is generic in its return type, so the type comes from this local. If the
      // view with this ID is some other class, the implicit cast throws ClassCastException on this
      // line before the null check is reached.
      TextView ageTextView = ViewBindings.findChildViewById(rootView, id);
      // A null result means the search from rootView found no view with this ID. The check runs
      // before the next lookup, so no lookup after the first missing ID is ever attempted.
      if (ageTextView == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of ID name, the same order as the fields. When several
      // IDs are missing, only the earliest in that order is reported; clubBodyLayout is reported
      // only if ageTextView was found.
      id = R.id.clubBodyLayout;
      LinearLayout clubBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (clubBodyLayout == null) {
        break missingId;
      }

      id = R.id.clubCountTextView;
      TextView clubCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (clubCountTextView == null) {
        break missingId;
      }

      id = R.id.clubListLayout;
      LinearLayout clubListLayout = ViewBindings.findChildViewById(rootView, id);
      if (clubListLayout == null) {
        break missingId;
      }

      id = R.id.clubTitleTextView;
      TextView clubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (clubTitleTextView == null) {
        break missingId;
      }

      id = R.id.comment1ImageView;
      ImageView comment1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (comment1ImageView == null) {
        break missingId;
      }

      id = R.id.comment1TextView;
      TextView comment1TextView = ViewBindings.findChildViewById(rootView, id);
      if (comment1TextView == null) {
        break missingId;
      }

      id = R.id.comment2ImageView;
      ImageView comment2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (comment2ImageView == null) {
        break missingId;
      }

      id = R.id.comment2TextView;
      TextView comment2TextView = ViewBindings.findChildViewById(rootView, id);
      if (comment2TextView == null) {
        break missingId;
      }

      id = R.id.editRippleView;
      RippleView editRippleView = ViewBindings.findChildViewById(rootView, id);
      if (editRippleView == null) {
        break missingId;
      }

      id = R.id.emptySayLayout;
      LinearLayout emptySayLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptySayLayout == null) {
        break missingId;
      }

      // Requested as plain View, so any view class with this ID passes; only its presence is
      // checked.
      id = R.id.eventNewIconView;
      View eventNewIconView = ViewBindings.findChildViewById(rootView, id);
      if (eventNewIconView == null) {
        break missingId;
      }

      id = R.id.eventRippleView;
      RippleView eventRippleView = ViewBindings.findChildViewById(rootView, id);
      if (eventRippleView == null) {
        break missingId;
      }

      id = R.id.eventSubTextView;
      TextView eventSubTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventSubTextView == null) {
        break missingId;
      }

      id = R.id.eventView;
      ImageView eventView = ViewBindings.findChildViewById(rootView, id);
      if (eventView == null) {
        break missingId;
      }

      id = R.id.faqRippleView;
      RippleView faqRippleView = ViewBindings.findChildViewById(rootView, id);
      if (faqRippleView == null) {
        break missingId;
      }

      id = R.id.faqView;
      ImageView faqView = ViewBindings.findChildViewById(rootView, id);
      if (faqView == null) {
        break missingId;
      }

      id = R.id.favoriteRippleView;
      RippleView favoriteRippleView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteRippleView == null) {
        break missingId;
      }

      id = R.id.favoriteTextView;
      TextView favoriteTextView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTextView == null) {
        break missingId;
      }

      // Plain View again, so no cast can fail here, only a missing ID.
      id = R.id.genderView;
      View genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.giftRippleView;
      RippleView giftRippleView = ViewBindings.findChildViewById(rootView, id);
      if (giftRippleView == null) {
        break missingId;
      }

      id = R.id.giftTextView;
      TextView giftTextView = ViewBindings.findChildViewById(rootView, id);
      if (giftTextView == null) {
        break missingId;
      }

      id = R.id.giftView;
      ImageView giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.introTextView;
      TextView introTextView = ViewBindings.findChildViewById(rootView, id);
      if (introTextView == null) {
        break missingId;
      }

      id = R.id.introTitleTextView;
      TextView introTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (introTitleTextView == null) {
        break missingId;
      }

      id = R.id.like1TextView;
      TextView like1TextView = ViewBindings.findChildViewById(rootView, id);
      if (like1TextView == null) {
        break missingId;
      }

      id = R.id.like2ImageView;
      ImageView like2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (like2ImageView == null) {
        break missingId;
      }

      id = R.id.like2TextView;
      TextView like2TextView = ViewBindings.findChildViewById(rootView, id);
      if (like2TextView == null) {
        break missingId;
      }

      id = R.id.likeImageView;
      ImageView likeImageView = ViewBindings.findChildViewById(rootView, id);
      if (likeImageView == null) {
        break missingId;
      }

      id = R.id.likeRippleView;
      RippleView likeRippleView = ViewBindings.findChildViewById(rootView, id);
      if (likeRippleView == null) {
        break missingId;
      }

      id = R.id.likeTextView;
      TextView likeTextView = ViewBindings.findChildViewById(rootView, id);
      if (likeTextView == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      // Must be a CircleImageView in the layout; a plain ImageView with this ID would fail the
      // cast on this line.
      id = R.id.mainCircleImageView;
      CircleImageView mainCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainCircleImageView == null) {
        break missingId;
      }

      id = R.id.moreTextView;
      TextView moreTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreTextView == null) {
        break missingId;
      }

      id = R.id.moreView;
      View moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.newCountTextView;
      TextView newCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (newCountTextView == null) {
        break missingId;
      }

      id = R.id.nicknameTextView;
      TextView nicknameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTextView == null) {
        break missingId;
      }

      id = R.id.noticeRippleView;
      RippleView noticeRippleView = ViewBindings.findChildViewById(rootView, id);
      if (noticeRippleView == null) {
        break missingId;
      }

      id = R.id.noticeView;
      ImageView noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.notifyRippleView;
      RippleView notifyRippleView = ViewBindings.findChildViewById(rootView, id);
      if (notifyRippleView == null) {
        break missingId;
      }

      id = R.id.nowLayout;
      LinearLayout nowLayout = ViewBindings.findChildViewById(rootView, id);
      if (nowLayout == null) {
        break missingId;
      }

      id = R.id.nowTextView;
      TextView nowTextView = ViewBindings.findChildViewById(rootView, id);
      if (nowTextView == null) {
        break missingId;
      }

      id = R.id.nowTitleTextView;
      TextView nowTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (nowTitleTextView == null) {
        break missingId;
      }

      // The photo slots are checked image first, then ripple, slot by slot from 1 to 8. For a
      // layout lacking only photo3RippleView, the pairs for photo1 and photo2 and photo3ImageView
      // are found before the failure.
      id = R.id.photo1ImageView;
      ImageView photo1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (photo1ImageView == null) {
        break missingId;
      }

      id = R.id.photo1RippleView;
      RippleView photo1RippleView = ViewBindings.findChildViewById(rootView, id);
      if (photo1RippleView == null) {
        break missingId;
      }

      id = R.id.photo2ImageView;
      ImageView photo2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (photo2ImageView == null) {
        break missingId;
      }

      id = R.id.photo2RippleView;
      RippleView photo2RippleView = ViewBindings.findChildViewById(rootView, id);
      if (photo2RippleView == null) {
        break missingId;
      }

      id = R.id.photo3ImageView;
      ImageView photo3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (photo3ImageView == null) {
        break missingId;
      }

      id = R.id.photo3RippleView;
      RippleView photo3RippleView = ViewBindings.findChildViewById(rootView, id);
      if (photo3RippleView == null) {
        break missingId;
      }

      id = R.id.photo4ImageView;
      ImageView photo4ImageView = ViewBindings.findChildViewById(rootView, id);
      if (photo4ImageView == null) {
        break missingId;
      }

      id = R.id.photo4RippleView;
      RippleView photo4RippleView = ViewBindings.findChildViewById(rootView, id);
      if (photo4RippleView == null) {
        break missingId;
      }

      id = R.id.photo5ImageView;
      ImageView photo5ImageView = ViewBindings.findChildViewById(rootView, id);
      if (photo5ImageView == null) {
        break missingId;
      }

      id = R.id.photo5RippleView;
      RippleView photo5RippleView = ViewBindings.findChildViewById(rootView, id);
      if (photo5RippleView == null) {
        break missingId;
      }

      id = R.id.photo6ImageView;
      ImageView photo6ImageView = ViewBindings.findChildViewById(rootView, id);
      if (photo6ImageView == null) {
        break missingId;
      }

      id = R.id.photo6RippleView;
      RippleView photo6RippleView = ViewBindings.findChildViewById(rootView, id);
      if (photo6RippleView == null) {
        break missingId;
      }

      id = R.id.photo7ImageView;
      ImageView photo7ImageView = ViewBindings.findChildViewById(rootView, id);
      if (photo7ImageView == null) {
        break missingId;
      }

      id = R.id.photo7RippleView;
      RippleView photo7RippleView = ViewBindings.findChildViewById(rootView, id);
      if (photo7RippleView == null) {
        break missingId;
      }

      id = R.id.photo8ImageView;
      ImageView photo8ImageView = ViewBindings.findChildViewById(rootView, id);
      if (photo8ImageView == null) {
        break missingId;
      }

      id = R.id.photo8RippleView;
      RippleView photo8RippleView = ViewBindings.findChildViewById(rootView, id);
      if (photo8RippleView == null) {
        break missingId;
      }

      // Checked after all eight photo pairs because photoLayout sorts after photo8 in ID order.
      id = R.id.photoLayout;
      LinearLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.photoTitleTextView;
      TextView photoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (photoTitleTextView == null) {
        break missingId;
      }

      id = R.id.pointRippleView;
      RippleView pointRippleView = ViewBindings.findChildViewById(rootView, id);
      if (pointRippleView == null) {
        break missingId;
      }

      id = R.id.pointTextView;
      TextView pointTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointTextView == null) {
        break missingId;
      }

      id = R.id.pointTitleTextView;
      TextView pointTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointTitleTextView == null) {
        break missingId;
      }

      // The numbered say views are checked body 1, body 2, then count, dates, dot, list, messages
      // and photos, following ID order rather than keeping each numbered set together.
      id = R.id.sayBody1RippleView;
      RippleView sayBody1RippleView = ViewBindings.findChildViewById(rootView, id);
      if (sayBody1RippleView == null) {
        break missingId;
      }

      id = R.id.sayBody2RippleView;
      RippleView sayBody2RippleView = ViewBindings.findChildViewById(rootView, id);
      if (sayBody2RippleView == null) {
        break missingId;
      }

      id = R.id.sayCountTextView;
      TextView sayCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (sayCountTextView == null) {
        break missingId;
      }

      id = R.id.sayDate1TextView;
      TextView sayDate1TextView = ViewBindings.findChildViewById(rootView, id);
      if (sayDate1TextView == null) {
        break missingId;
      }

      id = R.id.sayDate2TextView;
      TextView sayDate2TextView = ViewBindings.findChildViewById(rootView, id);
      if (sayDate2TextView == null) {
        break missingId;
      }

      id = R.id.sayDotImageView;
      CircleImageView sayDotImageView = ViewBindings.findChildViewById(rootView, id);
      if (sayDotImageView == null) {
        break missingId;
      }

      id = R.id.sayListRippleView;
      RippleView sayListRippleView = ViewBindings.findChildViewById(rootView, id);
      if (sayListRippleView == null) {
        break missingId;
      }

      id = R.id.sayMessage1TextView;
      TextView sayMessage1TextView = ViewBindings.findChildViewById(rootView, id);
      if (sayMessage1TextView == null) {
        break missingId;
      }

      id = R.id.sayMessage2TextView;
      TextView sayMessage2TextView = ViewBindings.findChildViewById(rootView, id);
      if (sayMessage2TextView == null) {
        break missingId;
      }

      id = R.id.sayPhoto1ImageView;
      ImageView sayPhoto1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (sayPhoto1ImageView == null) {
        break missingId;
      }

      id = R.id.sayPhoto2ImageView;
      ImageView sayPhoto2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (sayPhoto2ImageView == null) {
        break missingId;
      }

      id = R.id.sayTitleTextView;
      TextView sayTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (sayTitleTextView == null) {
        break missingId;
      }

      id = R.id.sayWriteImageView;
      ImageView sayWriteImageView = ViewBindings.findChildViewById(rootView, id);
      if (sayWriteImageView == null) {
        break missingId;
      }

      id = R.id.sayWriteTextView;
      TextView sayWriteTextView = ViewBindings.findChildViewById(rootView, id);
      if (sayWriteTextView == null) {
        break missingId;
      }

      id = R.id.settgingView;
      ImageView settgingView = ViewBindings.findChildViewById(rootView, id);
      if (settgingView == null) {
        break missingId;
      }

      id = R.id.settingRippleView;
      RippleView settingRippleView = ViewBindings.findChildViewById(rootView, id);
      if (settingRippleView == null) {
        break missingId;
      }

      id = R.id.shopRippleView;
      RippleView shopRippleView = ViewBindings.findChildViewById(rootView, id);
      if (shopRippleView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.todayFavoriteTextView;
      TextView todayFavoriteTextView = ViewBindings.findChildViewById(rootView, id);
      if (todayFavoriteTextView == null) {
        break missingId;
      }

      id = R.id.todayLikeTextView;
      TextView todayLikeTextView = ViewBindings.findChildViewById(rootView, id);
      if (todayLikeTextView == null) {
        break missingId;
      }

      id = R.id.todayVisitorTextView;
      TextView todayVisitorTextView = ViewBindings.findChildViewById(rootView, id);
      if (todayVisitorTextView == null) {
        break missingId;
      }

      id = R.id.totalFavoriteTextView;
      TextView totalFavoriteTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalFavoriteTextView == null) {
        break missingId;
      }

      id = R.id.totalLikeTextView;
      TextView totalLikeTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalLikeTextView == null) {
        break missingId;
      }

      id = R.id.totalVisitorTextView;
      TextView totalVisitorTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalVisitorTextView == null) {
        break missingId;
      }

      id = R.id.visitorRippleView;
      RippleView visitorRippleView = ViewBindings.findChildViewById(rootView, id);
      if (visitorRippleView == null) {
        break missingId;
      }

      // Last lookup. Getting past it means all 90 views exist with the expected types, so the
      // return below is reached.
      id = R.id.visitorTextView;
      TextView visitorTextView = ViewBindings.findChildViewById(rootView, id);
      if (visitorTextView == null) {
        break missingId;
      }

      // Reached only when all 90 lookups have succeeded, so every argument is non-null. The cast
      // of rootView to ScrollView happens here, after the lookups, so a root of the wrong type
      // with all IDs present fails with ClassCastException at this point rather than at the start.
      return new FragmentMyProfileBinding((ScrollView) rootView, ageTextView, clubBodyLayout,
          clubCountTextView, clubListLayout, clubTitleTextView, comment1ImageView,
          comment1TextView, comment2ImageView, comment2TextView, editRippleView, emptySayLayout,
          eventNewIconView, eventRippleView, eventSubTextView, eventView, faqRippleView, faqView,
          favoriteRippleView, favoriteTextView, genderView, giftRippleView, giftTextView, giftView,
          introTextView, introTitleTextView, like1TextView, like2ImageView, like2TextView,
          likeImageView, likeRippleView, likeTextView, locationTextView, mainCircleImageView,
          moreTextView, moreView, newCountTextView, nicknameTextView, noticeRippleView, noticeView,
          notifyRippleView, nowLayout, nowTextView, nowTitleTextView, photo1ImageView,
          photo1RippleView, photo2ImageView, photo2RippleView, photo3ImageView, photo3RippleView,
          photo4ImageView, photo4RippleView, photo5ImageView, photo5RippleView, photo6ImageView,
          photo6RippleView, photo7ImageView, photo7RippleView, photo8ImageView, photo8RippleView,
          photoLayout, photoTitleTextView, pointRippleView, pointTextView, pointTitleTextView,
          sayBody1RippleView, sayBody2RippleView, sayCountTextView, sayDate1TextView,
          sayDate2TextView, sayDotImageView, sayListRippleView, sayMessage1TextView,
          sayMessage2TextView, sayPhoto1ImageView, sayPhoto2ImageView, sayTitleTextView,
          sayWriteImageView, sayWriteTextView, settgingView, settingRippleView, shopRippleView,
          statusTextView, todayFavoriteTextView, todayLikeTextView, todayVisitorTextView,
          totalFavoriteTextView, totalLikeTextView, totalVisitorTextView, visitorRippleView,
          visitorTextView);
    }
    // Reached only through a break, with id holding the first ID that came back null.
    // getResourceName turns that integer into the resource's full name, of the form
    // package:id/likeTextView for a missing likeTextView, which is easier to match to the layout
    // than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // that handle bind failures must catch that type. No partial binding is returned or kept.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

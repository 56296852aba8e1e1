/*
 * Builds a typed holder for the views of the R.layout.activity_user_profile layout, so callers
 * reach each widget through a final field instead of calling findViewById. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks up every required id under that root
 * in a fixed order and passes all the results to the private constructor, which stores them. If
 * any id is not found, bind throws a NullPointerException that names the first missing id, and no
 * instance is created. Because of this, every public field is non-null for as long as the binding
 * exists, and getRoot returns the inflated RelativeLayout.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

import de.hdodenhof.circleimageview.CircleImageView;

import emotion.onekm.R;

import me.grantland.widget.AutofitTextView;

/**
 * Instances are immutable: each field is final and set once in the constructor. A binding holds
 * strong references to every bound view, so keeping a binding alive also keeps the whole inflated
 * view tree reachable.
 */
public final class ActivityUserProfileBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot. It always holds the RelativeLayout that
   * bind cast from its argument, so this binding cannot be built over any other root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View rather than a widget subclass, as are genderView, favoriteView,
   * introDividerView, likeView and moreView. Only View methods are available on these fields
   * without a cast, and bind accepts any view class for these ids.
   */
  @NonNull
  public final View ageDividerView;

  @NonNull
  public final TextView ageTextView;

  /**
   * RippleView comes from com.andexert.library. Many fields here share this type, so a mix-up
   * between two of them still compiles. Only their names tell them apart.
   */
  @NonNull
  public final RippleView backRippleView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RippleView chatRippleView;

  @NonNull
  public final TextView chatTextView;

  @NonNull
  public final LinearLayout clubBodyLayout;

  @NonNull
  public final TextView clubCountTextView;

  @NonNull
  public final LinearLayout clubListLayout;

  @NonNull
  public final TextView clubTitleTextView;

  /**
   * Two numbered slots rather than a collection: comment1 and comment2 each pair an ImageView with
   * a TextView. Showing a third entry would need new ids in the layout plus a new field,
   * constructor parameter and lookup in bind.
   */
  @NonNull
  public final ImageView comment1ImageView;

  @NonNull
  public final TextView comment1TextView;

  @NonNull
  public final ImageView comment2ImageView;

  @NonNull
  public final TextView comment2TextView;

  @NonNull
  public final RippleView detailRippleView;

  @NonNull
  public final RippleView favoriteRippleView;

  @NonNull
  public final TextView favoriteTextView;

  @NonNull
  public final View favoriteView;

  @NonNull
  public final View genderView;

  @NonNull
  public final RippleView giftRippleView;

  @NonNull
  public final TextView giftTextView;

  @NonNull
  public final View introDividerView;

  @NonNull
  public final FrameLayout introLayout;

  @NonNull
  public final RippleView introRippleView;

  @NonNull
  public final TextView introTextView;

  @NonNull
  public final TextView introTitleTextView;

  /**
   * like1TextView has no matching ImageView field, while like2 has both an ImageView and a
   * TextView. Code that treats the like slots uniformly must account for this asymmetry.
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
  public final TextView likeTitleTextView;

  @NonNull
  public final View likeView;

  @NonNull
  public final TextView locationTextView;

  /**
   * CircleImageView comes from de.hdodenhof.circleimageview. onlineImageView and sayDotImageView
   * use the same type, so all three can be handled through one code path that takes a
   * CircleImageView.
   */
  @NonNull
  public final CircleImageView mainCircleImageView;

  @NonNull
  public final FrameLayout mainPhotoLayout;

  /**
   * The only ScrollView field. Scroll position and child measurement for the page go through this
   * view rather than through the root RelativeLayout.
   */
  @NonNull
  public final ScrollView mainScrollView;

  @NonNull
  public final TextView moreTextView;

  @NonNull
  public final View moreView;

  @NonNull
  public final TextView nearTextView;

  @NonNull
  public final TextView nearTitleTextView;

  @NonNull
  public final LinearLayout nicknameLayout;

  @NonNull
  public final TextView nicknameTextView;

  @NonNull
  public final LinearLayout nowLayout;

  @NonNull
  public final TextView nowTextView;

  @NonNull
  public final TextView nowTitleTextView;

  @NonNull
  public final CircleImageView onlineImageView;

  /**
   * photo1 to photo8 each pair an ImageView with a RippleView of the same number. There is no
   * array, so code that fills or clears all eight must name each field. For example, showing three
   * photos means setting photo1ImageView to photo3ImageView and handling photo4 to photo8
   * separately.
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

  /**
   * The say group uses two numbered slots for the body ripple, date, message and photo views. As
   * with the comment slots, the count is fixed by the fields, not by data.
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

  /**
   * A CircleImageView like mainCircleImageView, so the same image-loading code that accepts a
   * CircleImageView applies to it as well.
   */
  @NonNull
  public final CircleImageView sayDotImageView;

  @NonNull
  public final RippleView sayListRippleView;

  @NonNull
  public final LinearLayout sayMainLayout;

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
  public final RippleView sirenRippleView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView time1TextView;

  @NonNull
  public final TextView timeTextView;

  /**
   * AutofitTextView comes from me.grantland.widget, and this is the only field of that type. It
   * extends TextView, so any code written against TextView can take it.
   */
  @NonNull
  public final AutofitTextView titleNicknameTextView;

  @NonNull
  public final TextView todayVisitorTextView;

  @NonNull
  public final TextView totalLikeTextView;

  @NonNull
  public final TextView totalVisitorTextView;

  @NonNull
  public final TextView visitorTitleTextView;

  /**
   * Private, so bind is the only way to obtain an instance; this is how every field ends up
   * checked as non-null. Many parameters share a type (for example, dozens of TextView
   * parameters), so the argument order in bind must match this parameter list exactly. Swapping
   * two same-typed arguments would still compile but would bind the wrong views.
   */
  private ActivityUserProfileBinding(@NonNull RelativeLayout rootView, @NonNull View ageDividerView,
      @NonNull TextView ageTextView, @NonNull RippleView backRippleView,
      @NonNull LinearLayout bottomLayout, @NonNull RippleView chatRippleView,
      @NonNull TextView chatTextView, @NonNull LinearLayout clubBodyLayout,
      @NonNull TextView clubCountTextView, @NonNull LinearLayout clubListLayout,
      @NonNull TextView clubTitleTextView, @NonNull ImageView comment1ImageView,
      @NonNull TextView comment1TextView, @NonNull ImageView comment2ImageView,
      @NonNull TextView comment2TextView, @NonNull RippleView detailRippleView,
      @NonNull RippleView favoriteRippleView, @NonNull TextView favoriteTextView,
      @NonNull View favoriteView, @NonNull View genderView, @NonNull RippleView giftRippleView,
      @NonNull TextView giftTextView, @NonNull View introDividerView,
      @NonNull FrameLayout introLayout, @NonNull RippleView introRippleView,
      @NonNull TextView introTextView, @NonNull TextView introTitleTextView,
      @NonNull TextView like1TextView, @NonNull ImageView like2ImageView,
      @NonNull TextView like2TextView, @NonNull ImageView likeImageView,
      @NonNull RippleView likeRippleView, @NonNull TextView likeTextView,
      @NonNull TextView likeTitleTextView, @NonNull View likeView,
      @NonNull TextView locationTextView, @NonNull CircleImageView mainCircleImageView,
      @NonNull FrameLayout mainPhotoLayout, @NonNull ScrollView mainScrollView,
      @NonNull TextView moreTextView, @NonNull View moreView, @NonNull TextView nearTextView,
      @NonNull TextView nearTitleTextView, @NonNull LinearLayout nicknameLayout,
      @NonNull TextView nicknameTextView, @NonNull LinearLayout nowLayout,
      @NonNull TextView nowTextView, @NonNull TextView nowTitleTextView,
      @NonNull CircleImageView onlineImageView, @NonNull ImageView photo1ImageView,
      @NonNull RippleView photo1RippleView, @NonNull ImageView photo2ImageView,
      @NonNull RippleView photo2RippleView, @NonNull ImageView photo3ImageView,
      @NonNull RippleView photo3RippleView, @NonNull ImageView photo4ImageView,
      @NonNull RippleView photo4RippleView, @NonNull ImageView photo5ImageView,
      @NonNull RippleView photo5RippleView, @NonNull ImageView photo6ImageView,
      @NonNull RippleView photo6RippleView, @NonNull ImageView photo7ImageView,
      @NonNull RippleView photo7RippleView, @NonNull ImageView photo8ImageView,
      @NonNull RippleView photo8RippleView, @NonNull LinearLayout photoLayout,
      @NonNull TextView photoTitleTextView, @NonNull RippleView sayBody1RippleView,
      @NonNull RippleView sayBody2RippleView, @NonNull TextView sayCountTextView,
      @NonNull TextView sayDate1TextView, @NonNull TextView sayDate2TextView,
      @NonNull CircleImageView sayDotImageView, @NonNull RippleView sayListRippleView,
      @NonNull LinearLayout sayMainLayout, @NonNull TextView sayMessage1TextView,
      @NonNull TextView sayMessage2TextView, @NonNull ImageView sayPhoto1ImageView,
      @NonNull ImageView sayPhoto2ImageView, @NonNull TextView sayTitleTextView,
      @NonNull RippleView sirenRippleView, @NonNull TextView statusTextView,
      @NonNull TextView time1TextView, @NonNull TextView timeTextView,
      @NonNull AutofitTextView titleNicknameTextView, @NonNull TextView todayVisitorTextView,
      @NonNull TextView totalLikeTextView, @NonNull TextView totalVisitorTextView,
      @NonNull TextView visitorTitleTextView) {
    // Each parameter is stored without copying or checking. The non-null guarantee comes entirely
    // from the checks bind makes before calling this constructor.
    this.rootView = rootView;
    this.ageDividerView = ageDividerView;
    this.ageTextView = ageTextView;
    this.backRippleView = backRippleView;
    this.bottomLayout = bottomLayout;
    this.chatRippleView = chatRippleView;
    this.chatTextView = chatTextView;
    this.clubBodyLayout = clubBodyLayout;
    this.clubCountTextView = clubCountTextView;
    this.clubListLayout = clubListLayout;
    this.clubTitleTextView = clubTitleTextView;
    this.comment1ImageView = comment1ImageView;
    this.comment1TextView = comment1TextView;
    this.comment2ImageView = comment2ImageView;
    this.comment2TextView = comment2TextView;
    this.detailRippleView = detailRippleView;
    this.favoriteRippleView = favoriteRippleView;
    this.favoriteTextView = favoriteTextView;
    this.favoriteView = favoriteView;
    this.genderView = genderView;
    this.giftRippleView = giftRippleView;
    this.giftTextView = giftTextView;
    this.introDividerView = introDividerView;
    this.introLayout = introLayout;
    this.introRippleView = introRippleView;
    this.introTextView = introTextView;
    this.introTitleTextView = introTitleTextView;
    this.like1TextView = like1TextView;
    this.like2ImageView = like2ImageView;
    this.like2TextView = like2TextView;
    this.likeImageView = likeImageView;
    this.likeRippleView = likeRippleView;
    this.likeTextView = likeTextView;
    this.likeTitleTextView = likeTitleTextView;
    this.likeView = likeView;
    this.locationTextView = locationTextView;
    this.mainCircleImageView = mainCircleImageView;
    this.mainPhotoLayout = mainPhotoLayout;
    this.mainScrollView = mainScrollView;
    this.moreTextView = moreTextView;
    this.moreView = moreView;
    this.nearTextView = nearTextView;
    this.nearTitleTextView = nearTitleTextView;
    this.nicknameLayout = nicknameLayout;
    this.nicknameTextView = nicknameTextView;
    this.nowLayout = nowLayout;
    this.nowTextView = nowTextView;
    this.nowTitleTextView = nowTitleTextView;
    this.onlineImageView = onlineImageView;
    // The photo pairs are assigned in the same image-then-ripple order used in the parameter list.
    // Keep this pattern when adding a pair so that bind's call site stays easy to compare.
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
    this.sayBody1RippleView = sayBody1RippleView;
    this.sayBody2RippleView = sayBody2RippleView;
    this.sayCountTextView = sayCountTextView;
    this.sayDate1TextView = sayDate1TextView;
    this.sayDate2TextView = sayDate2TextView;
    this.sayDotImageView = sayDotImageView;
    this.sayListRippleView = sayListRippleView;
    this.sayMainLayout = sayMainLayout;
    this.sayMessage1TextView = sayMessage1TextView;
    this.sayMessage2TextView = sayMessage2TextView;
    this.sayPhoto1ImageView = sayPhoto1ImageView;
    this.sayPhoto2ImageView = sayPhoto2ImageView;
    this.sayTitleTextView = sayTitleTextView;
    this.sirenRippleView = sirenRippleView;
    this.statusTextView = statusTextView;
    this.time1TextView = time1TextView;
    this.timeTextView = timeTextView;
    this.titleNicknameTextView = titleNicknameTextView;
    this.todayVisitorTextView = todayVisitorTextView;
    this.totalLikeTextView = totalLikeTextView;
    this.totalVisitorTextView = totalVisitorTextView;
    this.visitorTitleTextView = visitorTitleTextView;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout. Callers such as
   * setContentView can use it directly, and code needing RelativeLayout methods needs no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object passed to bind, not a copy. Adding or removing children on it
    // changes the live view tree.
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. The root's XML layout parameters then have no parent to
   * resolve against, so the caller must supply layout parameters if it later adds the root to a
   * container.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload so that inflation and the required-view checks
    // follow a single path.
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, the parent is used to build the root's layout parameters even when
   * attachToParent is false. A caller that attaches later, such as a fragment or list adapter,
   * keeps the XML sizes this way.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater.inflate returns the parent rather
    // than the new root when asked to attach. bind needs the inflated root itself, so attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    // attachToParent true requires a non-null parent: with a null parent the addView call throws
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws for a missing view, the
      // half-built root stays attached to the parent.
      parent.addView(root);
    }
    // Any missing required view surfaces here as the NullPointerException thrown by bind. The
    // caller receives either a fully populated binding or an exception.
    return bind(root);
  }

  /**
   * Accepts any view. It must be a RelativeLayout, or the cast at the return throws
   * ClassCastException, but that cast runs only after every lookup has succeeded. A missing id is
   * therefore reported before a wrong root type.
   */
  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    // The labeled block stands in for a chain of nested ifs. The only exit that does not break is
    // the return at its end, so reaching the code after the block always means some lookup failed
    // and id holds that lookup's id.
    missingId: {
      // id is assigned before each lookup, never after. When a lookup returns null and breaks out,
      // id still names the view that failed, which is what the exception message reports.
      id = R.id.ageDividerView;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself. An
      // id placed on the root element would therefore count as missing here.
      View ageDividerView = ViewBindings.findChildViewById(rootView, id);
      if (ageDividerView == null) {
        break missingId;
      }

      id = R.id.ageTextView;
      // The lookup's generic return type is inferred from the local's declared type. If a view
      // with this id exists but is not a TextView, the assignment throws ClassCastException
      // instead of the missing-view NullPointerException.
      TextView ageTextView = ViewBindings.findChildViewById(rootView, id);
      if (ageTextView == null) {
        break missingId;
      }

      id = R.id.backRippleView;
      RippleView backRippleView = ViewBindings.findChildViewById(rootView, id);
      if (backRippleView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.chatRippleView;
      RippleView chatRippleView = ViewBindings.findChildViewById(rootView, id);
      if (chatRippleView == null) {
        break missingId;
      }

      id = R.id.chatTextView;
      TextView chatTextView = ViewBindings.findChildViewById(rootView, id);
      if (chatTextView == null) {
        break missingId;
      }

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

      id = R.id.detailRippleView;
      RippleView detailRippleView = ViewBindings.findChildViewById(rootView, id);
      if (detailRippleView == null) {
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

      id = R.id.favoriteView;
      // Typed as View, so any widget class carrying this id passes the check. Only absence of the
      // id makes this lookup fail.
      View favoriteView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteView == null) {
        break missingId;
      }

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

      id = R.id.introDividerView;
      View introDividerView = ViewBindings.findChildViewById(rootView, id);
      if (introDividerView == null) {
        break missingId;
      }

      id = R.id.introLayout;
      FrameLayout introLayout = ViewBindings.findChildViewById(rootView, id);
      if (introLayout == null) {
        break missingId;
      }

      id = R.id.introRippleView;
      RippleView introRippleView = ViewBindings.findChildViewById(rootView, id);
      if (introRippleView == null) {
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

      id = R.id.likeTitleTextView;
      TextView likeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (likeTitleTextView == null) {
        break missingId;
      }

      id = R.id.likeView;
      View likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.mainCircleImageView;
      // CircleImageView lookups cast the same way. A plain ImageView with this id would throw
      // ClassCastException here.
      CircleImageView mainCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainCircleImageView == null) {
        break missingId;
      }

      id = R.id.mainPhotoLayout;
      FrameLayout mainPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainPhotoLayout == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      // A ScrollView may host only one direct child, but that rule is not checked here. This
      // lookup only confirms that a ScrollView with this id exists under the root.
      ScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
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

      id = R.id.nearTextView;
      TextView nearTextView = ViewBindings.findChildViewById(rootView, id);
      if (nearTextView == null) {
        break missingId;
      }

      id = R.id.nearTitleTextView;
      TextView nearTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (nearTitleTextView == null) {
        break missingId;
      }

      id = R.id.nicknameLayout;
      LinearLayout nicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLayout == null) {
        break missingId;
      }

      id = R.id.nicknameTextView;
      TextView nicknameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTextView == null) {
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

      id = R.id.onlineImageView;
      CircleImageView onlineImageView = ViewBindings.findChildViewById(rootView, id);
      if (onlineImageView == null) {
        break missingId;
      }

      id = R.id.photo1ImageView;
      // The photo lookups alternate image and ripple for each number. If both photo3ImageView and
      // photo7RippleView were missing, the exception would name photo3ImageView, because it is
      // checked first.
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

      id = R.id.sayMainLayout;
      LinearLayout sayMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (sayMainLayout == null) {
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

      id = R.id.sirenRippleView;
      RippleView sirenRippleView = ViewBindings.findChildViewById(rootView, id);
      if (sirenRippleView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.time1TextView;
      TextView time1TextView = ViewBindings.findChildViewById(rootView, id);
      if (time1TextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.titleNicknameTextView;
      // An AutofitTextView lookup: a plain TextView with this id would throw ClassCastException at
      // this assignment, because the inferred type is the subclass.
      AutofitTextView titleNicknameTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleNicknameTextView == null) {
        break missingId;
      }

      id = R.id.todayVisitorTextView;
      TextView todayVisitorTextView = ViewBindings.findChildViewById(rootView, id);
      if (todayVisitorTextView == null) {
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

      id = R.id.visitorTitleTextView;
      // The last required lookup. Passing this check means every local above is non-null, which is
      // the only state in which the constructor is called.
      TextView visitorTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (visitorTitleTextView == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all lookups pass. The arguments follow the
      // constructor's parameter order exactly, and that order, not the names, decides which field
      // each view lands in.
      return new ActivityUserProfileBinding((RelativeLayout) rootView, ageDividerView, ageTextView,
          backRippleView, bottomLayout, chatRippleView, chatTextView, clubBodyLayout,
          clubCountTextView, clubListLayout, clubTitleTextView, comment1ImageView, comment1TextView,
          comment2ImageView, comment2TextView, detailRippleView, favoriteRippleView,
          favoriteTextView, favoriteView, genderView, giftRippleView, giftTextView, introDividerView,
          introLayout, introRippleView, introTextView, introTitleTextView, like1TextView,
          like2ImageView, like2TextView, likeImageView, likeRippleView, likeTextView,
          likeTitleTextView, likeView, locationTextView, mainCircleImageView, mainPhotoLayout,
          mainScrollView, moreTextView, moreView, nearTextView, nearTitleTextView, nicknameLayout,
          nicknameTextView, nowLayout, nowTextView, nowTitleTextView, onlineImageView,
          photo1ImageView, photo1RippleView, photo2ImageView, photo2RippleView, photo3ImageView,
          photo3RippleView, photo4ImageView, photo4RippleView, photo5ImageView, photo5RippleView,
          photo6ImageView, photo6RippleView, photo7ImageView, photo7RippleView, photo8ImageView,
          photo8RippleView, photoLayout, photoTitleTextView, sayBody1RippleView, sayBody2RippleView,
          sayCountTextView, sayDate1TextView, sayDate2TextView, sayDotImageView, sayListRippleView,
          sayMainLayout, sayMessage1TextView, sayMessage2TextView, sayPhoto1ImageView,
          sayPhoto2ImageView, sayTitleTextView, sirenRippleView, statusTextView, time1TextView,
          timeTextView, titleNicknameTextView, todayVisitorTextView, totalLikeTextView,
          totalVisitorTextView, visitorTitleTextView);
    }
    // Reached only through a break, with id left at the first failing lookup. getResourceName
    // gives a readable name in the form package:type/entry, so a missing chatTextView shows up as
    // a name ending in id/chatTextView rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals that a required field would have been null. Callers catching
    // failures from inflate or bind should expect this type, or ClassCastException when a view has
    // the wrong class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

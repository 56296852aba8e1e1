/*
 * Holds typed references to the views of one inflated club_header_row layout, whose root must be a
 * LinearLayout, so callers can use them without repeated findViewById calls. Each inflate method
 * creates the tree and passes it to bind, and bind can also be used on a tree inflated elsewhere.
 * bind resolves 34 required descendants one at a time in a fixed order, remembering the current
 * id. The first one missing becomes a NullPointerException naming that id, and the private
 * constructor is called only when all are found. Unlike the grid rows, no public field aliases the
 * root.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

import emotion.onekm.R;

public final class ClubHeaderRowBinding implements ViewBinding {
  /**
   * Returned by getRoot and not repeated in any public field, so callers reach the LinearLayout
   * only through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First id checked in bind, so it is the one reported when the root has no children at all.
   */
  @NonNull
  public final Button btnClub;

  @NonNull
  public final RippleView chatEnterRippleView;

  @NonNull
  public final TextView chatEnterTextView;

  @NonNull
  public final RippleView inviteRippleView;

  @NonNull
  public final TextView inviteTextView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivClubImage;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final RelativeLayout llClubTalk;

  @NonNull
  public final LinearLayout llCommentGuide;

  @NonNull
  public final LinearLayout llIntroductionGuide;

  @NonNull
  public final LinearLayout llMemberCon;

  @NonNull
  public final LinearLayout llMemberCount;

  @NonNull
  public final RelativeLayout locationLayout;

  @NonNull
  public final TextView openingDateTextView;

  @NonNull
  public final RelativeLayout rlClubApproval;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlSayWrite;

  @NonNull
  public final RelativeLayout rlWriteCon;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final RippleView setting1RippleView;

  @NonNull
  public final TextView setting1TextView;

  @NonNull
  public final RippleView settingRippleView;

  @NonNull
  public final TextView settingTextView;

  @NonNull
  public final TextView tvAboutClub;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvClubIntroduction;

  @NonNull
  public final TextView tvClubMemberCount;

  @NonNull
  public final TextView tvClubTitle;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocation;

  /**
   * Required like the others and looked up last in bind, so it is reported missing only when every
   * earlier view exists.
   */
  @NonNull
  public final RippleView xxx;

  /**
   * Private and called only from bind after every lookup has succeeded, so each field of an
   * instance is non-null and fixed for its lifetime.
   */
  private ClubHeaderRowBinding(@NonNull LinearLayout rootView, @NonNull Button btnClub,
      @NonNull RippleView chatEnterRippleView, @NonNull TextView chatEnterTextView,
      @NonNull RippleView inviteRippleView, @NonNull TextView inviteTextView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivCategory, @NonNull ImageView ivClubImage,
      @NonNull ImageView ivUserPhoto, @NonNull RelativeLayout llClubTalk,
      @NonNull LinearLayout llCommentGuide, @NonNull LinearLayout llIntroductionGuide,
      @NonNull LinearLayout llMemberCon, @NonNull LinearLayout llMemberCount,
      @NonNull RelativeLayout locationLayout, @NonNull TextView openingDateTextView,
      @NonNull RelativeLayout rlClubApproval, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlSayWrite, @NonNull RelativeLayout rlWriteCon,
      @NonNull LinearLayout secondLayout, @NonNull RippleView setting1RippleView,
      @NonNull TextView setting1TextView, @NonNull RippleView settingRippleView,
      @NonNull TextView settingTextView, @NonNull TextView tvAboutClub,
      @NonNull TextView tvCategory, @NonNull TextView tvClubIntroduction,
      @NonNull TextView tvClubMemberCount, @NonNull TextView tvClubTitle,
      @NonNull TextView tvCommentCount, @NonNull TextView tvDate, @NonNull TextView tvLocation,
      @NonNull RippleView xxx) {
    // Assignments only; the constructor performs no checks because bind has already rejected any
    // null.
    this.rootView = rootView;
    this.btnClub = btnClub;
    this.chatEnterRippleView = chatEnterRippleView;
    this.chatEnterTextView = chatEnterTextView;
    this.inviteRippleView = inviteRippleView;
    this.inviteTextView = inviteTextView;
    this.ivArrow = ivArrow;
    this.ivCategory = ivCategory;
    this.ivClubImage = ivClubImage;
    this.ivUserPhoto = ivUserPhoto;
    this.llClubTalk = llClubTalk;
    this.llCommentGuide = llCommentGuide;
    this.llIntroductionGuide = llIntroductionGuide;
    this.llMemberCon = llMemberCon;
    this.llMemberCount = llMemberCount;
    this.locationLayout = locationLayout;
    this.openingDateTextView = openingDateTextView;
    this.rlClubApproval = rlClubApproval;
    this.rlHeader = rlHeader;
    this.rlSayWrite = rlSayWrite;
    this.rlWriteCon = rlWriteCon;
    this.secondLayout = secondLayout;
    this.setting1RippleView = setting1RippleView;
    this.setting1TextView = setting1TextView;
    this.settingRippleView = settingRippleView;
    this.settingTextView = settingTextView;
    this.tvAboutClub = tvAboutClub;
    this.tvCategory = tvCategory;
    this.tvClubIntroduction = tvClubIntroduction;
    this.tvClubMemberCount = tvClubMemberCount;
    this.tvClubTitle = tvClubTitle;
    this.tvCommentCount = tvCommentCount;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.xxx = xxx;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, so callers can use layout methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ClubHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the root has no container-derived layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. parent, when non-null, only supplies layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.club_header_row, parent, false);
    if (attachToParent) {
      // Called on parent without a null check, so attachToParent set to true requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubHeaderRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup assigns id before searching, so at any break id names the view that was not
    // found and the code after the block can report it.
    missingId: {
      id = R.id.btn_club;
      // findChildViewById searches the root's descendants, and its generic result is cast here. A
      // view with this id that is not a Button throws ClassCastException instead of reaching the
      // null check.
      Button btnClub = ViewBindings.findChildViewById(rootView, id);
      if (btnClub == null) {
        break missingId;
      }

      // RippleView children are looked up like any other view; the view with this id must be an
      // instance of the com.andexert.library ripple class.
      id = R.id.chatEnterRippleView;
      RippleView chatEnterRippleView = ViewBindings.findChildViewById(rootView, id);
      if (chatEnterRippleView == null) {
        break missingId;
      }

      id = R.id.chatEnterTextView;
      TextView chatEnterTextView = ViewBindings.findChildViewById(rootView, id);
      if (chatEnterTextView == null) {
        break missingId;
      }

      id = R.id.inviteRippleView;
      RippleView inviteRippleView = ViewBindings.findChildViewById(rootView, id);
      if (inviteRippleView == null) {
        break missingId;
      }

      id = R.id.inviteTextView;
      TextView inviteTextView = ViewBindings.findChildViewById(rootView, id);
      if (inviteTextView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_category;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.iv_club_image;
      ImageView ivClubImage = ViewBindings.findChildViewById(rootView, id);
      if (ivClubImage == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.ll_club_talk;
      // The view with ll_club_talk must be a RelativeLayout; a view of another type throws
      // ClassCastException here.
      RelativeLayout llClubTalk = ViewBindings.findChildViewById(rootView, id);
      if (llClubTalk == null) {
        break missingId;
      }

      id = R.id.ll_comment_guide;
      LinearLayout llCommentGuide = ViewBindings.findChildViewById(rootView, id);
      if (llCommentGuide == null) {
        break missingId;
      }

      id = R.id.ll_introduction_guide;
      LinearLayout llIntroductionGuide = ViewBindings.findChildViewById(rootView, id);
      if (llIntroductionGuide == null) {
        break missingId;
      }

      id = R.id.ll_member_con;
      LinearLayout llMemberCon = ViewBindings.findChildViewById(rootView, id);
      if (llMemberCon == null) {
        break missingId;
      }

      id = R.id.ll_member_count;
      LinearLayout llMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (llMemberCount == null) {
        break missingId;
      }

      // Lookups do not depend on one another, and only their order matters: it decides which id is
      // named when several are absent. For example, with both locationLayout and tv_date missing,
      // the error names locationLayout.
      id = R.id.locationLayout;
      RelativeLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.openingDateTextView;
      TextView openingDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (openingDateTextView == null) {
        break missingId;
      }

      // rl_club_approval and the following rl_ views are required even if the caller keeps them
      // hidden; a view that exists but is GONE still binds.
      id = R.id.rl_club_approval;
      RelativeLayout rlClubApproval = ViewBindings.findChildViewById(rootView, id);
      if (rlClubApproval == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_say_write;
      RelativeLayout rlSayWrite = ViewBindings.findChildViewById(rootView, id);
      if (rlSayWrite == null) {
        break missingId;
      }

      id = R.id.rl_write_con;
      RelativeLayout rlWriteCon = ViewBindings.findChildViewById(rootView, id);
      if (rlWriteCon == null) {
        break missingId;
      }

      // Checked after the four rl_ lookups, so a layout lacking both rl_header and secondLayout
      // reports rl_header.
      id = R.id.secondLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // setting1RippleView and settingRippleView are distinct ids, each required on its own; the
      // absence of either one fails binding.
      id = R.id.setting1RippleView;
      RippleView setting1RippleView = ViewBindings.findChildViewById(rootView, id);
      if (setting1RippleView == null) {
        break missingId;
      }

      id = R.id.setting1TextView;
      TextView setting1TextView = ViewBindings.findChildViewById(rootView, id);
      if (setting1TextView == null) {
        break missingId;
      }

      id = R.id.settingRippleView;
      RippleView settingRippleView = ViewBindings.findChildViewById(rootView, id);
      if (settingRippleView == null) {
        break missingId;
      }

      id = R.id.settingTextView;
      TextView settingTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingTextView == null) {
        break missingId;
      }

      // The text fields from here on are found the same way. A TextView id pointing to a subclass
      // such as a Button still passes, since the cast allows subtypes.
      id = R.id.tv_about_club;
      TextView tvAboutClub = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutClub == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_club_introduction;
      TextView tvClubIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvClubIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_club_member_count;
      TextView tvClubMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvClubMemberCount == null) {
        break missingId;
      }

      id = R.id.tv_club_title;
      TextView tvClubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClubTitle == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Last required lookup; once it passes, control reaches the return and the error path below
      // is skipped.
      id = R.id.xxx;
      RippleView xxx = ViewBindings.findChildViewById(rootView, id);
      if (xxx == null) {
        break missingId;
      }

      // The root is cast only here, after all 34 lookups, so a root that is not a LinearLayout
      // fails with ClassCastException only when every child was found.
      return new ClubHeaderRowBinding((LinearLayout) rootView, btnClub, chatEnterRippleView,
          chatEnterTextView, inviteRippleView, inviteTextView, ivArrow, ivCategory, ivClubImage,
          ivUserPhoto, llClubTalk, llCommentGuide, llIntroductionGuide, llMemberCon, llMemberCount,
          locationLayout, openingDateTextView, rlClubApproval, rlHeader, rlSayWrite, rlWriteCon,
          secondLayout, setting1RippleView, setting1TextView, settingRippleView, settingTextView,
          tvAboutClub, tvCategory, tvClubIntroduction, tvClubMemberCount, tvClubTitle,
          tvCommentCount, tvDate, tvLocation, xxx);
    }
    // Reached only through a break. getResourceName converts the failing id into its full
    // package:type/entry name, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

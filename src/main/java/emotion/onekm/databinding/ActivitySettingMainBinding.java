/*
 * Wraps the activity_setting_main layout so callers reach its 24 child views through typed final
 * fields. Both inflate overloads end in bind, which can also take a tree that was inflated
 * elsewhere. bind looks up every child by id in a fixed order, casting each to its field type, and
 * constructs the object only when all are found. If any lookup returns null, it stops there and
 * throws with that view's resource name, so one missing id hides any later ones.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivitySettingMainBinding implements ViewBinding {
  /**
   * The object handed to bind, cast to LinearLayout and returned by getRoot; a layout whose root
   * is another type makes bind fail with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are assigned once in the constructor and are non-null on every instance,
   * because bind refuses to build one while any lookup is missing.
   */
  @NonNull
  public final RelativeLayout alarmSettingLayout;

  @NonNull
  public final RippleView backRippleView;

  @NonNull
  public final RelativeLayout chatPointLayout;

  /**
   * Declared as plain View, so any view type at this id is accepted, unlike the typed fields
   * around it.
   */
  @NonNull
  public final View chatPointView;

  /**
   * Field names come from the ids by dropping underscores and capitalising the next letter, so
   * R.id.invitation_linearlayout becomes invitationLinearlayout and R.id.iv_account_icon becomes
   * ivAccountIcon.
   */
  @NonNull
  public final LinearLayout invitationLinearlayout;

  @NonNull
  public final TextView invitationSubTextview;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivAccountIcon;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout rlAccountCon;

  @NonNull
  public final RelativeLayout rlSayCon;

  @NonNull
  public final RelativeLayout rlSearchCon;

  @NonNull
  public final RelativeLayout rlVersionCon;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBanList;

  @NonNull
  public final TextView tvClause;

  @NonNull
  public final TextView tvDeveloper;

  @NonNull
  public final TextView tvInquirePay;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvSayToggle;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * Arguments follow field declaration order; many share a type, such as the eleven TextViews, so
   * the compiler cannot catch two swapped arguments.
   */
  private ActivitySettingMainBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout alarmSettingLayout, @NonNull RippleView backRippleView,
      @NonNull RelativeLayout chatPointLayout, @NonNull View chatPointView,
      @NonNull LinearLayout invitationLinearlayout, @NonNull TextView invitationSubTextview,
      @NonNull ImageView ivAccount, @NonNull ImageView ivAccountIcon, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout rlAccountCon, @NonNull RelativeLayout rlSayCon,
      @NonNull RelativeLayout rlSearchCon, @NonNull RelativeLayout rlVersionCon,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvAccount, @NonNull TextView tvBanList,
      @NonNull TextView tvClause, @NonNull TextView tvDeveloper, @NonNull TextView tvInquirePay,
      @NonNull TextView tvPurchase, @NonNull TextView tvSayToggle, @NonNull TextView tvStore,
      @NonNull TextView tvTitle, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.alarmSettingLayout = alarmSettingLayout;
    this.backRippleView = backRippleView;
    this.chatPointLayout = chatPointLayout;
    this.chatPointView = chatPointView;
    this.invitationLinearlayout = invitationLinearlayout;
    this.invitationSubTextview = invitationSubTextview;
    this.ivAccount = ivAccount;
    this.ivAccountIcon = ivAccountIcon;
    this.ivSearch = ivSearch;
    this.rlAccountCon = rlAccountCon;
    this.rlSayCon = rlSayCon;
    this.rlSearchCon = rlSearchCon;
    this.rlVersionCon = rlVersionCon;
    this.titleBar = titleBar;
    this.tvAccount = tvAccount;
    this.tvBanList = tvBanList;
    this.tvClause = tvClause;
    this.tvDeveloper = tvDeveloper;
    this.tvInquirePay = tvInquirePay;
    this.tvPurchase = tvPurchase;
    this.tvSayToggle = tvSayToggle;
    this.tvStore = tvStore;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent but still return
    // the inflated root; with true it would return parent, which bind would then cast and search
    // instead.
    View root = inflater.inflate(R.layout.activity_setting_main, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingMainBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets each failed lookup jump straight to the throw, carrying the id it
    // was checking in id.
    missingId: {
      // Lookups run in alphabetical order of field name, which decides which id the error reports
      // when several are absent.
      id = R.id.alarmSettingLayout;
      // findChildViewById is generic, so this assignment casts to RelativeLayout; a view of
      // another type at this id throws ClassCastException here instead of the missing-view
      // message.
      RelativeLayout alarmSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmSettingLayout == null) {
        break missingId;
      }

      id = R.id.backRippleView;
      RippleView backRippleView = ViewBindings.findChildViewById(rootView, id);
      if (backRippleView == null) {
        break missingId;
      }

      id = R.id.chatPointLayout;
      RelativeLayout chatPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatPointLayout == null) {
        break missingId;
      }

      id = R.id.chatPointView;
      View chatPointView = ViewBindings.findChildViewById(rootView, id);
      if (chatPointView == null) {
        break missingId;
      }

      id = R.id.invitation_linearlayout;
      // Unlike the root, this child is looked up by id even though it is also a LinearLayout.
      LinearLayout invitationLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (invitationLinearlayout == null) {
        break missingId;
      }

      id = R.id.invitation_sub_textview;
      TextView invitationSubTextview = ViewBindings.findChildViewById(rootView, id);
      if (invitationSubTextview == null) {
        break missingId;
      }

      // The three ImageView lookups follow the same pattern, and a non-ImageView at any of these
      // ids fails on the cast.
      id = R.id.iv_account;
      ImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.iv_account_icon;
      ImageView ivAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountIcon == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rl_account_con;
      RelativeLayout rlAccountCon = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountCon == null) {
        break missingId;
      }

      id = R.id.rl_say_con;
      RelativeLayout rlSayCon = ViewBindings.findChildViewById(rootView, id);
      if (rlSayCon == null) {
        break missingId;
      }

      id = R.id.rl_search_con;
      RelativeLayout rlSearchCon = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchCon == null) {
        break missingId;
      }

      id = R.id.rl_version_con;
      RelativeLayout rlVersionCon = ViewBindings.findChildViewById(rootView, id);
      if (rlVersionCon == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_ban_list;
      TextView tvBanList = ViewBindings.findChildViewById(rootView, id);
      if (tvBanList == null) {
        break missingId;
      }

      id = R.id.tv_clause;
      TextView tvClause = ViewBindings.findChildViewById(rootView, id);
      if (tvClause == null) {
        break missingId;
      }

      id = R.id.tv_developer;
      TextView tvDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloper == null) {
        break missingId;
      }

      id = R.id.tv_inquire_pay;
      TextView tvInquirePay = ViewBindings.findChildViewById(rootView, id);
      if (tvInquirePay == null) {
        break missingId;
      }

      id = R.id.tv_purchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tv_say_toggle;
      TextView tvSayToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvSayToggle == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeeded; rootView is cast again here, so a
      // non-LinearLayout root fails only at this point, after the children were found.
      return new ActivitySettingMainBinding((LinearLayout) rootView, alarmSettingLayout,
          backRippleView, chatPointLayout, chatPointView, invitationLinearlayout,
          invitationSubTextview, ivAccount, ivAccountIcon, ivSearch, rlAccountCon, rlSayCon,
          rlSearchCon, rlVersionCon, titleBar, tvAccount, tvBanList, tvClause, tvDeveloper,
          tvInquirePay, tvPurchase, tvSayToggle, tvStore, tvTitle, tvVersion);
    }
    // If tv_clause is the first absent view, the lookups through tv_ban_list pass, id holds
    // R.id.tv_clause, and the message ends with that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

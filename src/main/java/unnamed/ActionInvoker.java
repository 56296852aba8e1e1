/*
 * Acts as a no-argument Kotlin callback that runs one UI action chosen by a byte code fixed at
 * construction. Each code expects its own kind of target object. Most handled codes finish or
 * launch an activity and return Unit.INSTANCE. Code 0 returns the target itself, and code 7
 * returns a newly inflated view binding. Both fields are final, so a given instance repeats the
 * same action on every call.
 */
package unnamed;


import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import emotion.onekm.R;
import emotion.onekm.SplashActivity;
import emotion.onekm.define.DefineUrlPath;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.photo.UserFilterActivity;
import emotion.onekm.ui.say.activity.UserSayListEditActivity;
import emotion.onekm.ui.setting.activity.SettingChangePasswordActivity;
import emotion.onekm.ui.setting.activity.SettingInquirePayActivity;
import emotion.onekm.ui.setting.activity.SettingMainListActivity;
import emotion.onekm.ui.shop.ShopBuyItemActivity;
import emotion.onekm.ui.shop.ShopMainTabActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one fixed action on target, chosen by the action code. Each code casts target to its own
 * type, so a mismatched pair throws ClassCastException. Codes outside 0–15 fall to the default
 * branch, which, like codes 1, 6, 8 and 10 to 13, is kept in ActionInvokerLibraryCopies.java.
 */
public final class ActionInvoker implements Function0 {
    public final byte action;
    /**
     * Its required type depends on action; codes 2, 3, 4 and 9 take a wrapper object and read the
     * activity out of it.
     */
    public final Object target;

  /**
   * Note the argument order: target comes first and action second.
   */
  public ActionInvoker(Object target, byte action) {
      this.action = action;
      this.target = target;
  }

  @Override
  public final Object invoke() {
      Object target = this.target;
      switch (this.action) {
          case 0:
              // Code 0 does nothing and hands the target back unchanged.
              return target;

          case 2: {
              // Unlike codes 3 and 4, this branch closes the activity without setting a transition
              // animation.
              SettingChangePasswordActivity activity = (SettingChangePasswordActivity) ((CallbackDispatcher) target).target;
              activity.finish();
              return Unit.INSTANCE;
          }

          case 3: {
            // The transition is set right after finish so that the closing screen slides out to
            // the right.
            Activity activity = ((ActivityHolder) ((NestedCallback) target).owner).activity;
            activity.finish();
            activity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
            return Unit.INSTANCE;
          }

          case 4: {
            SettingInquirePayActivity activity = (SettingInquirePayActivity) ((ResponseDispatcher) target).target;
            activity.finish();
            activity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
            return Unit.INSTANCE;
          }

          case 5: {
              SettingMainListActivity activity = (SettingMainListActivity) target;
              // The settings list stays open underneath the authorization screen because it is not
              // finished.
              activity.startActivity(new Intent(activity, AuthorizeActivity.class));
              return Unit.INSTANCE;
          }

          case 7: {
              ShopMainTabActivity activity = (ShopMainTabActivity) target;
              // missingId always holds the ID currently being looked up, so a failure names the
              // first required child that is absent.
              View inflate = activity.getLayoutInflater().inflate(R.layout.activity_shop_main_tab, null, false);
              int missingId = R.id.back_imageview;
              ImageView backImageView = (ImageView) ViewUtils.findChildViewById(R.id.back_imageview, inflate);
              if (backImageView != null) {
                  missingId = R.id.main_view_pager2;
                  ViewPager2 mainViewPager = (ViewPager2) ViewUtils.findChildViewById(R.id.main_view_pager2, inflate);
                  if (mainViewPager != null) {
                      missingId = R.id.point_textview;
                      TextView pointTextView = (TextView) ViewUtils.findChildViewById(R.id.point_textview, inflate);
                      if (pointTextView != null) {
                          missingId = R.id.title_textview;
                          // The title view must exist, but it is not passed to the binding.
                          if ((TextView) ViewUtils.findChildViewById(R.id.title_textview, inflate) != null) {
                              missingId = R.id.topTabLayout;
                              TabLayout topTabLayout = (TabLayout) ViewUtils.findChildViewById(R.id.topTabLayout, inflate);
                              if (topTabLayout != null) {
                                  return new ActivityShopMainTabBinding((LinearLayout) inflate, backImageView, mainViewPager, pointTextView, topTabLayout);
                              }
                          }
                      }
                  }
              }
              // Reached only when a lookup returned null; if fail returns, the caller gets null
              // rather than a binding.
              ErrorUtils.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
              return null;
          }

          case 9:
              // new Handler() binds to the calling thread's Looper, so this must run on a thread
              // that has one; action 6 runs 700 ms later.
              new Handler().postDelayed(new DispatchRunnable((SplashActivity) ((ViewModelFactory) target).activity, (byte) 6), 700);
              return Unit.INSTANCE;

          case 14: {
              UserFilterActivity activity = (UserFilterActivity) target;
              Intent intent = new Intent(activity, ShopBuyItemActivity.class);
              // The extra's value must match the string the shop screen compares against exactly.
              intent.putExtra("shop_buy_item", "type_item_locaiton_teleportation");
              activity.startActivity(intent);
              return Unit.INSTANCE;
          }

          case 15: {
              UserSayListEditActivity activity = (UserSayListEditActivity) target;
              // The IDs are joined with "||" only between entries, so [a, b, c] becomes "a||b||c"
              // and an empty list leaves str empty.
              ArrayList idList = activity.items;
              String str = "";
              for (int index = 0; index < idList.size(); index++) {
                  StringBuilder sb = new StringBuilder(str);
                  sb.append((String) idList.get(index));
                  str = sb.toString();
                  if (index != idList.size() - 1) {
                      str = str.concat("||");
                  }
              }
              ViewModelFactory listener = new ViewModelFactory(activity, (byte) 8);
              // The joined IDs are sent as the single sayIdList parameter, and the response goes
              // to the listener built with code 8.
              HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/say/multiple/delete.do", RequestParams.of("sayIdList", str), listener);
              return Unit.INSTANCE;
          }

          // Codes 1, 6, 8 and 10 to 13 and the default branch copy library internals (text, Compose
          // state and nodes, packed values) and nothing in the app constructs them; they are kept in
          // ActionInvokerLibraryCopies.java, out of the build.
          default:
              // Any code not handled above fails at once instead of returning a value.
              throw new IllegalArgumentException("ActionInvoker code " + this.action + " is a library copy kept in ActionInvokerLibraryCopies.java, out of the build");
      }
  }

}

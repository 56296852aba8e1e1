package unnamed;

import kotlin.collections.CollectionsKt;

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
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.photo.UserFilterActivity;
import emotion.onekm.ui.say.activity.UserSayListEditActivity;
import emotion.onekm.ui.setting.activity.SettingChangePasswordActivity;
import emotion.onekm.ui.setting.activity.SettingInquirePayActivity;
import emotion.onekm.ui.setting.activity.SettingMainListActivity;
import emotion.onekm.ui.shop.ShopBuyItemActivity;
import emotion.onekm.ui.shop.ShopMainTabActivity;

import java.math.BigInteger;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Runs one fixed action on target, chosen by the action code. Each code casts target to its own
 * type, so a mismatched pair throws ClassCastException. Codes outside 0–15 fall to the default
 * branch.
 */
public final class ActionInvoker implements Function0 {
    public final byte action;
    public final Object target;

  public ActionInvoker(Object target, byte action) {
      this.action = action;
      this.target = target;
  }

  @Override
  public final Object invoke() {
      Object target = this.target;
      switch (this.action) {
          case 0:
              // Code 0 returns target unchanged.
              return target;

          case 1: {
              TextSource textSource = (TextSource) target;
              return HtmlStringUtils.build(textSource, textSource.text);
          }

          case 2: {
              SettingChangePasswordActivity activity = (SettingChangePasswordActivity) ((CallbackDispatcher) target).target;
              activity.finish();
              return Unit.INSTANCE;
          }

          case 3: {
            Activity activity = ((ActivityHolder) ((NestedCallback) target).owner).activity;
            activity.finish();
            // This is called right after finish() so the slide animation applies to this exit.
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
              activity.startActivity(new Intent(activity, AuthorizeActivity.class));
              return Unit.INSTANCE;
          }

          case 6: {
              // Returns null for the unset sentinel or an invalid offset; only a usable offset
              // reaches the transformer.
              OffsetTracker tracker = (OffsetTracker) target;
              // 9205357640488583168L is the sentinel for an unset offset
              if (((PackedOffset) ((MutableStateValue) tracker.offsetState).getValue()).packedValue != 9205357640488583168L && !PackedOffset.isInvalid(((PackedOffset) ((MutableStateValue) tracker.offsetState).getValue()).packedValue)) {
                      return tracker.transformer.transform(((PackedOffset) ((MutableStateValue) tracker.offsetState).getValue()).packedValue);
              } else {
                  return null;
              }
          }

          case 7: {
              ShopMainTabActivity activity = (ShopMainTabActivity) target;
              View inflate = activity.getLayoutInflater().inflate(R.layout.activity_shop_main_tab, null, false);
              // missingId is advanced before each lookup, so the failure message names the first
              // view absent from the layout.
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
                          // title_textview must be present, though it is not passed to the
                          // binding.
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
              ErrorUtils.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
              return null;
          }

          case 8: {
              StateChangeNotifier notifier = (StateChangeNotifier) target;
              // Dispatch runs under notifier.lock and is guarded by the sending flag, so a nested
              // call on the same thread skips it. The loop repeats while hasPendingChanges reports
              // more work.
              do {
                  synchronized (notifier.lock) {
                      if (!notifier.sending) {
                          notifier.sending = true;
                          try {
                              RequestList requestList = notifier.scopeMaps;
                              Object[] scopes = requestList.items;
                              int scopeCount = requestList.size;
                              for (int scopeIndex = 0; scopeIndex < scopeCount; scopeIndex++) {
                                  ObserverScope scope = (ObserverScope) scopes[scopeIndex];
                                  SlotSet invalidated = scope.invalidated;
                                  Function1 onChanged = scope.onChanged;
                                  Object[] elements = invalidated.elements;
                                  long[] metadata = invalidated.metadata;
                                  int lastGroup = metadata.length - 2;
                                  if (lastGroup >= 0) {
                                      int group = 0;
                                      while (true) {
                                          long word = metadata[group];
                                          // skip groups in which every slot is free
                                          if ((((~word) << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                                              // The last group scans 7 slots and the others scan
                                              // 8. With lastGroup 2, group 0 gives 8 - (~(-2) >>>
                                              // 31) = 8, and group 2 gives 8 - (~0 >>> 31) = 7.
                                              int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                              for (int slot = 0; slot < slotCount; slot++) {
                                                  // the slot holds an element
                                                  if ((word & 255) < 128) {
                                                      // The element index is group * 8 + slot, so group 2,
                                                      // slot 3 reads elements[19].
                                                      onChanged.invoke(elements[(group << 3) + slot]);
                                                  }
                                                  word >>= 8;
                                              }
                                              if (slotCount != 8) {
                                                  break;
                                              }
                                          }
                                          if (group == lastGroup) {
                                              break;
                                          }
                                          group++;
                                      }
                                  }
                                  // Each scope's set is emptied after its callbacks run, so a
                                  // value is delivered once per pass.
                                  invalidated.clear();
                              }
                          } finally {
                              // Reset in finally so an exception from onChanged cannot leave
                              // sending stuck at true.
                              notifier.sending = false;
                          }
                      }
                  }
              } while (notifier.hasPendingChanges());
              return Unit.INSTANCE;
          }

          case 9:
              // new Handler() binds to the calling thread's Looper, which must exist. The runnable
              // with code 6 runs 700 ms later.
              new Handler().postDelayed(new DispatchRunnable((SplashActivity) ((ViewModelFactory) target).target, (byte) 6), 700);
              return Unit.INSTANCE;

          case 10: {
              PendingDrawNode drawNode = (PendingDrawNode) target;
              drawNode.pendingCallback = null;
              CoroutineDelegate.invalidate(drawNode);
              ContentComposable.refresh(drawNode);
              EmailVerifier.update(drawNode);
              return Boolean.TRUE;
          }

          case 11: {
              IntPair pair = (IntPair) target;
              // second is masked to 32 bits so a negative value cannot sign-extend over first. For
              // example, first 1 and second -1 give 0x00000001FFFFFFFF.
              long packed = (((long) pair.first) << 32) | (pair.second & 4294967295L);
              return new PackedIntPair(packed);
          }

          case 12: {
              PendingLayoutNode layoutNode = (PendingLayoutNode) target;
              layoutNode.pendingCallback = null;
              CoroutineDelegate.invalidate(layoutNode);
              ContentComposable.refresh(layoutNode);
              EmailVerifier.update(layoutNode);
              return Boolean.TRUE;
          }

          case 13: {
              ArrayList arrayList = (ArrayList) target;
              if (arrayList.isEmpty()) {
                  return EmptyList.INSTANCE;
              }
              int start;
              int size = arrayList.size();
              // A leading empty string is dropped only when another element follows, and a
              // trailing empty one is always dropped. ["", "a", ""] gives ["a"] and [""] gives [].
              // The result is a subList view backed by arrayList.
              if (((CharSequence) CollectionsKt.first(arrayList)).length() == 0 && arrayList.size() > 1) {
                  start = 1;
              } else {
                  start = 0;
              }
              if (((CharSequence) CollectionsKt.last(arrayList)).length() == 0) {
                  size--;
              }
              return arrayList.subList(start, size);
          }

          case 14: {
              UserFilterActivity activity = (UserFilterActivity) target;
              Intent intent = new Intent(activity, ShopBuyItemActivity.class);
              intent.putExtra("shop_buy_item", "type_item_locaiton_teleportation");
              activity.startActivity(intent);
              return Unit.INSTANCE;
          }

          case 15: {
              UserSayListEditActivity activity = (UserSayListEditActivity) target;
              ArrayList idList = activity.checkedIdList;
              String str = "";
              // Ids are joined with "||" and no trailing separator, so ["a", "b"] gives "a||b". An
              // empty list posts "".
              for (int index = 0; index < idList.size(); index++) {
                  StringBuilder sb = new StringBuilder(str);
                  sb.append((String) idList.get(index));
                  str = sb.toString();
                  if (index != idList.size() - 1) {
                      str = str.concat("||");
                  }
              }
              ViewModelFactory listener = new ViewModelFactory(activity, (byte) 8);
              ApiClient.post(BlockReaper.baseUrl + "/say/multiple/delete.do", RequestParams.of("sayIdList", str), listener);
              return Unit.INSTANCE;
          }

          default: {
              TripleIntKey key = (TripleIntKey) target;
              // For parts that are non-negative and below 2^32, the result is high * 2^64 + middle
              // * 2^32 + low. For example, 1, 0, 2 gives 2^64 + 2.
              return BigInteger.valueOf(key.high).shiftLeft(32).or(BigInteger.valueOf(key.middle)).shiftLeft(32).or(BigInteger.valueOf(key.low));
          }
      }
  }

}

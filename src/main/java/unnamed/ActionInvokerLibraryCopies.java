/*
 * Runs one of several small library routines on a stored target, chosen by a byte code. The
 * routines build text from a source, read and transform a tracked offset, send pending change
 * notifications to observer scopes, clear a draw or layout node's pending callback, pack two ints
 * into a long, trim empty strings from a list's ends, and pack three values into a BigInteger. The
 * constructor fixes the target and the code. Each invoke call casts the target to the type its
 * case expects, so a mismatched pair fails with ClassCastException. Codes 1, 6, 8, 10, 11, 12 and
 * 13 have their own cases, and every other code falls to the BigInteger case.
 */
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
 * ActionInvoker's codes that copy library internals (a text builder, Compose's offset state,
 * snapshot observers, draw and layout nodes, packed int pairs, a list trim and a triple-int key) and
 * that nothing in the app constructs. Moved unchanged out of ActionInvoker.java, whose kept switch
 * throws IllegalArgumentException for these; the file stays out of the build
 * (build/excluded.txt), like DispatchRunnableLibraryCopies.java.
 */
public final class ActionInvokerLibraryCopies implements Function0 {
    /**
     * Chooses the case that invoke runs; any value without its own case reaches the default.
     */
    public final byte action;
    /**
     * Cast afresh in each invoke to the type the chosen case needs, and never reassigned after
     * construction.
     */
    public final Object target;

  public ActionInvokerLibraryCopies(Object target, byte action) {
      this.action = action;
      this.target = target;
  }

  /**
   * Returns the case's result; cases 8, 10 and 12 also change the target's state.
   */
  @Override
  public final Object invoke() {
      Object target = this.target;
      switch (this.action) {
          case 1: {
              TextSource textSource = (TextSource) target;
              return HtmlStringUtils.build(textSource, textSource.text);
          }

          // Returns the transformer's result only for an offset that is both set and valid;
          // otherwise it returns null, so callers must handle a missing result.
          case 6: {
              OffsetTracker tracker = (OffsetTracker) target;
              // 9205357640488583168L is the sentinel for an unset offset
              if (((PackedOffset) ((MutableStateValue) tracker.offsetState).getValue()).packedValue != 9205357640488583168L && !PackedOffset.isInvalid(((PackedOffset) ((MutableStateValue) tracker.offsetState).getValue()).packedValue)) {
                      return tracker.transformer.transform(((PackedOffset) ((MutableStateValue) tracker.offsetState).getValue()).packedValue);
              } else {
                  return null;
              }
          }

          case 8: {
              StateChangeNotifier notifier = (StateChangeNotifier) target;
              // Runs the sending pass at least once and repeats it while the notifier reports
              // pending changes, so changes raised during a pass are sent before returning.
              do {
                  synchronized (notifier.lock) {
                      // The flag is read and set under the lock, which keeps a second pass from
                      // starting while one is running; the finally clause clears it even when an
                      // onChanged call throws.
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
                                  // The set's metadata holds one long per group of eight slots,
                                  // and lastGroup is the index of the final group; an empty
                                  // metadata array skips the scan.
                                  int lastGroup = metadata.length - 2;
                                  if (lastGroup >= 0) {
                                      int group = 0;
                                      while (true) {
                                          long word = metadata[group];
                                          // skip groups in which every slot is free
                                          if ((((~word) << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                                              // Gives 8 for every group before the last and 7 for
                                              // the last one: with group 0 and lastGroup 2, ~(-2)
                                              // is 1 and shifts to 0; with group 2, ~0 is -1 and
                                              // shifts to 1.
                                              int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                              for (int slot = 0; slot < slotCount; slot++) {
                                                  // the slot holds an element
                                                  if ((word & 255) < 128) {
                                                      // Each group covers eight element positions, so slot
                                                      // 3 of group 2 maps to index 19.
                                                      onChanged.invoke(elements[(group << 3) + slot]);
                                                  }
                                                  // Moves the next slot's byte into the low eight bits
                                                  // for the check above.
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
                                  // Clears the scope's set after its elements are reported, so the
                                  // next pass sees only newer changes.
                                  invalidated.clear();
                              }
                          } finally {
                              notifier.sending = false;
                          }
                      }
                  }
              } while (notifier.hasPendingChanges());
              return Unit.INSTANCE;
          }

          case 10: {
              PendingDrawNode drawNode = (PendingDrawNode) target;
              // Clears the node's pending callback before the three update calls, then reports
              // true; case 12 does the same for a layout node.
              drawNode.pendingCallback = null;
              CoroutineDelegate.invalidate(drawNode);
              ContentComposable.refresh(drawNode);
              EmailVerifier.update(drawNode);
              return Boolean.TRUE;
          }

          case 11: {
              IntPair pair = (IntPair) target;
              // The mask keeps a negative second value from filling the high half with sign bits:
              // first 1 and second -1 pack to 8589934591.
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
              // An empty list returns the shared empty list instead of a view.
              if (arrayList.isEmpty()) {
                  return EmptyList.INSTANCE;
              }
              int start;
              int size = arrayList.size();
              // A leading empty string is dropped only when another element follows, while a
              // trailing one is always dropped: ["", "a", ""] gives start 1 and size 2, so ["a"];
              // [""] gives start 0 and size 0, so an empty view.
              if (((CharSequence) CollectionsKt.first(arrayList)).length() == 0 && arrayList.size() > 1) {
                  start = 1;
              } else {
                  start = 0;
              }
              if (((CharSequence) CollectionsKt.last(arrayList)).length() == 0) {
                  size--;
              }
              // The result is a view backed by the same list, so later changes to that list show
              // through it.
              return arrayList.subList(start, size);
          }

          default: {
              TripleIntKey key = (TripleIntKey) target;
              // Places high in the top 32-bit slot, middle in the next and low at the bottom: high
              // 1, middle 0 and low 2 give 2^64 + 2.
              return BigInteger.valueOf(key.high).shiftLeft(32).or(BigInteger.valueOf(key.middle)).shiftLeft(32).or(BigInteger.valueOf(key.low));
          }
      }
  }

}

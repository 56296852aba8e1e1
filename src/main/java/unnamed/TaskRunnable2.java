/*
 * Runnable whose kind picks one UI or billing action on target with argument: kinds 15 and 17
 * launch a billing flow from an activity, kind 16 builds a parameter map for a completed purchase
 * and hands it to AppUtil.verifyPurchase, and kind 19 replaces an adapter's items with one reason
 * string. Any other kind throws IllegalArgumentException when run, so target and argument must
 * match the casts of their kind.
 */
package unnamed;

import emotion.onekm.utils.SharedPreferenceManager;
import androidx.lifecycle.LifecycleOwner;

import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.View;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.talralin.ads.common.CustomEvent;
import com.talralin.ads.mediation.controller.AdController;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.internal.InternalCallback;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.google.protobuf.GeneratedMessageLite;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;

import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.ui.club.activity.ClubPoliceActivity;
import emotion.onekm.ui.login.BlockUserActivity;
import emotion.onekm.ui.promotion.boardingsubscription.BoardingSubsActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;

import kotlin.Unit;

public final class TaskRunnable2 implements Runnable {
   public final byte kind;
   public final Object target;
   public final Object argument;

   public TaskRunnable2(Object target, Object argument, byte kind) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 15 -> {
            BlockUserActivity activity = (BlockUserActivity)this.target;
            BillingFlowParams params = (BillingFlowParams)this.argument;
            // target must be a BlockUserActivity and argument a BillingFlowParams; the flow is
            // launched from that activity through its billing client.
            activity.getBillingClient().launchBillingFlow(activity, params);
         }
         case 16 -> {
            BoardingSubsActivity activity = (BoardingSubsActivity)this.target;
            Purchase purchase = (Purchase)this.argument;
            int initialValue = BoardingSubsActivity.INITIAL_VALUE;
            // The loading view is made visible before any request parameters are built.
            activity.binding.loadingStart.setVisibility(View.VISIBLE);
            LoginInfo info = AppPrefs.loadLoginInfo(activity);
            HashMap params = new HashMap();
            params.put("userId", info.userId);
            // deviceType, eventType and both periodical payment flags are fixed strings for every
            // request from this kind.
            params.put("deviceType", "2");
            // A null serial id is sent as an empty string rather than left null in the map.
            params.put("serialId", SharedPreferenceManager.getSerialId(activity) == null ? "" : SharedPreferenceManager.getSerialId(activity));
            params.put("eventType", "2");
            params.put("periodicalPayment", "Y");
            params.put("periodicalPaymentValid", "Y");

            // Only UnsupportedEncodingException is caught; UTF-8 is a required charset, and if
            // encoding did fail, productId and eventData would be missing while verifyPurchase is
            // still called.
            try {
               // Only the first SKU of the purchase is sent, URL-encoded as UTF-8; getSkus must
               // hold at least one entry or get(0) throws.
               String productId = URLEncoder.encode((String)purchase.getSkus().get(0), "UTF-8");
               params.put("productId", productId);
               PurchaseVerifier.verify(purchase.getOriginalJson(), purchase.getSignature());
               // The static PurchaseVerifier.eventData is read right after verify and added,
               // URL-encoded, only when non-null.
               String payload = PurchaseVerifier.eventData;
               if (payload != null) {
                  params.put("eventData", URLEncoder.encode(payload, "UTF-8"));
               }
            } catch (UnsupportedEncodingException e) {
               e.printStackTrace();
            }

            AppUtil.verifyPurchase(params, new PurchaseVerifier(activity, info, purchase));
         }
         case 17 -> {
            BoardingSubsActivity activity = (BoardingSubsActivity)this.target;
            BillingFlowParams params = (BillingFlowParams)this.argument;
            int initialValue = BoardingSubsActivity.INITIAL_VALUE;
            // Same launch as kind 15, but from a BoardingSubsActivity.
            activity.getBillingClient().launchBillingFlow(activity, params);
         }
         // Kind 18 belongs to the other version of the main tabs (package unnamed); it stands in
         // TaskRunnable2OtherVersion.java, out of the build.
         case 18 -> throw new IllegalArgumentException("TaskRunnable2 kind 18 belongs to the other version of the main tabs, kept in TaskRunnable2OtherVersion.java, out of the build");
         case 19 -> {
            // target is a ResultDispatcher whose own target must be a ClubPoliceActivity; argument
            // is the reason string.
            ResultDispatcher dispatcher = (ResultDispatcher)this.target;
            String reason = (String)this.argument;
            ArrayList items = ((ClubPoliceActivity)dispatcher.target).adapter.items;
            // Clearing before adding leaves exactly one item, the reason, after which the adapter
            // is told its whole data set changed.
            items.clear();
            items.add(reason);
            ((ClubPoliceActivity)dispatcher.target).adapter.notifyDataSetChanged();
         }
         // The kinds that copy library internals and that nothing constructs stand in
         // TaskRunnable2LibraryCopies.java, out of the build.
         default -> throw new IllegalArgumentException("TaskRunnable2 kind " + this.kind + " is a library copy kept in TaskRunnable2LibraryCopies.java, out of the build");
      }

   }
}

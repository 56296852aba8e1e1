/*
 * Runs one small task picked by the kind byte, treating owner and payload as that task's inputs.
 * Kind 0 delivers a finished Future's outcome to a FutureCallback, kinds 6 to 9 open profile or
 * event-list screens for click listeners, kinds 11 and 14 forward the payload to a delegate or
 * listener, kind 18 marks the lifecycle tracker initialized and detaches a draw listener, and kind
 * 22 renders bidding data into ItemClubTodayActivity. Each branch casts owner and payload to the
 * types it expects, so a mismatched pair fails with ClassCastException when run executes. Any
 * other kind throws IllegalArgumentException from run, while toString falls back to Object's form.
 */
package unnamed;

import emotion.onekm.utils.AnalyticsManager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubInfo;
import emotion.onekm.model.club.ClubMemberInfo;
import emotion.onekm.model.club.ClubSayUserInfo;
import emotion.onekm.model.store.BiddingInfo;
import emotion.onekm.model.store.ItemBiddingInfo;
import emotion.onekm.ui.club.activity.ClubEventListActivity;
import emotion.onekm.ui.club.activity.ClubSetSpecialActivity;
import emotion.onekm.ui.profile.activity.UserProfileActivity;
import emotion.onekm.ui.today.ItemClubTodayActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.coroutines.EmptyCoroutineContext;

import com.google.common.base.MoreObjects;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.internal.InternalFutureFailureAccess;
import com.google.common.util.concurrent.internal.InternalFutures;

import org.json.JSONArray;
import org.json.JSONException;

public final class TaskRunnable implements Runnable {
    /**
     * Not final, so the payload can be replaced after construction; run reads whatever value it
     * holds at that moment.
     */
    public Object payload;
    public final Object owner;
    /**
     * Selects both the run branch and the toString format; it is fixed for the lifetime of the
     * instance.
     */
    public final byte kind;

    /**
     * Takes its arguments in kind, owner, payload order, the reverse of the other constructor's
     * payload, owner, kind order; the boolean is not stored.
     */
    public TaskRunnable(byte kind, Object owner, Object payload, boolean initialClose) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        byte check = this.kind;
        int i = 0;
        switch (check) {
            case 0: {
                FutureCallback futureListener = (FutureCallback) this.owner;
                Future future = (Future) this.payload;
                // Fast path: when the future exposes its internal failure, a non-null failure goes
                // straight to onFailure and getDone is never called.
                if (future instanceof InternalFutureFailureAccess) {
                    Throwable th = InternalFutures.tryInternalFastPathGetFailure((InternalFutureFailureAccess) future);
                    if (th != null) {
                        futureListener.onFailure(th);
                        return;
                    }
                }
                Object result;
                try {
                    // Futures.getDone requires an already completed future; an unfinished one
                    // throws IllegalStateException, which the Throwable catch below passes to
                    // onFailure.
                    result = Futures.getDone(future);
                } catch (ExecutionException e) {
                    // Unwraps ExecutionException so the callback receives the original failure
                    // rather than the wrapper.
                    futureListener.onFailure(e.getCause());
                    return;
                } catch (Throwable th2) {
                    // Any other throwable, such as CancellationException for a cancelled future,
                    // is reported as it is.
                    futureListener.onFailure(th2);
                    return;
                }
                // Called outside the try block, so an exception thrown by onSuccess itself
                // propagates and is not reported back as onFailure.
                futureListener.onSuccess(result);
                return;
            }
            case 6: {
                // The owner is a ClickListener whose owner is the ClubDetailAdapter; the payload
                // is the tapped ClubSayUserInfo.
                Context context = ((ClubDetailAdapter) ((ClickListener) this.owner).owner).context;
                Intent it = new Intent(context, UserProfileActivity.class);
                // String concatenation turns the numeric id into the extra's text, e.g. id 42
                // becomes "42".
                String userID = "" + ((ClubSayUserInfo) this.payload).id;
                it.putExtra("userID", userID);
                context.startActivity(it);
                // The context must be an Activity; otherwise the cast throws after the profile
                // screen has already been started.
                Activity act = (Activity) context;
                act.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                // An analytics failure is only printed, so it cannot undo or interrupt the
                // navigation that already happened.
                try {
                    AnalyticsManager.logEvent(context, "Profile", "StartView", "ClubSay", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 7: {
                // The grid adapter comes from the ClubClickListener and supplies the context; the
                // payload is the ClubInfo whose id and title are passed on.
                ClubGridAdapter adapter = ((ClubClickListener) this.owner).owner;
                Context context = adapter.context;
                Intent intent = new Intent(context, ClubEventListActivity.class);
                ClubInfo obj = (ClubInfo) this.payload;
                intent.putExtra("featuredID", obj.id);
                intent.putExtra("featuredTitle", obj.title);
                context.startActivity(intent);
                Activity activity = (Activity) context;
                activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                return;
            }
            case 8: {
                // Same navigation as kind 6, but the Context is taken from the ItemWrapper's
                // commentData field, and no analytics event is logged.
                ItemWrapper holder = (ItemWrapper) ((ClickListener) this.owner).owner;
                Context context = (Context) holder.commentData;
                Intent intent = new Intent(context, UserProfileActivity.class);
                String userID = "" + ((ClubSayUserInfo) this.payload).id;
                intent.putExtra("userID", userID);
                context.startActivity(intent);
                Activity activity = (Activity) context;
                activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                return;
            }
            case 9: {
                StringBuilder builder = new StringBuilder();
                ClubMemberInfo member = (ClubMemberInfo) this.payload;
                // The member's userId is turned into a String through ResourceUtils, and the
                // result is compared with the logged-in user's id below.
                String memberId = ResourceUtils.appendToString(member.userId, "", builder);
                // Here the listener's owner is the activity itself, which serves both as the
                // Context for the login lookup and as the screen that starts the profile.
                ClubSetSpecialActivity activity = (ClubSetSpecialActivity) ((ClickListener) this.owner).owner;
                // Own profile is not opened
                if (!memberId.equals(AppPrefs.loadLoginInfo(activity).userId)) {
                    Intent intent = new Intent(activity, UserProfileActivity.class);
                    StringBuilder builder1 = new StringBuilder();
                    // Builds the same id text again with a fresh builder for the intent extra.
                    intent.putExtra("userID", ResourceUtils.appendToString(member.userId, "", builder1));
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                }
                return;
            }
            // Passes the payload, cast to StreamHeaders, to the subscriber's delegate through
            // onError.
            case 11:
                ((BufferingSubscriber) this.owner).delegate.onError((StreamHeaders) this.payload);
                return;
            // Passes the payload, cast to AddressInfo, to the holder's listener.
            case 14:
                ((SubchannelHolder) this.owner).listener.onAddressChange((AddressInfo) this.payload);
                return;
            case 18: {
                // Order matters here: the handlers are set up before the tracker's initialized
                // flag turns true, and only then is the host marked dismissed.
                LifecycleTracker tracker = LifecycleTracker.getInstance();
                AppHandlers.ensureInitialized();
                tracker.initialized.set(true);
                ((ViewDrawListener) this.owner).host.dismissed = true;
                View view = ((ViewDrawListener) this.owner).view;
                // The listener removed is the payload, not the owner; the owner supplies only the
                // view and the host.
                ViewDrawListener listener = (ViewDrawListener) this.payload;
                // After the draw listener is removed, the host's listener collection is cleared as
                // well.
                view.getViewTreeObserver().removeOnDrawListener(listener);
                ((ViewDrawListener) this.owner).host.listeners.clear();
                return;
            }
            case 22: {
                // Owner wraps the activity to update; the payload is the new ItemBiddingInfo,
                // which may be null.
                ItemClubTodayActivity activity = (ItemClubTodayActivity) ((ActivityHolderWrapper) this.owner).activity;
                // Stored before the null check, so a null payload still shows the price field and
                // guides and hides the loading view, but leaves the bidding list unchanged.
                activity.biddingInfo = (ItemBiddingInfo) this.payload;
                activity.nowPriceEditText.setVisibility(View.VISIBLE);
                activity.findViewById(R.id.item_guide_title).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.item_guide).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.loading_start).setVisibility(View.GONE);
                if (activity.biddingInfo != null) {
                    // Clears the old rows first, so each run rebuilds the list rather than
                    // appending duplicates.
                    activity.biddingListLayout.removeAllViews();
                    ItemBiddingInfo biddingInfo = activity.biddingInfo;
                    int biddingCount;
                    // The add-bid wording, based on priceUnit, is used only when a current time
                    // exists and biddingCount is 1 or 2; for example, a count of 2 uses priceUnit,
                    // while a count of 0 or 3 falls back to the minimum-price wording based on
                    // price.
                    if (biddingInfo.biddingCurrentTime != null && (biddingCount = biddingInfo.biddingCount) > 0 && biddingCount < 3) {
                        TextView pointText = activity.pointTextView;
                        Object[] titleArgs = new Object[1];
                        StringBuilder titleBuilder = new StringBuilder();
                        titleArgs[0] = ResourceUtils.formatValue(activity.biddingInfo.itemInfo.priceUnit, "", titleBuilder);
                        pointText.setText(activity.getString(R.string.club_today_min_bidding_add_point_title, titleArgs));
                        TextView priceEdit = activity.nowPriceEditText;
                        Object[] hintArgs = new Object[1];
                        StringBuilder hintBuilder = new StringBuilder();
                        hintArgs[0] = ResourceUtils.formatValue(activity.biddingInfo.itemInfo.priceUnit, "", hintBuilder);
                        priceEdit.setHint(activity.getString(R.string.club_today_min_bidding_point_add_hint, hintArgs));
                    } else {
                        TextView pointText = activity.pointTextView;
                        Object[] titleArgs = new Object[1];
                        StringBuilder titleBuilder = new StringBuilder();
                        titleArgs[0] = ResourceUtils.formatValue(activity.biddingInfo.itemInfo.price, "", titleBuilder);
                        pointText.setText(activity.getString(R.string.club_today_min_bidding_point_title, titleArgs));
                        TextView priceEdit = activity.nowPriceEditText;
                        Object[] hintArgs = new Object[1];
                        StringBuilder hintBuilder = new StringBuilder();
                        hintArgs[0] = ResourceUtils.formatValue(activity.biddingInfo.itemInfo.price, "", hintBuilder);
                        priceEdit.setHint(activity.getString(R.string.club_today_min_bidding_point_hint, hintArgs));
                    }

                    activity.priceNameTextView.setText(activity.biddingInfo.itemInfo.priceName);
                    // priceType is matched ignoring case; any value other than normal, peak or
                    // slow gets the same background as normal.
                    if ("normal".equalsIgnoreCase(activity.biddingInfo.itemInfo.priceType)) {
                        activity.findViewById(R.id.item_store_photo_now_price_edit).setBackgroundResource(2131231669);
                    } else if ("peak".equalsIgnoreCase(activity.biddingInfo.itemInfo.priceType)) {
                        activity.findViewById(R.id.item_store_photo_now_price_edit).setBackgroundResource(2131231670);
                    } else if ("slow".equalsIgnoreCase(activity.biddingInfo.itemInfo.priceType)) {
                        activity.findViewById(R.id.item_store_photo_now_price_edit).setBackgroundResource(2131231671);
                    } else {
                        activity.findViewById(R.id.item_store_photo_now_price_edit).setBackgroundResource(2131231669);
                    }

                    int myBiddingCount = activity.biddingInfo.biddingCount;
                    View buyRipple = activity.buyRipple;
                    // With no bids of one's own, the buy ripple is hidden and a text shown
                    // instead, whose wording depends on whether clubId is positive.
                    if (myBiddingCount < 1) {
                        buyRipple.setVisibility(View.GONE);
                        activity.dontBuyTextView.setVisibility(View.VISIBLE);
                        int clubId = activity.clubId;
                        TextView dontBuyText = activity.dontBuyTextView;
                        if (clubId > 0) {
                            dontBuyText.setText(activity.getString(R.string.club_today_btn_dont_bidding));
                        } else {
                            dontBuyText.setText(activity.getString(R.string.club_today_btn_cant_bidding));
                        }
                    } else {
                        buyRipple.setVisibility(View.VISIBLE);
                        activity.dontBuyTextView.setVisibility(View.GONE);
                    }

                    ItemBiddingInfo current = activity.biddingInfo;
                    // The add-bid button text and remaining time appear only when a current time
                    // exists and at least one bid has been made.
                    if (current.biddingCurrentTime != null && current.biddingCount >= 1) {
                        activity.clubNameTextView.setText(activity.clubName);
                        activity.buyTextView.setText(activity.getString(R.string.club_today_btn_add_bidding));
                        ItemBiddingInfo timed = activity.biddingInfo;
                        long remain = AppUtils.timeDifference(timed.biddingEndTime, timed.biddingCurrentTime);
                        // A negative remainder hides the countdown; zero still shows it.
                        if (remain < 0L) {
                            activity.findViewById(R.id.ll_remain_time).setVisibility(View.GONE);
                        } else {
                            activity.findViewById(R.id.ll_remain_time).setVisibility(View.VISIBLE);
                            activity.remainTimeTextView.setText(AppUtils.formatClock(remain));
                        }
                    } else {
                        activity.findViewById(R.id.ll_remain_time).setVisibility(View.GONE);
                        activity.clubNameTextView.setText(activity.clubName);
                        activity.buyTextView.setText(activity.getString(R.string.club_today_btn_bidding));
                    }

                    // One row is inflated per bidding entry and added in list order, so the list
                    // order becomes the display order.
                    for (int index = 0; index < activity.biddingInfo.biddings.size(); index++) {
                        BiddingInfo bidding = activity.biddingInfo.biddings.get(index);
                        View itemView = (LinearLayout) activity.getLayoutInflater()
                                .inflate(R.layout.item_club_today_bidding_item, null, false);
                        if (itemView != null) {
                            View backgroundView = itemView.findViewById(R.id.item_background);
                            View imageView = (ImageView) itemView.findViewById(R.id.iv_icon);
                            TextView rankingView = (TextView) itemView.findViewById(R.id.tv_ranking);
                            TextView titleView = (TextView) itemView.findViewById(R.id.tv_title);
                            TextView pointView = (TextView) itemView.findViewById(R.id.tv_point);
                            TextView timeView = (TextView) itemView.findViewById(R.id.tv_time);
                            TextView rankingTextView = (TextView) itemView.findViewById(R.id.tv_ranking_text);
                            // Korean uses a string resource for the ranking label; every other
                            // language gets an English ordinal suffix.
                            if ("ko".equalsIgnoreCase(Locale.getDefault().getLanguage())) {
                                rankingTextView.setText(activity.getString(R.string.club_today_bidding_ranking));
                            } else {
                                // English ordinal suffix for the ranking
                                int ranking = bidding.ranking;
                                String[] suffixes = {"th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th"};
                                String suffix;
                                // Teens take "th" whatever their last digit: 1 gives "st", 22
                                // gives "nd", 112 gives 12 and so "th", 101 gives "st". The
                                // ranking must be non-negative, because a negative remainder would
                                // index outside the suffix array.
                                switch (ranking % 100) {
                                    case 11:
                                    case 12:
                                    case 13:
                                        suffix = "th";
                                        break;
                                    default:
                                        suffix = suffixes[ranking % 10];
                                        break;
                                }
                                rankingTextView.setText(suffix);
                            }
                            // Each row's remaining time runs from the shared current time to that
                            // bid's own expire time.
                            long left = AppUtils.timeDifference(bidding.expireTime, activity.biddingInfo.biddingCurrentTime);
                            String leftText = new StringBuilder(AppUtils.formatClock(left))
                                    .append(activity.getResources().getString(R.string.club_today_bidding_left)).toString();
                            // Row 0 never gets the own-club highlight. If several later rows
                            // match, the last one sets point.
                            if (index > 0 && bidding.clubId == activity.clubId) {
                                imageView.setBackgroundResource(2131231432);
                                backgroundView.setBackgroundColor(activity.getResources()
                                        .getColor(R.color.club_today_bidding_list_my));
                                backgroundView.getLayoutParams().height = activity.getResources()
                                        .getDimensionPixelSize(R.dimen.club_today_bidding_item_height_my);
                                timeView.setText("(" + leftText + ")");
                                timeView.setVisibility(View.VISIBLE);
                                // A remaining time of zero or less hides the own-club countdown,
                                // even though its text was set just above.
                                if (left <= 0L) {
                                    timeView.setVisibility(View.GONE);
                                }
                                // The activity keeps the point value of the matching row, which
                                // later code can read.
                                activity.point = bidding.point;
                            } else {
                                imageView.setBackgroundResource(2131231434);
                                backgroundView.setBackgroundColor(activity.getResources().getColor(R.color.white));
                                backgroundView.getLayoutParams().height = activity.getResources()
                                        .getDimensionPixelSize(R.dimen.club_today_bidding_item_height_vip);
                                timeView.setText("(" + leftText + ")");
                                // Rows for other clubs get the time text but always keep it
                                // hidden.
                                timeView.setVisibility(View.GONE);
                            }
                            // Writes the ranking number into its own view, separate from the
                            // suffix label set above.
                            TextFormat.appendAndSetText(new StringBuilder(), bidding.ranking, "", rankingView);
                            titleView.setText(bidding.clubName);
                            Object[] pointArgs = new Object[1];
                            StringBuilder pointBuilder = new StringBuilder();
                            pointArgs[0] = ResourceUtils.formatValue(bidding.point, "", pointBuilder);
                            pointView.setText(activity.getString(R.string.point, pointArgs));
                            // Added only after every view in the row has been filled in.
                            activity.biddingListLayout.addView(itemView);
                        }
                    }
                }

                return;
            }
            // The kinds that copy library internals and that nothing constructs stand in
            // TaskRunnableLibraryCopies.java, out of the build.
            default:
                throw new IllegalArgumentException("TaskRunnable kind " + check + " is a library copy kept in TaskRunnableLibraryCopies.java, out of the build");
        }
    }

    @Override
    public String toString() {
        // Kind 0 prints the class name together with its callback; every other kind uses Object's
        // default form.
        switch (this.kind) {
            case 0: {
                MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(TaskRunnable.class.getSimpleName());
                FutureCallback listener = (FutureCallback) this.owner;
                helper.addValue(listener);
                return helper.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Takes its arguments in payload, owner, kind order and has no boolean parameter.
     */
    public TaskRunnable(Object payload, Object owner, byte kind) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }
}

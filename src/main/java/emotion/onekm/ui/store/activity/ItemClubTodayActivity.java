/*
 * Shows the bidding ranking for a club's daily slot and lets the user place or raise a point bid.
 * onCreate reads the club id, club name and parent label from the intent, wires the views and
 * listeners, then requests the bidding info and the club details. The bidding response is parsed
 * into mBiddingInfo on the UI thread, which rebuilds the ranking rows and the buy controls. A buy
 * tap checks the typed price and, depending on biddingCount, either asks for confirmation or
 * submits through ItemBuyListener.onOk, which posts the purchase and fetches the bidding info
 * again. mBuyPrice and mIsBuyDone hold the outcome that onDestroy reports to analytics.
 */
package emotion.onekm.ui.store.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;
import com.quavotor.utility.MessageHandlerManager;
import com.tapjoy.Tapjoy;

import emotion.onekm.R;
import emotion.onekm.define.ConstantDefine;
import emotion.onekm.model.club.ClubInfo;
import emotion.onekm.model.global.DialogInfo;
import emotion.onekm.model.store.BiddingInfo;
import emotion.onekm.model.store.BiddingInfoJsonHandler;
import emotion.onekm.model.store.BiddingInfoJsonListener;
import emotion.onekm.model.store.ItemBiddingInfo;
import emotion.onekm.model.store.PaymentInfo;
import emotion.onekm.model.store.PaymentJsonHandler;
import emotion.onekm.ui.base.BaseActivity;
import emotion.onekm.utils.AnalyticsManager;
import emotion.onekm.utils.ClubExpiredDialog;
import emotion.onekm.utils.DateTimeUtils;
import emotion.onekm.utils.Utils;
import emotion.onekm.utils.json.GsonManager;
import emotion.onekm.utils.json.JsonParseHandler;
import emotion.onekm.utils.ui.CommonUiControl;

import java.util.Locale;

public class ItemClubTodayActivity extends BaseActivity {

    /**
     * Point of the selected club's own row, taken while the ranking list is rendered; it stays 0
     * if no such row is shown, and onDestroy logs it.
     */
    private int mBuyPrice = 0;

    private RippleView mBuyRippleView;
    private LinearLayout mBiddingListLayout;
    private TextView mClubNameTextView;
    private TextView mBuyTextView;
    private TextView mNoBuyTextView;
    private EditText mPriceInputEditText;
    private TextView mPointTextView;
    private TextView mPriceNameTextView;
    private TextView mRemainTimeTextView;
    private ProgressBar mLoadingProgress;

    /**
     * Becomes true only after a purchase response parses without error, and never goes back to
     * false; onDestroy logs it as BuyYes or BuyNo.
     */
    private boolean mIsBuyDone = false;

    /**
     * Label of the screen that opened this one; analytics is logged on destroy only when it is
     * non-null.
     */
    private String mParentView;

    /**
     * Defaults to 0 when the intent has no ClubId. A purchase is sent only when it is above 0, and
     * it also picks which cannot-bid message is shown.
     */
    private int mSelectedClubId = 0;
    private String mClubName = null;

    /**
     * These three values are compared case-insensitively with itemInfo.priceType to choose the
     * input background; any other value falls back to the normal one.
     */
    private final static String PRICE_TYPE_ZERO = "normal";
    private final static String PRICE_TYPE_PEAK = "peak";
    private final static String PRICE_TYPE_SLOW = "slow";

    private ItemBuyListener mBuyListener;
    /**
     * Stays null until the first bidding response arrives; the buy handler and setClubTodayData
     * both return early while it is null.
     */
    private ItemBiddingInfo mBiddingInfo;

    /**
     * Must run before initEventListener, because the listeners there use these fields and
     * mBuyListener.
     */
    private void initViews() {
        mBuyRippleView = (RippleView) findViewById(R.id.item_buy);

        mClubNameTextView = (TextView) findViewById(R.id.clubNameTextView);
        mBuyTextView = (TextView) findViewById(R.id.buyTextView);
        mNoBuyTextView = (TextView) findViewById(R.id.tv_dont_buy);
        mPriceInputEditText = (EditText) findViewById(R.id.item_store_photo_now_price_edit);
        mLoadingProgress = (ProgressBar) findViewById(R.id.loading);
        mBiddingListLayout = (LinearLayout) findViewById(R.id.bidding_list);
        mPriceNameTextView = (TextView) findViewById(R.id.tv_price_name);
        mPointTextView = (TextView) findViewById(R.id.tv_point);
        mRemainTimeTextView = (TextView) findViewById(R.id.tv_remain_time);

        // One listener instance serves both the last-bid confirmation dialog and the direct buy
        // path, so both end in the same onOk and onCommon.
        mBuyListener = new ItemBuyListener();
    }

    private void initEventListener() {
        RippleView backRippleView = (RippleView) findViewById(R.id.backRippleView);
        backRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {

            @Override
            public void onComplete(RippleView rippleView) {
                // The listener is attached only to backRippleView, so this check always holds;
                // closing uses the same slide-out animation as onBackPressed.
                if (rippleView == backRippleView) {
                    finish();
                    overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                }
            }
        });

        mPriceInputEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hashFocus) {
                if (hashFocus) {
                    // Scrolls until the buy button is on screen when the field gains focus. The
                    // click handler below repeats this for taps on an already-focused field.
                    Rect buyRect = new Rect();
                    mBuyRippleView.getDrawingRect(buyRect);
                    mBuyRippleView.requestRectangleOnScreen(buyRect);
                }
            }

        });

        mPriceInputEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Rect buyRect = new Rect();
                mBuyRippleView.getDrawingRect(buyRect);
                mBuyRippleView.requestRectangleOnScreen(buyRect);
            }
        });

        // Shows the start loading indicator until the first bidding response; visibleGuide and
        // requestItemInfo's callbacks hide it again.
        findViewById(R.id.loading_start).setVisibility(View.VISIBLE);

        mBuyRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {

                // Taps before the first bidding response arrives are ignored, because the branch
                // below needs biddingCount.
                if (mBiddingInfo == null) {
                    return;
                }

                CommonUiControl.hideKeyboard(mActivity);

                String price = mPriceInputEditText.getText().toString();
                // A blank field is turned into "0" so parseInt gets a number and the empty-price
                // popup is shown; parseInt throws on any other text that is not a plain integer.
                if (price.trim().equals("")) price = "0";
                if (Integer.parseInt(price) <= 0) {
                    pointInputPopup();
                } else {
                    // biddingCount selects the action. With 1, a confirmation dialog appears and
                    // its yes button calls mBuyListener.onOk. With 2 or 3, the bid is sent at
                    // once. With 0 or any other value, nothing happens. For example, with a count
                    // of 2 and a price of 500, the progress spinner replaces the buttons, the
                    // purchase is posted, and the info is requested again.
                    switch (mBiddingInfo.biddingCount) {
                        case 0:
                            break;
                        case 1:
                            onLastBidding();
                            break;
                        case 2:
                        case 3:
                            toggleProgress();
                            mBuyListener.onOk();
                            // This refresh is issued right after the purchase request and does not
                            // wait for it; the purchase success callback requests the info once
                            // more.
                            requestItemInfo();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Plays the same slide-out animation that the back ripple uses.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_club_today_store);
        Intent intent = getIntent();
        // When the intent has no extras, the club id stays 0 and the name and parent stay null;
        // the name is shown as is in setClubTodayData.
        if (intent != null) {
            mSelectedClubId = intent.getIntExtra("ClubId", 0);
            mClubName = intent.getStringExtra("ClubName");
            mParentView = intent.getStringExtra("ParentActivity");
        }
        initViews();
        initEventListener();
        // Both requests run on their own callbacks. The bidding info fills the screen, while the
        // club details are used only to check whether the club is still valid.
        requestItemInfo();
        loadClubDetailInfo(String.valueOf(mSelectedClubId));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Logs whether a purchase happened and the last known own-row price, tagged with the
        // screen that opened this one.
        if (mParentView != null) {
            AnalyticsManager.logEvent(mContext, "Item", "StartView", mParentView, mIsBuyDone ? "BuyYes" : "BuyNo", mBuyPrice);
        }
    }

    /**
     * Despite its parameter name, it receives the selected club id as a string, as onCreate passes
     * it.
     */
    private void loadClubDetailInfo(String activity_id) {
        OnekmAPI.clubDetail(activity_id, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                JsonParseHandler parseHandler = new JsonParseHandler();
                JsonElement result = parseHandler.parseObject(response);
                if (result != null) {
                    Gson gson = GsonManager.getInstance().getGson();
                    ClubInfo data1 = gson.fromJson(result, ClubInfo.class);
                    // Any isValid other than "Y", including null, opens the expired-club dialog;
                    // tapping cancel, manage or store closes this screen, and other views in the
                    // dialog do nothing here.
                    if (! "Y".equals(data1.isValid)) {
                        ClubExpiredDialog dialog = new ClubExpiredDialog(ItemClubTodayActivity.this, null);
                        dialog.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int id = v.getId();
                                if (id == R.id.cancel_textview || id == R.id.manage_textview
                                        || id == R.id.store_textview) {
                                    finish();
                                }
                            }
                        });
                        dialog.show();
                    }
                } else {
                    // A response that does not parse to a JSON object is passed to the shared
                    // error handler as raw text.
                    CommonUiControl.processErrorMessage(ItemClubTodayActivity.this, response);
                }

            }

            @Override
            public void onException(int i, Exception e) {

            }
        });
    }

    private boolean isDefaultLanguageKorean() {
        // Compares only the language part of the default locale, so any Korean region counts.
        return "ko".equalsIgnoreCase(Locale.getDefault().getLanguage());
    }

    /**
     * Called on every bidding response: it reveals the price input and guide text and hides the
     * start loading indicator.
     */
    private void visibleGuide() {
        mPriceInputEditText.setVisibility(View.VISIBLE);
        findViewById(R.id.item_guide_title).setVisibility(View.VISIBLE);
        findViewById(R.id.item_guide).setVisibility(View.VISIBLE);
        findViewById(R.id.loading_start).setVisibility(View.GONE);
    }

    /**
     * Rebuilds the whole screen from mBiddingInfo; it is safe to call again after each refresh,
     * because the ranking rows are removed before they are added back.
     */
    private void setClubTodayData() {
        if (mBiddingInfo == null) {
            return;
        }

        mBiddingListLayout.removeAllViews();

        // While an add-bid is possible, the title and hint show the raise step (priceUnit) rather
        // than the minimum price (price). For example, with count 1 and a server time present,
        // priceUnit is shown.
        if (isAddBidding()) {
            mPointTextView.setText(getString(R.string.club_today_min_bidding_add_point_title, mBiddingInfo.itemInfo.priceUnit + ""));
            mPriceInputEditText.setHint(getString(R.string.club_today_min_bidding_point_add_hint, mBiddingInfo.itemInfo.priceUnit + ""));
        } else {
            mPointTextView.setText(getString(R.string.club_today_min_bidding_point_title, mBiddingInfo.itemInfo.price + ""));
            mPriceInputEditText.setHint(getString(R.string.club_today_min_bidding_point_hint, mBiddingInfo.itemInfo.price + ""));
        }

        mPriceNameTextView.setText(mBiddingInfo.itemInfo.priceName);

        // The price-type check is case-insensitive, so "PEAK" and "peak" both select the peak
        // background.
        if (PRICE_TYPE_ZERO.equalsIgnoreCase(mBiddingInfo.itemInfo.priceType)) {
            //일반
            findViewById(R.id.item_store_photo_now_price_edit).setBackgroundResource(R.drawable.image_club_today_nomal);
        } else if (PRICE_TYPE_PEAK.equalsIgnoreCase(mBiddingInfo.itemInfo.priceType)) {
            //피크
            findViewById(R.id.item_store_photo_now_price_edit).setBackgroundResource(R.drawable.image_club_today_peak);
        } else if (PRICE_TYPE_SLOW.equalsIgnoreCase(mBiddingInfo.itemInfo.priceType)) {
            //비수기
            findViewById(R.id.item_store_photo_now_price_edit).setBackgroundResource(R.drawable.image_club_today_slow);
        } else {
            //일반 (기본)
            findViewById(R.id.item_store_photo_now_price_edit).setBackgroundResource(R.drawable.image_club_today_nomal);
        }

        //비딩 횟수가 1 미만이면 비딩 불가
        if (mBiddingInfo.biddingCount < 1) {
            mBuyRippleView.setVisibility(View.GONE);
            mNoBuyTextView.setVisibility(View.VISIBLE);
            // With a club selected, it shows the "don't bid" text; with club id 0, it shows "can't
            // bid".
            if (mSelectedClubId > 0) {
                mNoBuyTextView.setText(getString(R.string.club_today_btn_dont_bidding));
            } else {
                mNoBuyTextView.setText(getString(R.string.club_today_btn_cant_bidding));
            }
        } else {
            mBuyRippleView.setVisibility(View.VISIBLE);
            mNoBuyTextView.setVisibility(View.GONE);
        }

        // With no server time or no bids left, the remaining-time row is hidden and the button
        // reads as a plain bid. Otherwise it reads as an add-bid, and the countdown runs from
        // biddingCurrentTime to biddingEndTime.
        if (mBiddingInfo.biddingCurrentTime == null || mBiddingInfo.biddingCount < 1) {
            findViewById(R.id.ll_remain_time).setVisibility(View.GONE);
            mClubNameTextView.setText(mClubName);
            mBuyTextView.setText(getString(R.string.club_today_btn_bidding));
        } else {
            mClubNameTextView.setText(mClubName);
            mBuyTextView.setText(getString(R.string.club_today_btn_add_bidding)); // 증액입찰
            long remainTime = DateTimeUtils.getComparisonTime(mBiddingInfo.biddingEndTime, mBiddingInfo.biddingCurrentTime);
            // A negative difference means the end time has passed, so the countdown row is hidden
            // instead of showing a negative time.
            if (remainTime < 0) {
                findViewById(R.id.ll_remain_time).setVisibility(View.GONE);
            } else {
                findViewById(R.id.ll_remain_time).setVisibility(View.VISIBLE);
                mRemainTimeTextView.setText(emotion.onekm.utils.DateTimeUtils.getTime_HHmmss(remainTime));
            }
        }

        // Each BiddingInfo becomes one inflated row in server order; rows whose inflation returns
        // null are skipped.
        for (int i = 0; i < mBiddingInfo.biddings.size(); i++) {
            BiddingInfo bidding = mBiddingInfo.biddings.get(i);
            LinearLayout itemLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_club_today_bidding_item, null, false);
            if (itemLayout != null) {
                View background = itemLayout.findViewById(R.id.item_background);
                ImageView icon = (ImageView) itemLayout.findViewById(R.id.iv_icon);
                TextView rank = (TextView) itemLayout.findViewById(R.id.tv_ranking);
                TextView title = (TextView) itemLayout.findViewById(R.id.tv_title);
                TextView point = (TextView) itemLayout.findViewById(R.id.tv_point);
                TextView remain_time = (TextView) itemLayout.findViewById(R.id.tv_time);
                TextView ranking_text = (TextView) itemLayout.findViewById(R.id.tv_ranking_text);

                // Korean uses a fixed ranking label; other languages get an ordinal suffix built
                // from the row's ranking.
                if (isDefaultLanguageKorean()) {
                    ranking_text.setText(getString(R.string.club_today_bidding_ranking));
                } else {
                    ranking_text.setText(Utils.ordinalWithoutNumber(bidding.ranking));
                }

                // Row countdown from this bid's expireTime to the server's current time; it is
                // shown only on the user's own row.
                long remainTime = DateTimeUtils.getComparisonTime(bidding.expireTime, mBiddingInfo.biddingCurrentTime);
                String timeString = emotion.onekm.utils.DateTimeUtils.getTime_HHmmss(remainTime) + getResources().getString(R.string.club_today_bidding_left);

                // The first row (index 0) always gets the VIP style, even when it belongs to the
                // selected club. For example, an own bid ranked first neither highlights nor
                // updates mBuyPrice; the same bid ranked second does both.
                if (i > 0 && bidding.clubId == mSelectedClubId) {
                    icon.setBackgroundResource(R.drawable.icn_club_today_my);
                    background.setBackgroundColor(getResources().getColor(R.color.club_today_bidding_list_my));
                    background.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.club_today_bidding_item_height_my);
                    remain_time.setText("(" + timeString + ")");
                    remain_time.setVisibility(View.VISIBLE);
                    // Own-row countdown is hidden once its expire time has been reached or passed.
                    if (remainTime <= 0) {
                        remain_time.setVisibility(View.GONE);
                    }
                    // If the selected club appears in more than one row after the first, the last
                    // one sets mBuyPrice.
                    mBuyPrice = bidding.point;
                } else {
                    icon.setBackgroundResource(R.drawable.icn_club_today_vip);
                    background.setBackgroundColor(getResources().getColor(R.color.white));
                    background.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.club_today_bidding_item_height_vip);
                    remain_time.setText("(" + timeString +")");
                    remain_time.setVisibility(View.GONE);
                }

                rank.setText(bidding.ranking + "");
                title.setText(bidding.clubName);
                point.setText(getString(R.string.point, bidding.point + ""));
                mBiddingListLayout.addView(itemLayout);
            }
        }
    }

    /**
     * True only when a server time is present and biddingCount is 1 or 2. For example, a count of
     * 3 gives false, so the minimum price is shown instead of the raise step.
     */
    private boolean isAddBidding() {
        if (mBiddingInfo.biddingCurrentTime != null && mBiddingInfo.biddingCount > 0 && mBiddingInfo.biddingCount < 3) {
            return true;
        }

        return false;
    }

    private void pointInputPopup() {
        CommonUiControl.showCustomDialog(this, getString(R.string.app_name),
                getString(R.string.club_today_bidding_empty),
                getString(R.string.common_close), null, null);
    }

    /**
     * Yes is added first so that it becomes the positive button. Its LASTBIDDING method calls
     * mBuyListener.onOk directly. Cancel goes through onCancel, then onCommon, which restores the
     * buy buttons.
     */
    private void onLastBidding() {
        DialogInfo dialogInfo = new DialogInfo();
        dialogInfo.message = getString(R.string.club_today_last_bidding_message);

        DialogInfo.ButtonInfo cancel_button = new DialogInfo.ButtonInfo();
        cancel_button.text = getString(R.string.common_cancel);
        cancel_button.method = DialogInfo.BUTTON_METHOD.CANCEL;

        DialogInfo.ButtonInfo yes_button = new DialogInfo.ButtonInfo();
        yes_button.text = getString(R.string.common_yes);
        yes_button.method = DialogInfo.BUTTON_METHOD.LASTBIDDING;

        dialogInfo.buttons.add(yes_button);
        dialogInfo.buttons.add(cancel_button);

        dialogInfo.setOnDialogButtonListener(mBuyListener);
        showAlert(dialogInfo);
    }

    /**
     * Posted to the UI thread so it can be called from any callback; it hides both buy states
     * while a purchase is in flight.
     */
    private void toggleProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoadingProgress.setVisibility(View.VISIBLE);
                mBuyRippleView.setVisibility(View.GONE);
                mNoBuyTextView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Restores the buy button and also makes the cannot-bid text visible; hides the spinner.
     */
    private void toggleBuyButton() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBuyRippleView.setVisibility(View.VISIBLE);
                mLoadingProgress.setVisibility(View.GONE);
                mNoBuyTextView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Buttons are placed by list order: the first is positive, the second negative, the third
     * neutral, and any beyond the third are not added. An empty list gets a default OK that calls
     * onOk.
     */
    private void showAlert(final DialogInfo dialogInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // A null or whitespace-only title or message is left off the dialog instead of showing a
        // blank area.
        if (dialogInfo.title != null && !"".equals(dialogInfo.title.trim()))
            builder.setTitle(dialogInfo.title);

        if (dialogInfo.message != null && !"".equals(dialogInfo.message.trim()))
            builder.setMessage(dialogInfo.message);

        DialogInterface.OnClickListener listener;

        int i = 0;
        for (final DialogInfo.ButtonInfo buttonInfo : dialogInfo.buttons) {
            listener = null;

            // Each method maps to one callback on dialogInfo.buttonListener, which is checked for
            // null at click time; LASTBIDDING ignores that listener and always uses mBuyListener.
            switch (buttonInfo.method) {
                case OK:
                    listener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (dialogInfo.buttonListener != null)
                                dialogInfo.buttonListener.onOk();
                        }
                    };
                    break;
                case CANCEL:
                    listener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (dialogInfo.buttonListener != null)
                                dialogInfo.buttonListener.onCancel();
                        }
                    };
                    break;
                case LOGIN:
                    listener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (dialogInfo.buttonListener != null)
                                dialogInfo.buttonListener.onLogin();
                        }
                    };
                    break;
                case POINTCHARGE:
                    listener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (dialogInfo.buttonListener != null)
                                dialogInfo.buttonListener.onPointCharge();
                        }
                    };
                    break;
                case ITEMSTORE:
                    listener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (dialogInfo.buttonListener != null)
                                dialogInfo.buttonListener.onItemStore();
                        }
                    };
                    break;
                // For example, the yes button from onLastBidding lands here, so the purchase
                // starts even if a different listener were set on the dialog.
                case LASTBIDDING:
                    listener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mBuyListener.onOk();
                        }
                    };
                    break;
            }

            if (i == 0)
                builder.setPositiveButton(buttonInfo.text, listener);
            else if (i == 1)
                builder.setNegativeButton(buttonInfo.text, listener);
            else if (i == 2)
                builder.setNeutralButton(buttonInfo.text, listener);

            i++;
        }
        if (i == 0) {
            builder.setPositiveButton(getString(R.string.common_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (dialogInfo.buttonListener != null)
                        dialogInfo.buttonListener.onOk();
                }
            });
        }
        builder.show();
    }

    /**
     * Created with the activity. Its callback may run off the UI thread, so storing the data and
     * redrawing are posted to the UI thread together.
     */
    private BiddingInfoJsonHandler mBiddingInfoJsonHandler = new BiddingInfoJsonHandler(new BiddingInfoJsonListener() {
        @Override
        public void call(final ItemBiddingInfo data) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBiddingInfo = data;
                    visibleGuide();
                    setClubTodayData();
                }
            });
        }
    });

    /**
     * Shows the loading indicator and requests this item's bidding info; the callback hides the
     * indicator again.
     */
    private void requestItemInfo() {
        findViewById(R.id.loading_start).setVisibility(View.VISIBLE);
        OnekmAPI.storeItemInfo(536871176, new MalangCallback<String>() {
            @Override
            public void onResponse(String s) {
                findViewById(R.id.loading_start).setVisibility(View.GONE);
                // A true result from parse is treated as a server error, and the handler shows its
                // own alert; on success, its listener above updates the screen.
                if (mBiddingInfoJsonHandler.parse(s)) {
                    mBiddingInfoJsonHandler.showErrorAlert(ItemClubTodayActivity.this);
                }
            }

            @Override
            public void onException(int i, Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(R.id.loading_start).setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * Handles the confirmed buy (onOk); the other dialog buttons fall back to onCommon, which
     * restores the buy controls.
     */
    private class ItemBuyListener extends CommonErrorDialogListener {
        // 아이템 구매
        public ItemBuyListener() {

        }

        public void onOk(Object... parameters) {

            // 매수
            if (mSelectedClubId > 0) {
                // Sends the club id and the raw text of the price field as typed; the price check
                // happened in the buy tap handler.
                OnekmAPI.storeItemBuy(536871176, String.valueOf(mSelectedClubId), mPriceInputEditText.getText().toString(), new MalangCallback<String>() {
                    @Override
                    public void onResponse(String s) {
                        findViewById(R.id.loading_start).setVisibility(View.GONE);
                        // Runs on a successful payment parse. It restores the buttons, then either
                        // shows the server's alert, whose OK refreshes the info, or refreshes at
                        // once. It also records the purchase and broadcasts a today-category
                        // update.
                        PaymentJsonHandler paymentHandler = new PaymentJsonHandler((PaymentInfo paymentInfo) -> {
                            toggleBuyButton();
                            if (paymentInfo.alert != null) {
                                DialogInfo dialogInfo = new DialogInfo();
                                dialogInfo.message = paymentInfo.alert;
                                DialogInfo.ButtonInfo okButton = new DialogInfo.ButtonInfo();
                                okButton.text = getString(R.string.common_ok);
                                okButton.method = DialogInfo.BUTTON_METHOD.OK;
                                dialogInfo.buttons.add(okButton);
                                dialogInfo.setOnDialogButtonListener(new CommonErrorDialogListener() {

                                    @Override
                                    public void onOk(Object... parameters) {
                                        requestItemInfo();
                                    }
                                });
                                showAlert(dialogInfo);
                            } else {
                                requestItemInfo();
                            }

                            // Set whether or not an alert was shown, so onDestroy reports BuyYes
                            // for any parsed purchase.
                            mIsBuyDone = true;

                            Tapjoy.trackEvent("Item", "Buy_item", "ClubToday", null);
                            MessageHandlerManager.sendBroadcastString(10023, ConstantDefine.CATEGORY_TODAY);
                        });
                        // Same convention as the bidding handler: true means the response carried
                        // an error, so the buttons come back and the error alert is shown.
                        if (paymentHandler.parse(s)) {
                            toggleBuyButton();
                            paymentHandler.showErrorAlert(ItemClubTodayActivity.this);
                        }
                    }

                    @Override
                    public void onException(int i, Exception e) {
                        // Network failure only restores the buy controls; nothing else is shown.
                        toggleBuyButton();
                    }
                });
            }

        }

        /**
         * Cancel, login, point-charge and item-store buttons all end here through the base class,
         * putting the buy button back after the spinner or dialog.
         */
        public void onCommon() {
            toggleBuyButton();
        }

    }

    /**
     * Base dialog listener in which each non-OK action calls onCommon, a no-op here, so subclasses
     * override only onOk and, if needed, onCommon.
     */
    private abstract class CommonErrorDialogListener implements DialogInfo.DialogButtonListener {
        public abstract void onOk(Object... parameters);

        public void onCommon() {
        }

        /**
         * Left empty here and not routed to onCommon, so an expired-login callback changes nothing
         * on this screen.
         */
        public void onExpiredLogin() {
        }

        public void onCancel() {
            onCommon();
        }

        public void onLogin() {
            onCommon();
        }

        public void onPointCharge() {
            onCommon();
        }

        public void onItemStore() { onCommon(); }

        /**
         * Runs onCommon first, then closes the screen with the slide-out animation from
         * onBackPressed.
         */
        public void onBack() {
            onCommon();
            onBackPressed();
        }
    }
}

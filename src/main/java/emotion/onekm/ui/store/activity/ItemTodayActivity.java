/*
 * Runs a bidding screen for today's item: it fetches the current bidding state, fills guide texts
 * and ranked bid lists, and lets the user enter a point price and buy. One BiddingInfoJsonHandler,
 * built in the constructor, receives every item-info response, and the shared mIsBuy flag decides
 * whether a response refreshes the screen or opens the purchase confirmation. A purchase runs in
 * order: Buy click, a local minimum check, a fresh item-info request, a confirm dialog,
 * OnekmAPI.storeItemBuy, then a result dialog that sets the activity result and finishes. The
 * progress bar and the Buy button swap visibility around each network step, and dialogs are built
 * from DialogInfo through showAlert.
 */
package emotion.onekm.ui.store.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;
import com.tapjoy.Tapjoy;

import emotion.onekm.R;
import emotion.onekm.model.global.DialogInfo;
import emotion.onekm.model.store.BiddingInfo;
import emotion.onekm.model.store.BiddingInfoJsonHandler;
import emotion.onekm.model.store.BiddingInfoJsonListener;
import emotion.onekm.model.store.BiddingItem;
import emotion.onekm.model.store.ItemBiddingInfo;
import emotion.onekm.model.store.PaymentInfo;
import emotion.onekm.model.store.PaymentJsonHandler;
import emotion.onekm.ui.base.BaseActivity;
import emotion.onekm.utils.AnalyticsManager;
import emotion.onekm.utils.ui.CommonUiControl;

import uk.me.lewisdeane.ldialogs.CustomDialog;
import unnamed.BackPressCallback;
import unnamed.ClickRouter;
import unnamed.FocusChangeDispatcher;

public class ItemTodayActivity extends BaseActivity {

    private ProgressBar mLoadingProgress;
    private Button mBuyButton;
    private EditText mPriceInputEditText;

    /**
     * Created in settingItemInformation and attached to the purchase confirm dialog; its onCommon
     * restores the Buy button when that dialog is dismissed by any non-OK route.
     */
    private ItemBuyListener mBuyListener;
    private BiddingInfoJsonHandler mBiddingInfoJsonHandler;

    private int mId;
    /**
     * Price parsed at Buy click time and shown in the confirm message; the buy request itself
     * reads the price field's text again.
     */
    private int mPrice;
    /**
     * Null until the first item-info response arrives; the Buy click handler reads pointMinimum
     * from it, so it relies on that response having landed first.
     */
    private ItemBiddingInfo mBiddingInfo;
    private String mParentView;

    /**
     * Set by a Buy click that passes the minimum check, and cleared by the next response, so
     * exactly one response after the click turns into the confirm dialog instead of a screen
     * refresh.
     */
    private boolean mIsBuy = false;
    /**
     * Set only when the success dialog is confirmed; onDestroy reports it as BuyYes or BuyNo.
     */
    private boolean mIsBuyDone = false;

    public static final int REQUEST_CODE = 0;
    public static final int INITIAL_STATE = 0;

    public ItemTodayActivity() {
        // Built in the constructor so it exists before onCreate starts the first request; the
        // callback may arrive off the UI thread, hence the runOnUiThread wrapper.
        mBiddingInfoJsonHandler = new BiddingInfoJsonHandler(new BiddingInfoJsonListener() {
            @Override
            public void call(ItemBiddingInfo itemBiddingInfo) {
                runOnUiThread(() -> {
                    mBiddingInfo = itemBiddingInfo;
                    // Buy flow path: the flag is reset before the dialog opens, so later responses
                    // go back to refreshing the screen.
                    if (mIsBuy) {
                        mIsBuy = !mIsBuy;
                        onResultFromBuyRequest();
                    } else {
                        settingBiddingInfoUI();
                        visibleGuide();
                    }
                });
                // Runs for every response, so the Buy button reappears both after a refresh and
                // while the confirm dialog is showing.
                toggleBuyButton();
            }
        });
    }

    private void initViews() {
        // Fixed item id passed to OnekmAPI.storeItemBuy; nothing else in the shown code changes
        // it.
        mId = 268435457;

        mBuyButton = (Button) findViewById(R.id.item_buy);
        mPriceInputEditText = (EditText) findViewById(R.id.item_store_photo_now_price_edit);
        mLoadingProgress = (ProgressBar) findViewById(R.id.loading);

        setGuide();
        // Starts the first item-info request during onCreate, before initEventListener runs.
        settingItemInformation();
    }


    private void initEventListener() {
        findViewById(R.id.btn_back).setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
        });
        // mPriceInputEditText must already be found by initViews, which is why onCreate calls
        // initViews first.
        mPriceInputEditText.setOnFocusChangeListener(new FocusChangeDispatcher(this, (byte) 5));

        mPriceInputEditText.setOnClickListener(v -> onFieldFocused(v));

        findViewById(R.id.rl_more).setOnClickListener(new ClickRouter(this, (byte) 26));

        final ScrollView scrollView = (ScrollView) findViewById(R.id.item_store_scroll);
        // Fires on every scroll: at or past today_move_up_height pixels down, the move_up control
        // shows; above it, the control is gone.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (!(scrollView.getScrollY() < getResources().getDimension(R.dimen.today_move_up_height))) {
                findViewById(R.id.move_up).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.move_up).setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initViews, because every findViewById there depends on it.
        setContentView(R.layout.activity_item_today_store);
        initViews();
        initEventListener();
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, (byte) 26));

        Intent intent = getIntent();
        if (intent != null) {
            // Without this extra, mParentView stays null and onDestroy logs no analytics event.
            mParentView = intent.getStringExtra("ParentActivity");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mParentView != null) {
            AnalyticsManager.logEvent(mContext, "Item", "StartView", mParentView, mIsBuyDone ? "BuyYes" : "BuyNo");
        }
    }

    private void setGuide() {
        findViewById(R.id.item_store_photo_now_price_edit).setBackgroundResource(R.drawable.img_today_cmbox);
    }


    private void settingItemInformation() {
        mBuyListener = new ItemBuyListener(getString(R.string.alert_item_store_today_start));

        //get item bidding info
        requestItemInfo();

        // onClick 'Buy Now' button

        mBuyButton.setOnClickListener(new View.OnClickListener() {
            // Shows progress and hides the keyboard first; each branch below either restores the
            // Buy button or hands off to the next request.
            @Override
            public void onClick(View v) {
                toggleProgress();
                CommonUiControl.hideKeyboard(mActivity);
                String price = mPriceInputEditText.getText().toString();
                // Blank or whitespace-only text becomes 0; for example an empty field with
                // pointMinimum 100 gives 0, which fails the minimum check and opens the
                // bidding-minimum alert.
                mPrice = Integer.parseInt(price.trim().equals("") ? "0" : price);

                // A negative value only restores the Buy button, with no dialog.
                if (mPrice < 0) {
                    toggleBuyButton();
                } else if (mPrice < mBiddingInfo.pointMinimum) {
                    DialogInfo dialogInfo = new DialogInfo();
                    dialogInfo.message = getString(R.string.alert_item_store_bidding_min, String.valueOf(mBiddingInfo.pointMinimum));
                    DialogInfo.ButtonInfo button = new DialogInfo.ButtonInfo();
                    button.text = getString(R.string.common_cancel);
                    button.method = DialogInfo.BUTTON_METHOD.CANCEL;
                    dialogInfo.buttons.add(button);
                    // The dialog has just a Cancel button, which routes through onCommon; the base
                    // onCommon does nothing, and the Buy button is restored by the toggleBuyButton
                    // call right after showAlert.
                    dialogInfo.setOnDialogButtonListener(new CommonErrorDialogListener() {
                        @Override
                        public void onOk(Object... args) {
                            onCommon();
                        }
                    });
                    showAlert(dialogInfo);
                    toggleBuyButton();
                } else {
                    // Re-fetches bidding info so the confirm dialog quotes current pointLeft and
                    // pointRefund; the handler's callback sees this flag and calls
                    // onResultFromBuyRequest.
                    mIsBuy = true;
                    requestItemInfo();
                }
            }
        });

    }

    private void visibleGuide() {
        // The price field and guide stay hidden until the first refresh response arrives.
        mPriceInputEditText.setVisibility(View.VISIBLE);
        findViewById(R.id.item_guide_title).setVisibility(View.VISIBLE);
        findViewById(R.id.item_guide).setVisibility(View.VISIBLE);
    }

    private void settingBiddingInfoUI() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                TextView biddingTextView = (TextView) findViewById(R.id.tv_guide_01_1);
                biddingTextView.setText(getString(R.string.today_guide_01_2, mBiddingInfo.biddingCount));

                biddingTextView = (TextView) findViewById(R.id.tv_more_guide_01);
                biddingTextView.setText(getString(R.string.today_guide_more_01, mBiddingInfo.biddingCount));

                biddingTextView = (TextView) findViewById(R.id.tv_more_guide_03);
                biddingTextView.setText(getString(R.string.today_guide_more_03, mBiddingInfo.biddingCount));

                biddingTextView = (TextView) findViewById(R.id.tv_today_guide_more_04);
                biddingTextView.setText(getString(R.string.today_guide_more_04, mBiddingInfo.itemInfo.price));

                LinearLayout biddingInfoView = (LinearLayout) findViewById(R.id.item_cost_list);
                // Cleared first so repeated refreshes do not stack duplicate page sections.
                biddingInfoView.removeAllViews();
                // A null biddings list leaves the list empty; each page with a null items list is
                // skipped inside settingBiddingInfoListUI.
                if (mBiddingInfo.biddings != null)
                    for (BiddingInfo info : mBiddingInfo.biddings) {
                        settingBiddingInfoListUI(biddingInfoView, info);
                    }

                // Re-attached on each refresh; it scrolls to the top, then after 500 ms focuses
                // the price field and forces the soft keyboard open.
                findViewById(R.id.move_up).setOnClickListener(v -> {
                    ScrollView scrollView = (ScrollView) findViewById(R.id.item_store_scroll);
                    scrollView.scrollTo(0, 0);
                    new Handler().postDelayed(() -> {
                        mPriceInputEditText.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.showSoftInput(mPriceInputEditText, InputMethodManager.SHOW_FORCED);
                    }, 500);

                });
            }
        });
    }


    private void onResultFromBuyRequest() {
        DialogInfo dialogInfo = new DialogInfo();
        // An isPurchased value of 1 picks the rebidding text, which also quotes pointRefund; any
        // other value picks the plain buy check.
        if (mBiddingInfo.isPurchased == 1) {
            dialogInfo.message = getString(R.string.alert_item_store_rebidding_confirm, mPrice, mBiddingInfo.pointRefund, mBiddingInfo.pointLeft);
        } else {
            dialogInfo.message = getString(R.string.alert_item_store_buy_check, mPrice, mBiddingInfo.pointLeft);
        }

        DialogInfo.ButtonInfo button = new DialogInfo.ButtonInfo();
        button.text = getString(R.string.common_cancel);
        button.method = DialogInfo.BUTTON_METHOD.CANCEL;

        DialogInfo.ButtonInfo button2 = new DialogInfo.ButtonInfo();
        button2.text = getString(R.string.common_ok);
        button2.method = DialogInfo.BUTTON_METHOD.OK;

        // OK is added first and Cancel second, so showAlert makes OK the positive button and
        // Cancel the neutral one.
        dialogInfo.buttons.add(button2);
        dialogInfo.buttons.add(button);
        // OK starts the purchase through ItemBuyListener.onOk; Cancel goes to onCommon, which
        // restores the Buy button.
        dialogInfo.setOnDialogButtonListener(mBuyListener);
        showAlert(dialogInfo);
    }

    private void toggleProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoadingProgress.setVisibility(View.VISIBLE);
                mBuyButton.setVisibility(View.GONE);
            }
        });
    }

    private void toggleBuyButton() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBuyButton.setVisibility(View.VISIBLE);
                mLoadingProgress.setVisibility(View.GONE);
            }
        });

    }

    private void onPostSuccessBuy() {
        // Result code 1 with the "today" extra stays in place if the dialog is cancelled;
        // confirming replaces the code with RESULT_OK.
        setResult(1, getIntent().putExtra("today", true));
        CustomDialog.Builder builder = new CustomDialog.Builder(this, "", getString(R.string.common_ok));
        builder.content(getString(R.string.alert_item_store_today_start));
        CustomDialog dialog = builder.build();
        dialog.setClickListener(new CustomDialog.ClickListener() {
            @Override
            public void onConfirmClick() {
                mIsBuyDone = true;
                Tapjoy.trackEvent("Item", "Buy_item", "Today", null);
                setResult(RESULT_OK);
                finish();
                overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
            }

            @Override
            public void onCancelClick() {
                finish();
                overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
            }
        });
        dialog.show();
    }

    /**
     * Sends Cancel, Login, PointCharge, ItemStore and Back through onCommon, so a subclass
     * overrides just onOk and onCommon; onExpiredLogin does nothing, and onBack also closes the
     * screen.
     */
    private abstract class CommonErrorDialogListener implements DialogInfo.DialogButtonListener {

        @Override
        public void onCancel() {
            onCommon();
        }

        @Override
        public void onLogin() {
            onCommon();
        }

        @Override
        public void onPointCharge() {
            onCommon();
        }

        @Override
        public void onItemStore() {
            onCommon();
        }

        public void onCommon() {
        }

        @Override
        public void onExpiredLogin() {
        }

        @Override
        public void onBack() {
            onCommon();
            finish();
            overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
        }

        @Override
        public abstract void onOk(Object... args);
    }

    private class ItemBuyListener extends CommonErrorDialogListener {
        private String message;

        public ItemBuyListener(String message) {
            this.message = message;
        }

        @Override
        public void onOk(Object... args) {
            // Sends the field's current text, not mPrice, along with the fixed mId.
            OnekmAPI.storeItemBuy(mId, mPriceInputEditText.getText().toString(), new MalangCallback<String>() {

                @Override
                public void onResponse(String response) {
                    // The parsed result shows the server's alert text first when present, and OK
                    // on that alert leads to onPostSuccessBuy; without an alert it goes straight
                    // there.
                    PaymentJsonHandler handler = new PaymentJsonHandler((PaymentInfo paymentInfo) -> {
                        toggleBuyButton();

                        if (paymentInfo.alert != null) {
                            DialogInfo dialogInfo = new DialogInfo();
                            dialogInfo.message = paymentInfo.alert;
                            DialogInfo.ButtonInfo button2 = new DialogInfo.ButtonInfo();
                            button2.text = getString(R.string.common_ok);
                            button2.method = DialogInfo.BUTTON_METHOD.OK;
                            dialogInfo.buttons.add(button2);

                            dialogInfo.setOnDialogButtonListener(new CommonErrorDialogListener() {
                                @Override
                                public void onOk(Object... args) {
                                    onPostSuccessBuy();
                                }
                            });
                            showAlert(dialogInfo);
                        } else {
                            onPostSuccessBuy();
                        }

                    });
                    // A true return from parse leads to restoring the Buy button and showing the
                    // handler's error alert, not the success path.
                    if (handler.parse(response)) {
                        toggleBuyButton();
                        handler.showErrorAlert(ItemTodayActivity.this);
                    }
                }

                @Override
                public void onException(int responseCode, Exception e) {
                }
            });
        }

        @Override
        public void onCommon() {
            // Any non-OK dismissal of the confirm dialog brings the Buy button back.
            toggleBuyButton();
        }
    }

    private void settingBiddingInfoListUI(LinearLayout biddingInfoView, BiddingInfo info) {
        // A page with no items adds nothing, not even its title.
        if (info.items == null) {
            return;
        }
        LinearLayout titleLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_cost_title, biddingInfoView, false);
        TextView titleTextView = (TextView) titleLayout.findViewById(R.id.item_title);
        titleTextView.setText(getString(R.string.item_store_today_page, info.page));
        biddingInfoView.addView(titleLayout);

        // 1-based row position: rows 1 to 9 get the matching grid9 icon, and a tenth or later row
        // keeps the layout's default icon.
        int idx = 1;

        RelativeLayout itemLayout;
        for (BiddingItem item : info.items) {

            itemLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.item_cost_photo, biddingInfoView, false);

            switch (idx) {
                case 1:
                    ((ImageView) itemLayout.findViewById(R.id.item_cost_position_icon)).setImageResource(R.drawable.store_item_grid9_1);
                    break;
                case 2:
                    ((ImageView) itemLayout.findViewById(R.id.item_cost_position_icon)).setImageResource(R.drawable.store_item_grid9_2);
                    break;
                case 3:
                    ((ImageView) itemLayout.findViewById(R.id.item_cost_position_icon)).setImageResource(R.drawable.store_item_grid9_3);
                    break;
                case 4:
                    ((ImageView) itemLayout.findViewById(R.id.item_cost_position_icon)).setImageResource(R.drawable.store_item_grid9_4);
                    break;
                case 5:
                    ((ImageView) itemLayout.findViewById(R.id.item_cost_position_icon)).setImageResource(R.drawable.store_item_grid9_5);
                    break;
                case 6:
                    ((ImageView) itemLayout.findViewById(R.id.item_cost_position_icon)).setImageResource(R.drawable.store_item_grid9_6);
                    break;
                case 7:
                    ((ImageView) itemLayout.findViewById(R.id.item_cost_position_icon)).setImageResource(R.drawable.store_item_grid9_7);
                    break;
                case 8:
                    ((ImageView) itemLayout.findViewById(R.id.item_cost_position_icon)).setImageResource(R.drawable.store_item_grid9_8);
                    break;
                case 9:
                    ((ImageView) itemLayout.findViewById(R.id.item_cost_position_icon)).setImageResource(R.drawable.store_item_grid9_9);
                    break;

            }
            // The row is added before the null check, so a null item leaves one empty row and the
            // return stops every later item on that page.
            biddingInfoView.addView(itemLayout);

            if (item == null) {
                return;
            }

            TextView userText = ((TextView) itemLayout.findViewById(R.id.item_cost_user));

            userText.setText(item.text);

            // A point of -1 hides the row but still advances idx, so the next row keeps its own
            // position icon; other negatives blank the cost; zero and up show as formatted points.
            if (item.point == -1) {
                itemLayout.setVisibility(View.GONE);
            } else if (item.point < 0) {
                ((TextView) itemLayout.findViewById(R.id.item_cost)).setText("");
            } else {
                ((TextView) itemLayout.findViewById(R.id.item_cost)).setText(getString(R.string.point, String.valueOf(item.point)));
            }
            idx++;
        }

    }

    private void showAlert(DialogInfo dialogInfo) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        // A null or blank title or message is left unset rather than shown as empty.
        if (dialogInfo.title != null && !"".equals(dialogInfo.title.trim())) {
            dialogBuilder.setTitle(dialogInfo.title);
        }

        if (dialogInfo.message != null && !"".equals(dialogInfo.message.trim())) {
            dialogBuilder.setMessage(dialogInfo.message);
        }

        int index = 0;
        for (DialogInfo.ButtonInfo info : dialogInfo.buttons) {
            DialogInterface.OnClickListener buttonListener = null;

            // Each lambda captures dialogInfo and calls onOk with no arguments; a method not
            // listed here leaves a null listener, so that button just closes the dialog.
            switch (info.method) {
                case OK:
                    buttonListener = (dialog, which) -> {
                        if (dialogInfo.buttonListener != null) {
                            dialogInfo.buttonListener.onOk();
                        }
                    };
                    break;
                case CANCEL:
                    buttonListener = (dialog, which) -> {
                        if (dialogInfo.buttonListener != null) {
                            dialogInfo.buttonListener.onCancel();
                        }
                    };
                    break;
                case LOGIN:
                    buttonListener = (dialog, which) -> {
                        if (dialogInfo.buttonListener != null) {
                            dialogInfo.buttonListener.onLogin();
                        }
                    };
                    break;
                case POINTCHARGE:
                    buttonListener = (dialog, which) -> {
                        if (dialogInfo.buttonListener != null) {
                            dialogInfo.buttonListener.onPointCharge();
                        }
                    };
                    break;
                case ITEMSTORE:
                    buttonListener = (dialog, which) -> {
                        if (dialogInfo.buttonListener != null) {
                            dialogInfo.buttonListener.onItemStore();
                        }
                    };
                    break;
            }

            // Buttons map by order to positive, neutral, then negative; a fourth or later entry is
            // skipped.
            if (index == 0) {
                dialogBuilder.setPositiveButton(info.text, buttonListener);
            } else if (index == 1) {
                dialogBuilder.setNeutralButton(info.text, buttonListener);
            } else if (index == 2) {
                dialogBuilder.setNegativeButton(info.text, buttonListener);
            }

            index++;
        }

        // With no buttons at all, a default OK is added so the dialog can still be dismissed and
        // still reaches onOk.
        if (index == 0) {
            dialogBuilder.setPositiveButton(getString(R.string.common_ok), (dialog, which) -> {
                if (dialogInfo.buttonListener != null) {
                    dialogInfo.buttonListener.onOk();
                }
            });
        }
        dialogBuilder.show();
    }

    private void requestItemInfo() {
        OnekmAPI.storeCheckTodayItem(new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                // A true result from parse leads to the handler's error alert; otherwise the
                // listener set in the constructor receives the parsed info.
                boolean result = mBiddingInfoJsonHandler.parse(response);
                if (result) {
                    mBiddingInfoJsonHandler.showErrorAlert(ItemTodayActivity.this);
                }
            }

            @Override
            public void onException(int responseCode, Exception e) {
            }
        });
    }

    /**
     * Scrolls until the Buy button is on screen, so the price field and the button show above the
     * keyboard.
     */
    public void onFieldFocused(View v) {
        Rect buyRect = new Rect();
        // The drawing rect is in the button's own coordinates, which is what
        // requestRectangleOnScreen expects; the request goes up to the ScrollView, which scrolls
        // the button into view.
        mBuyButton.getDrawingRect(buyRect);
        mBuyButton.requestRectangleOnScreen(buyRect);
    }

}

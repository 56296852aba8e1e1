/*
 * Shows a club's item bidding screen. onCreate reads the club id, name and calling screen from the
 * Intent, binds the views and wires the listeners. It then starts two requests: bidding data
 * through loadBiddingInfo, and the club's view data, whose URL is built from clubId. showDialog
 * turns a DialogInfo into a one-button or two-button dialog. handleButton routes a pressed
 * button's method to the given DialogButtonListener, except LASTBIDDING, which goes to this
 * activity's own lastBiddingListener. onDestroy reads the public bought and point fields to log an
 * analytics event, but only when a ParentActivity extra was supplied.
 */
package emotion.onekm.ui.today;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import emotion.onekm.R;
import emotion.onekm.model.global.DialogInfo;
import emotion.onekm.model.store.BiddingInfoJsonHandler;
import emotion.onekm.model.store.ItemBiddingInfo;

import java.util.List;

import kotlin.jvm.functions.Function0;

import unnamed.ButtonListenerAction;
import unnamed.ActivityHolderWrapper;
import unnamed.ActivityResponseHandler;
import unnamed.LastBiddingListener;
import unnamed.AppUtil;
import unnamed.MultiRoleHandler;
import unnamed.ClickListener;
import unnamed.BaseBillingActivity;
import unnamed.ClickHandler2;
import unnamed.ResourceUtils;
import unnamed.MessageDialog;
import unnamed.AlertDialogBuilder2;
import unnamed.DialogButtonAction;
import unnamed.PriceFocusListener;

public class ItemClubTodayActivity extends BaseBillingActivity {
    // View
    public RelativeLayout buyRipple;
    public TextView clubNameTextView;
    public TextView buyTextView;
    public TextView dontBuyTextView;
    public ProgressBar loadingProgress;
    public LinearLayout biddingListLayout;
    public EditText nowPriceEditText;
    public TextView priceNameTextView;
    public TextView pointTextView;
    public TextView remainTimeTextView;

    public ItemBiddingInfo biddingInfo;
    public LastBiddingListener lastBiddingListener;
    /**
     * Final and created with the instance itself, so it already exists before onCreate runs.
     */
    public final BiddingInfoJsonHandler biddingInfoHandler = new BiddingInfoJsonHandler(new ActivityHolderWrapper(this, (byte) 19));

    /**
     * Only read in onDestroy here: true logs Parameter2 as BuyYes, false logs it as BuyNo.
     */
    public boolean bought = false;

    /**
     * Sent as the analytics value in onDestroy, widened to long and turned into a string, so 300
     * is logged as "300".
     */
    public int point = 0;
    /**
     * Stays 0 when there is no Intent or no ClubId extra, and is still used to build the club URL
     * in that case.
     */
    public int clubId = 0;
    public String clubName = null;
    /**
     * Non-null only when the caller passed ParentActivity; while it is null, onDestroy logs
     * nothing.
     */
    public String parentActivity = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_club_today_store);

        Intent intent = getIntent();
        // Without an Intent the field defaults stay in place: clubId 0, and a null name and
        // caller.
        if(intent != null) {
            clubId = intent.getIntExtra("ClubId", 0);
            clubName = intent.getStringExtra("ClubName");
            parentActivity = intent.getStringExtra("ParentActivity");
        }

        buyRipple = (RelativeLayout)findViewById(R.id.item_buy);
        clubNameTextView = (TextView) findViewById(R.id.clubNameTextView);
        buyTextView = (TextView) findViewById(R.id.buyTextView);
        dontBuyTextView = (TextView) findViewById(R.id.tv_dont_buy);
        nowPriceEditText = (EditText) findViewById(R.id.item_store_photo_now_price_edit);
        loadingProgress = (ProgressBar) findViewById(R.id.loading);
        biddingListLayout = (LinearLayout) findViewById(R.id.bidding_list);
        priceNameTextView = (TextView) findViewById(R.id.tv_price_name);
        pointTextView = (TextView) findViewById(R.id.tv_point);
        remainTimeTextView = (TextView) findViewById(R.id.tv_remain_time);
        lastBiddingListener = new LastBiddingListener(this);

        RelativeLayout backRipple = (RelativeLayout)findViewById(R.id.backRippleView);
        backRipple.setOnClickListener(new ClickListener(this, backRipple, (byte) 16));

        ScrollView scrollView = (ScrollView) findViewById(R.id.item_store_scroll);

        nowPriceEditText.setOnFocusChangeListener(new PriceFocusListener(this, scrollView));

        nowPriceEditText.setOnClickListener(new ClickListener(this, scrollView, (byte) 17));
        // The start overlay is made visible before either request below is sent.
        final View Loading = findViewById(R.id.loading_start);
        Loading.setVisibility(View.VISIBLE);

        buyRipple.setOnClickListener(new ClickHandler2(this, (byte) 14));

        // Bidding data is requested before the club view request below is built and sent.
        loadBiddingInfo();


        // The club URL comes from clubId, an empty string and a fresh StringBuilder, and is sent
        // even when clubId is the default 0.
        StringBuilder sb = new StringBuilder();
        String url = ResourceUtils.buildString(clubId, "", sb);
        AppUtil.getClubView(url, new MultiRoleHandler(this, (byte) 21));
    }

    /**
     * Shows the loading overlay, then asks for bidding data for a fixed item code, with the reply
     * going to an ActivityResponseHandler bound to this activity. Because each call shows the
     * overlay first, calling it again works as a reload.
     */
    public final void loadBiddingInfo() {
        final View Waiting = findViewById(R.id.loading_start);
        Waiting.setVisibility(View.VISIBLE);

        AppUtil.checkItem(536871176, new ActivityResponseHandler(this, (byte) 18));
    }

    /**
     * Picks the dialog form by button count. Two or more buttons give a two-button dialog that
     * uses only the first two entries; a null list, an empty list or one button give a one-button
     * dialog. Title and message become null when they are null or only whitespace, so a title of "
     * " shows no title.
     */
    public final void showDialog(DialogInfo dialogInfo) {
        try {
            // Button Info
            List<DialogInfo.ButtonInfo> buttons = dialogInfo.buttons;
            DialogInfo.DialogButtonListener buttonListener = dialogInfo.buttonListener;

            String title = (dialogInfo.title != null && !dialogInfo.title.trim().isEmpty()) ? dialogInfo.title : null;
            String message = (dialogInfo.message != null && !dialogInfo.message.trim().isEmpty()) ? dialogInfo.message : null;

            // 2개의 Button Dialog 처리
            if(buttons != null && !buttons.isEmpty() && buttons.size() != 1) {
                DialogInfo.ButtonInfo positiveButtonInfo = buttons.get(0);
                DialogInfo.ButtonInfo negativeButtonInfo = buttons.get(1);

                String positiveButton = positiveButtonInfo.text;
                String negativeButton = negativeButtonInfo.text;

                DialogButtonAction positiveListener = new DialogButtonAction(this, positiveButtonInfo, buttonListener, (byte) 1);
                DialogButtonAction negativeListener = new DialogButtonAction(this, negativeButtonInfo, buttonListener, (byte) 2);
                AlertDialogBuilder2 dialog = new AlertDialogBuilder2(this);

                dialog.title = title;
                dialog.message = message;
                dialog.negativeText = negativeButton;
                dialog.positiveText = positiveButton;
                dialog.negativeListener = negativeListener;
                dialog.positiveListener = positiveListener;

                dialog.show();
            }
            // 1개의 Button Dialog 처리
            else {
                String buttonText = null;
                Function0 action = null;

                if(buttons != null && !buttons.isEmpty()) {
                    DialogInfo.ButtonInfo buttonInfo = buttons.get(0);

                    buttonText = buttonInfo.text;
                    action = new DialogButtonAction(this, buttonInfo, buttonListener, (byte) 0);
                } else {
                    buttonText = getString(R.string.common_ok);
                    action = new ButtonListenerAction(buttonListener, (byte) 5);
                }

                MessageDialog dialog = new MessageDialog(this);

                dialog.title = title;
                dialog.message = message;
                dialog.negativeText = null;
                dialog.positiveText = buttonText;
                dialog.onConfirm = action;

                dialog.show();
            }
        } catch (WindowManager.BadTokenException e) {
            // 단말에서 터지지 않도록 로그만 남긴다
            e.printStackTrace();
        }
    }

    /**
     * A null method returns at once. For OK, CANCEL, LOGIN, POINTCHARGE and ITEMSTORE, the
     * matching callback runs only if listener is non-null. LASTBIDDING ignores listener and calls
     * onOk on the lastBiddingListener set in onCreate.
     */
    public final void handleButton(DialogInfo.BUTTON_METHOD method, DialogInfo.DialogButtonListener listener) {
        if(method == null)
            return;

        switch(method) {
            case OK: {
                if(listener != null)
                    listener.onOk();
            } break;
            case CANCEL: {
                if(listener != null)
                    listener.onCancel();
            } break;
            case LOGIN: {
                if(listener != null)
                    listener.onLogin();
            } break;
            case POINTCHARGE: {
                if(listener != null)
                    listener.onPointCharge();
            } break;
            case ITEMSTORE: {
                if(listener != null)
                    listener.onItemStore();
            } break;
            case LASTBIDDING: {
                LastBiddingListener lastBidding = this.lastBiddingListener;
                if(lastBidding != null) {
                    lastBidding.onOk();
                }
            } break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Parameter1 is skipped when the caller name is an empty string. Parameter2 is always set,
        // because it is one of two fixed non-empty strings.
        if(parentActivity != null) {
            BaseBillingActivity activity = this.currentActivity;
            String parameter = (bought) ? "BuyYes" : "BuyNo";
            long value = (long)point;

            try {
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
                Bundle bundle = new Bundle();
                bundle.putString("Category", "StartView");
                if(!TextUtils.isEmpty(parentActivity)) {
                    bundle.putString("Parameter1", parentActivity);
                }
                if(!TextUtils.isEmpty(parameter)) {
                    bundle.putString("Parameter2", parameter);
                }
                bundle.putString("value", Long.toString(value));

                // "Item" 이벤트 전송
                analytics.logEvent("Item", bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

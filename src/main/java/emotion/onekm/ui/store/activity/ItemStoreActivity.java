/*
 * Shows a store screen that lists item groups fetched from the server, keeps only items whose
 * numeric key is in a fixed set, and shows the user's point balance above them. Taps on an item
 * either open a detail screen, start a club bidding flow, or run a purchase. A purchase goes
 * through buyAdItem, then onResultFromBuyRequest (optional confirm dialog), then buyProcess, then
 * onPostSuccessBuy. The pending item id and bidding info are kept in fields between the info reply
 * and the dialog's OK tap. The subscription flags are filled while the list is parsed and read by
 * both click listeners. The profile loaded in onCreate is only used to check club organizer
 * status.
 */
package emotion.onekm.ui.store.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;
import com.quavotor.onekm.OnekmApiListener;
import com.quavotor.utility.MessageHandlerManager;

import emotion.onekm.R;
import emotion.onekm.adapter.store.ItemStoreRecyclerViewAdapter;
import emotion.onekm.define.ConstantDefine;
import emotion.onekm.define.MoveTabObject;
import emotion.onekm.model.club.ClubApiManager;
import emotion.onekm.model.club.ClubInfo;
import emotion.onekm.model.global.DialogInfo;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.model.profile.ProfileApiManager;
import emotion.onekm.model.profile.ProfileInfo;
import emotion.onekm.model.store.BiddingInfoJsonHandler;
import emotion.onekm.model.store.BiddingInfoJsonListener;
import emotion.onekm.model.store.GetPointJsonHandler;
import emotion.onekm.model.store.GetPointJsonListener;
import emotion.onekm.model.store.Item;
import emotion.onekm.model.store.ItemApiManager;
import emotion.onekm.model.store.ItemBiddingInfo;
import emotion.onekm.model.store.ItemGroup;
import emotion.onekm.model.store.ItemStoreJsonHandler;
import emotion.onekm.model.store.ItemStoreJsonListener;
import emotion.onekm.model.store.PaymentInfo;
import emotion.onekm.model.store.PaymentJsonHandler;
import emotion.onekm.model.store.PaymentJsonListener;
import emotion.onekm.ui.base.BaseActivity;
import emotion.onekm.utils.AnalyticsManager;
import emotion.onekm.utils.SharedPreferenceManager;

import java.text.NumberFormat;
import java.util.ArrayList;

public class ItemStoreActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private ItemStoreRecyclerViewAdapter mAdapter;

    private ItemStoreJsonHandler mItemStoreJsonHandler;

    /**
     * Formatted point label handed to the adapter; stays empty until a getPoint reply has been
     * parsed.
     */
    private String mMyPoint = "";
    /**
     * Rebuilds every group with only the listed keys and drops all other items; a group is still
     * kept when its filtered list ends up empty. Each item.key must be a decimal integer string
     * for parseInt.
     */
    private ItemStoreJsonListener mItemStoreJsonListener = new ItemStoreJsonListener() {
        @Override
        public void call(ArrayList<ItemGroup> itemarray, int node_id) {
            ArrayList<ItemGroup> newitemarray = new ArrayList<ItemGroup>();

            for (ItemGroup gp : itemarray) {
                ArrayList<Item> newlist = new ArrayList<Item>();
                for (Item item : gp.getList()) {
                    // Example: key "536871309" is kept and sets mIsUseSubscritionClubMonth to true
                    // only when isUse is 1. When the month or year item is absent, the matching
                    // flag keeps its value from an earlier load.
                    switch ( Integer.parseInt(item.key) ) {
                        case 0:
                        case 536870913:
                        case 536870914:
                        case 536870930:
                        case 536870931:
                        case 536870932:
                        case 536870933:
                        case 536871201:
                        case 268435457:     // 광고일시정지
                        case 536871207:     //광고제거
                        case 536871302:     //extra
                        case 536871305:     //빈티지프로필
                        case 536871176:     // 클럽 랭킹
                        case 536871170:     // 피어리스
                        case 536871190:     // 나다움
                            newlist.add(item);
                            break;
                        case 536871309:     // 월간광고
                            newlist.add(item);
                            mIsUseSubscritionClubMonth = ( item.isUse == 1 );
                            break;
                        case 536871310:     // 년간광고
                            newlist.add(item);
                            mIsUseSubscritionClubYear = ( item.isUse == 1 );
                            break;
                        default:
                            break;
                    }
                }
                // The parsed group objects are changed in place and reused, so the adapter
                // receives the same ItemGroup instances with shortened lists.
                gp.setList(newlist);
                newitemarray.add(gp);
            }

            mAdapter.setItemData(newitemarray);

            // The loading view made visible in loadItemList is hidden only here, after a list
            // reply has been parsed.
            View loadingView = findViewById(R.id.item_list_loading);
            loadingView.setVisibility(View.GONE);

            mAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Built at field initialisation, but its callback touches mAdapter, so a reply must not arrive
     * before initViews has run; loadItemList is only called after that. Numbers are grouped in the
     * default locale, e.g. 12345 becomes "12,345" in an English locale before it is put into
     * R.string.point.
     */
    private GetPointJsonHandler mGetPointJsonHandler = new GetPointJsonHandler(new GetPointJsonListener() {
        @Override
        public void call(int point) {
            NumberFormat numberFormat = NumberFormat.getInstance();
            mMyPoint = getString(R.string.point, new Object[] { numberFormat.format(point) });
            mAdapter.setPoint( mMyPoint );
            mAdapter.notifyDataSetChanged();
        }
    });

    private String mProductId = null;
    /**
     * mItemInfo and mBuyItemId hold the item being bought between the info reply and the dialog's
     * OK tap; the id stays -1 until a first buy request returns.
     */
    private ItemBiddingInfo mItemInfo = null;
    private int mBuyItemId = -1;

    private ItemBuyListener mItemBuyListener;

    /**
     * Routes taps on item rows by key; the adapter must set the Item as the view tag, and a
     * missing tag or key makes the tap do nothing.
     */
    private View.OnClickListener mItemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            Item item = (Item) view.getTag();
            if (item == null) {
                return;
            }

            if (item.key == null) {
                return;
            }

            Intent intent = null;

            // Key 268435457 opens ItemTodayActivity, key 536871176 runs the organizer check, and
            // every other key opens the detail screen with both subscription flags.
            switch (Integer.parseInt(item.key)) {

                case 268435457: //광고 일시정지

                    intent = new Intent(ItemStoreActivity.this, ItemTodayActivity.class);
                    intent.putExtra("ParentActivity", "MystoreToday");
                    break;

                case 536871176:     // 클럽 랭킹

                    // The user counts as an organizer when any club in the loaded profile has
                    // memberType "O". If the profile reply has not arrived yet, the toast is shown
                    // instead.
                    boolean isOrganizeAnyClub = false;
                    if( mProfileInfo != null ) for( ClubInfo Info : mProfileInfo.clublist ){
                        if( Info.memberType.equals("O") ){
                            isOrganizeAnyClub = true;
                            break;
                        }
                    }
                    if( !isOrganizeAnyClub ){
                        Toast.makeText( ItemStoreActivity.this, R.string.you_are_not_organizing_any_club_at_the_momnet, Toast.LENGTH_SHORT).show();
                    }else {
                        // This branch leaves intent null, so the code below returns and
                        // ClubApiManager handles the next screen.
                        ClubApiManager.biddingClubToday(ItemStoreActivity.this, "MystoreClubToday");
                    }
                    break;

                default:
                    intent = new Intent(ItemStoreActivity.this, ItemStoreDetailActivity.class);
                    intent.putExtra("item", item);
                    intent.putExtra("mIsUseSubscritionClubMonth", mIsUseSubscritionClubMonth);
                    intent.putExtra("mIsUseSubscritionClubYear", mIsUseSubscritionClubYear);
                    intent.putExtra("prefix_name", "Mystore");
                    break;
            }

            if (intent == null) return;
            // Request code 1000 is matched in onActivityResult, where any result that is not
            // cancelled also closes this screen.
            startActivityForResult(intent, 1000);
            overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
        }
    };

    /**
     * Handles taps on the point-purchase part of a row. Two keys open the detail screen only while
     * the item is not in use. The month and year keys are blocked when either subscription is
     * active, so an active month plan also blocks the year plan. Any other key is bought directly.
     */
    private View.OnClickListener mPointClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            Item item = (Item) view.getTag();
            if (item == null) {
                return;
            }

            if (item.key == null) {
                return;
            }

            switch (Integer.parseInt(item.key)) {
                case 536871207: // AD NoMore, 광고 제거
                case 536871305: // 빈티지 프로필

                    if ( item.isUse == 1 ){
                         Toast.makeText(ItemStoreActivity.this, R.string.this_item_is_already_in_use, Toast.LENGTH_SHORT).show();
                        break;
                    }

                    Intent intent = new Intent(ItemStoreActivity.this, ItemStoreDetailActivity.class);
                    intent.putExtra("item", item);
                    intent.putExtra("prefix_name", "Mystore");
                    startActivityForResult(intent, 1000);
                    overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                    break;

                case 536871309: //월간광고
                case 536871310: // 년간광고

                    if ( mIsUseSubscritionClubMonth || mIsUseSubscritionClubYear  ){
                        Toast.makeText(ItemStoreActivity.this, R.string.this_item_is_already_in_use, Toast.LENGTH_SHORT).show();
                        break;
                    }

                    Intent intent2 = new Intent(ItemStoreActivity.this, ItemStoreDetailActivity.class);
                    intent2.putExtra("item", item);
                    intent2.putExtra("mIsUseSubscritionClubMonth", mIsUseSubscritionClubMonth);
                    intent2.putExtra("mIsUseSubscritionClubYear", mIsUseSubscritionClubYear);
                    intent2.putExtra("prefix_name", "Mystore");
                    startActivityForResult(intent2, 1000);
                    overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                    break;

                default:
                    // Example: key "536870913" calls buyAdItem(536870913) without showing a detail
                    // screen.
                    buyAdItem(Integer.parseInt(item.key));
                    break;
            }
        }
    };

    /**
     * Must run before onResume, because loadItemList relies on mItemStoreJsonHandler and both
     * reply handlers write to mAdapter.
     */
    private void initViews() {
        mRecyclerView = findViewById(R.id.recyclerView);

        mItemStoreJsonHandler = new ItemStoreJsonHandler(mItemStoreJsonListener);

        mAdapter = new ItemStoreRecyclerViewAdapter(mItemClickListener, mPointClickListener);
        mRecyclerView.setAdapter(mAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mItemBuyListener = new ItemBuyListener();
    }

    private void initEventListener() {
        // Ends the screen with RESULT_OK, the same way as the system back key.
        findViewById(R.id.btn_back).setOnClickListener((View v) -> {

            setResult(Activity.RESULT_OK);
            finish();
            overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
        });
    }

    /**
     * Requests bidding info for one item. A parsed reply continues in onResultFromBuyRequest with
     * the same itemId. When parse returns true, the handler's error alert is shown instead.
     * Request exceptions are ignored, so the user gets no feedback in that case.
     */
    private void buyAdItem( final int itemId  ){

        OnekmAPI.storeItemInfo(itemId, new MalangCallback<String>() {

            @Override
            public void onResponse(String json) {
                BiddingInfoJsonHandler handler = new BiddingInfoJsonHandler(new BiddingInfoJsonListener() {

                    @Override
                    public void call(ItemBiddingInfo info) {
                        onResultFromBuyRequest(itemId, info);
                    }
                });

                if (handler.parse(json)) {
                    handler.showErrorAlert(ItemStoreActivity.this );
                }
            }

            @Override
            public void onException(int code, Exception e) {
            }

        });
    }

    /**
     * Set only after a successful purchase and read in onDestroy for the closing analytics event.
     */
    private boolean mIsBuyItem = false;
    private String mBuyItemName = "";

    /**
     * Picks one of three paths. If the server sent a confirm text, that text is shown in a dialog.
     * Otherwise, if the item is not purchased and its price is above zero, a price check dialog is
     * shown. In all other cases, for example a price of 0, the purchase runs at once. In both
     * dialogs OK calls ItemBuyListener.onOk, which buys using the fields stored first, and Cancel
     * does nothing.
     */
    private void onResultFromBuyRequest(int itemId, ItemBiddingInfo itemInfo) {
        mBuyItemId = itemId;
        mItemInfo = itemInfo;

        if (mItemInfo.confirm != null) {
            DialogInfo dialogInfo = new DialogInfo();
            dialogInfo.message = mItemInfo.confirm;

            DialogInfo.ButtonInfo buttonInfo_Cancel = new DialogInfo.ButtonInfo();
            buttonInfo_Cancel.text = getResources().getString(R.string.common_cancel);
            buttonInfo_Cancel.method = DialogInfo.BUTTON_METHOD.CANCEL;

            DialogInfo.ButtonInfo buttonInfo_Ok = new DialogInfo.ButtonInfo();
            buttonInfo_Ok.text = getResources().getString(R.string.common_ok);
            buttonInfo_Ok.method = DialogInfo.BUTTON_METHOD.OK;

            // OK is added first so showAlert makes it the positive button; Cancel, added second,
            // becomes the neutral button.
            dialogInfo.buttons.add(buttonInfo_Ok);
            dialogInfo.buttons.add(buttonInfo_Cancel);
            dialogInfo.setOnDialogButtonListener(mItemBuyListener);
            showAlert(dialogInfo);

        } else if (mItemInfo.isPurchased == 0 && mItemInfo.itemInfo.price > 0) {
            DialogInfo dialogInfo = new DialogInfo();
            // Example: a price of 300 with 1200 points left fills the two format arguments in that
            // order.
            dialogInfo.message = getString(R.string.alert_item_store_buy_check, new Object[]{mItemInfo.itemInfo.price, mItemInfo.pointLeft});

            DialogInfo.ButtonInfo buttonInfo_Cancel = new DialogInfo.ButtonInfo();
            buttonInfo_Cancel.text = getString(R.string.common_cancel);
            buttonInfo_Cancel.method = DialogInfo.BUTTON_METHOD.CANCEL;

            DialogInfo.ButtonInfo buttonInfo_Ok = new DialogInfo.ButtonInfo();
            buttonInfo_Ok.text = getString(R.string.common_ok);
            buttonInfo_Ok.method = DialogInfo.BUTTON_METHOD.OK;

            dialogInfo.buttons.add(buttonInfo_Ok);
            dialogInfo.buttons.add(buttonInfo_Cancel);
            dialogInfo.setOnDialogButtonListener(mItemBuyListener);
            showAlert(dialogInfo);

        } else {
            buyProcess(itemId, itemInfo);
        }
    }

    /**
     * Sends the purchase with the price as a decimal string, so itemInfo and its nested itemInfo
     * must be non-null. If the payment reply carries an alert, onPostSuccessBuy waits until that
     * alert's OK is tapped; otherwise it runs at once. Errors from parse get the handler's alert,
     * and request exceptions are ignored.
     */
    private void buyProcess(int itemId, ItemBiddingInfo itemInfo) {

        OnekmAPI.storeItemBuy(itemId, String.valueOf(itemInfo.itemInfo.price), new MalangCallback<String>() {

            @Override
            public void onResponse(String json) {
                PaymentJsonHandler handler = new PaymentJsonHandler(new PaymentJsonListener() {

                    @Override
                    public void call(PaymentInfo info) {

                        if (info.alert != null) {
                            DialogInfo dialogInfo = new DialogInfo();
                            dialogInfo.message = info.alert;

                            DialogInfo.ButtonInfo buttonInfo_Ok = new DialogInfo.ButtonInfo();
                            buttonInfo_Ok.text = getString(R.string.common_ok);
                            buttonInfo_Ok.method = DialogInfo.BUTTON_METHOD.OK;

                            dialogInfo.buttons.add(buttonInfo_Ok);
                            // Only OK is added to this dialog, so onOk is the only callback that
                            // can fire; the inherited methods are no-ops.
                            dialogInfo.setOnDialogButtonListener(new CommonErrorDialogListener() {

                                @Override
                                public void onOk(Object... args) {
                                    onPostSuccessBuy(itemId);
                                }
                            });
                            showAlert(dialogInfo);

                        } else {
                            onPostSuccessBuy(itemId);
                        }
                    }
                });

                if (handler.parse(json)) {

                    handler.showErrorAlert(ItemStoreActivity.this );
                }
            }

            @Override
            public void onException(int code, Exception e) {

            }

        });
    }

    /**
     * Runs after a purchase succeeds. It logs analytics, records the purchase for onDestroy, and
     * broadcasts message 10017. It then acts on the item id: some keys broadcast a tab move
     * (10010) and close the screen, and the rest reload the list.
     */
    private void onPostSuccessBuy(int itemId) {

        // Analytics
        LoginInfo loginInfo = SharedPreferenceManager.loadLoginInfo(mContext);
        String eventTxt = ItemApiManager.getItemName(itemId);
        if (eventTxt != null && eventTxt.length() > 0) {
            AnalyticsManager.logEvent(mContext, "Item", "Buy_item", eventTxt, null);
        }

        mIsBuyItem = true;
        // Can be null when getItemName returns null; onDestroy checks for null before using it.
        mBuyItemName = eventTxt;

        // Message Send
        MessageHandlerManager.sendBroadcastEmpty(10017);

        MoveTabObject object = null;

        switch (itemId) {
            case 536870913:
                object = new MoveTabObject();
                object.mainTab = 0;
                object.subTab = ConstantDefine.CATEGORY_FAV180;
                MessageHandlerManager.sendBroadcastObject(10010, object);

                this.finish();
                this.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                // Returning skips loadItemList, since the screen is already finishing.
                return;

            // This case has no body, so key 536871305 falls through to the same visitor-tab move
            // as the next two keys.
            case 536871305: // 빈티지 프로필

            case 536870914:
            case 536871170:
                object = new MoveTabObject();
                object.mainTab = 0;
                object.subTab = ConstantDefine.CATEGORY_VISITOR;
                MessageHandlerManager.sendBroadcastObject(10010, object);

                this.finish();
                this.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                return;

            case 536870930:
            case 536870931:
                object = new MoveTabObject();
                object.mainTab = 0;
                object.subTab = ConstantDefine.CATEGORY_CHAT;
                MessageHandlerManager.sendBroadcastObject(10010, object);

                this.finish();
                this.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                return;

            case 536870932:
            case 536870933:
                // loginInfo was loaded at the top of this method, so the saved copy carries the
                // flag set here.
                loginInfo.isTeleporter = true;
                SharedPreferenceManager.saveLoginInfo(mContext, loginInfo);
                object = new MoveTabObject();
                object.mainTab = 0;
                object.subTab = ConstantDefine.CATEGORY_NEAR;
                object.contentsId = "showFilter";
                MessageHandlerManager.sendBroadcastObject(10010, object);

                this.finish();
                this.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                // Unlike the cases above this uses break, so loadItemList below still runs after
                // finish is called.
                break;

            case 536871190: // 나다움 키워드
                MessageHandlerManager.sendBroadcastEmpty(10033);
                break;

            case 536871207: // Ad Removal
                loginInfo.isVipUser = true;
                loginInfo.isAdFreeUser = true;
                SharedPreferenceManager.saveLoginInfo(mContext, loginInfo);
                break;
        }


        // Reloads items and points so the isUse flags and the balance reflect the purchase.
        loadItemList();
    }

    /**
     * The item list is not loaded here but in onResume, so it is also reloaded each time a detail
     * screen returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_store);

        initViews();
        initEventListener();

        requestProfileInfo();
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK to the caller, even when nothing was bought.
        setResult(Activity.RESULT_OK);
        finish();
        overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
    }

    @Override
    protected void onResume() {
        super.onResume();

        loadItemList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Logs a single event when the screen is destroyed, and only when a purchase stored a
        // non-empty item name; the label joins "Mystore" with that name.
        if (mBuyItemName != null && mBuyItemName.length() > 0) {
            AnalyticsManager.logEvent(mContext, "Item", "StartView", "Mystore" + mBuyItemName, mIsBuyItem ? "BuyYes" : "BuyNo");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled detail screen leaves the store open; any other result is handled below.
        if (resultCode == Activity.RESULT_CANCELED) return;

        switch (requestCode) {

            case 1000:
                // Forwards the detail screen's data to this screen's caller and closes the store.
                setResult(Activity.RESULT_OK,data);

                finish();
                overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                break;
        }
    }

    /**
     * Shows the loading view and starts two independent requests, one for items and one for
     * points. Each reply updates the adapter on its own, so they may arrive in either order.
     */
    private void loadItemList() {

        View loadingView = findViewById(R.id.item_list_loading);
        loadingView.setVisibility(View.VISIBLE);

        // The loading view is shown before this check, so with no session it stays visible after
        // the toast.
        String userId = getUserId_2();
        if (userId == null) return;

        OnekmAPI.storeItemList(userId, new MalangCallback<String>() {

            @Override
            public void onResponse(String result) {

                if (mItemStoreJsonHandler.parse(result)) {
                    mItemStoreJsonHandler.showErrorAlert(ItemStoreActivity.this);
                }
            }

            @Override
            public void onException(int code, Exception e) {

            }
        });

        OnekmAPI.getPoint(userId, new MalangCallback<String>() {

            @Override
            public void onResponse(String result) {

                if (mGetPointJsonHandler.parse(result)) {
                    mGetPointJsonHandler.showErrorAlert(ItemStoreActivity.this);
                }
            }

            @Override
            public void onException(int code, Exception e) {

            }

        });
    }

    /**
     * Returns null and shows a login toast when the stored session is empty; loginInfo.session
     * must be non-null for the length check.
     */
    private String getUserId_2() {
        LoginInfo loginInfo = SharedPreferenceManager.loadLoginInfo(this);

        if (loginInfo.session.length() <= 0) {
            Toast.makeText(this, "로그인해주세요!", Toast.LENGTH_LONG).show();

            return null;
        } else {
            return loginInfo.userId;
        }
    }

    /**
     * Base dialog listener in which every button callback except onOk is a no-op, so a subclass
     * only has to supply the OK action.
     */
    private abstract class CommonErrorDialogListener implements DialogInfo.DialogButtonListener {

        public abstract void onOk(Object... args);

        public void onLogin() {
        }

        public void onExpiredLogin() {
        }

        public void onCancel() {
        }

        public void onBack() {
        }

        public void onPointCharge() {
        }

        public void onItemStore() {
        }
    }

    /**
     * One instance is shared by both purchase dialogs. It reads mBuyItemId and mItemInfo when OK
     * is tapped, so the most recent onResultFromBuyRequest decides what gets bought.
     */
    private class ItemBuyListener extends CommonErrorDialogListener {

        @Override
        public void onOk(Object... args) {
            buyProcess(mBuyItemId, mItemInfo);
        }

        @Override
        public void onLogin() {
        }

        @Override
        public void onExpiredLogin() {
        }

        @Override
        public void onPointCharge() {
        }

        @Override
        public void onItemStore() {
        }
    }

    /**
     * Builds an AlertDialog from DialogInfo and sets the title and message only when they are not
     * blank. Buttons are placed by list position: the first is positive, the second neutral, the
     * third negative, and any further ones are dropped. A method without a case here leaves the
     * listener null, so that button just closes the dialog. BadTokenException, thrown when the
     * window is no longer valid, is swallowed and the dialog is simply not shown.
     */
    private void showAlert(final DialogInfo dialogInfo) {
        try {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            if (dialogInfo.title != null && !"".equals(dialogInfo.title.trim())) {
                alert.setTitle(dialogInfo.title);
            }
            if (dialogInfo.message != null && !"".equals(dialogInfo.message.trim())) {
                alert.setMessage(dialogInfo.message);
            }

            int buttonIndex = 0;
            for (DialogInfo.ButtonInfo buttonInfo : dialogInfo.buttons) {
                DialogInterface.OnClickListener clickListener = null;
                switch (buttonInfo.method) {
                    case OK:
                        clickListener = (DialogInterface dialog, int btn) -> {
                            if (dialogInfo.buttonListener != null) dialogInfo.buttonListener.onOk();
                        };
                        break;

                    case CANCEL:
                        clickListener = (DialogInterface dialog, int btn) -> {
                            if (dialogInfo.buttonListener != null) {
                                dialogInfo.buttonListener.onCancel();
                            }
                        };
                        break;

                    case LOGIN:
                        clickListener = (DialogInterface dialog, int btn) -> {
                            if (dialogInfo.buttonListener != null) {
                                dialogInfo.buttonListener.onLogin();
                            }
                        };
                        break;

                    case POINTCHARGE:
                        clickListener = (DialogInterface dialog, int btn) -> {
                            if (dialogInfo.buttonListener != null) {
                                dialogInfo.buttonListener.onPointCharge();
                            }
                        };
                        break;

                    case ITEMSTORE:
                        clickListener = (DialogInterface dialog, int btn) -> {
                            if (dialogInfo.buttonListener != null) {
                                dialogInfo.buttonListener.onItemStore();
                            }
                        };
                        break;
                }

                // Example: buttons [OK, Cancel] give OK as the positive button and Cancel as the
                // neutral one.
                if (buttonIndex == 0) {
                    alert.setPositiveButton(buttonInfo.text, clickListener);
                } else if (buttonIndex == 1) {
                    alert.setNeutralButton(buttonInfo.text, clickListener);
                } else if (buttonIndex == 2) {
                    alert.setNegativeButton(buttonInfo.text, clickListener);
                }
                buttonIndex++;
            }

            // Default OK button when no buttons were given
            if (buttonIndex == 0) {
                // Reached only when the buttons list is empty; the OK callback fires only if a
                // listener was set.
                alert.setPositiveButton(getString(R.string.common_ok), (DialogInterface dialog, int btn) -> {
                    if (dialogInfo.buttonListener != null) {
                        dialogInfo.buttonListener.onOk();
                    }
                });
            }

            alert.show();
        } catch (WindowManager.BadTokenException e) {
        }
    }


    /**
     * Stays null until the profile reply arrives, and also after a failed request, which the club
     * ranking check treats as "not an organizer".
     */
    private ProfileInfo mProfileInfo;

    // Loads the profile used to check whether the user organizes a club
    private void requestProfileInfo() {
        // Reads userId directly from the stored login without the session check done in
        // getUserId_2.
        String userId = SharedPreferenceManager.loadLoginInfo(mContext).userId;

        ProfileApiManager.loadProfileInfo(mContext, userId, new OnekmApiListener<ProfileInfo>() {
            @Override
            public void onSuccess(ProfileInfo result) {
                mProfileInfo = result;
            }
            @Override
            public void onFailure(int statusCode, String errMsg) {
            }
        });
    }


    /**
     * Both default to false. They are updated by the list listener and passed to detail screens,
     * and either one being true blocks buying the month or year item again.
     */
    private boolean mIsUseSubscritionClubMonth, mIsUseSubscritionClubYear;

}

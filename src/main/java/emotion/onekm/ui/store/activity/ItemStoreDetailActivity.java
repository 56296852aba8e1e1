/*
 * Shows one store item, loaded from the server by its key, and runs its purchase. On creation the
 * activity reads the item or its key from the intent and requests item info. The field handler
 * biddingInfoJsonHandler stores the parsed ItemBiddingInfo in biddingInfo and fills the views from
 * it. A buy tap fetches item info again and then branches. Four subscription keys go to the
 * billing client through requestInAppSubscriptionBilling, onPurchasesUpdated and
 * requestSubscriptionPayEvent. Other items go through a confirm dialog to buyProcess. Both paths
 * end in onPostSuccessBuy, which broadcasts a tab change or updates saved login flags per key and
 * finishes; biddingInfo must be loaded before any buy step runs.
 */
package emotion.onekm.ui.store.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;
import com.quavotor.utility.MaString;
import com.quavotor.utility.MessageHandlerManager;

import emotion.onekm.R;
import emotion.onekm.define.ConstantDefine;
import emotion.onekm.define.DefineUrlPath;
import emotion.onekm.define.GlobalVariable;
import emotion.onekm.define.MoveTabObject;
import emotion.onekm.model.global.DialogInfo;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.model.pay.PayEventJsonHandler;
import emotion.onekm.model.store.BiddingInfoJsonHandler;
import emotion.onekm.model.store.BiddingInfoJsonListener;
import emotion.onekm.model.store.Item;
import emotion.onekm.model.store.ItemApiManager;
import emotion.onekm.model.store.ItemBiddingInfo;
import emotion.onekm.model.store.PaymentJsonHandler;
import emotion.onekm.ui.base.BaseActivity;
import emotion.onekm.utils.AnalyticsManager;
import emotion.onekm.utils.SharedPreferenceManager;
import emotion.onekm.utils.pay.Security;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ItemStoreDetailActivity extends BaseActivity {
	/**
	 * Intent extra holding a Parcelable Item; when it is absent, the "item_id" string extra in id
	 * identifies the item instead.
	 */
	public static final String ITEM = "item";

	/**
	 * When both item and id are set, the request paths (requestItemInfo, the buy click,
	 * buyProcess) use item.key, while onPostSuccessBuy and getItemName use id.
	 */
	protected Item item;

	/**
	 * Selectors for getUrl and getTag; each selects one path suffix and one tag string.
	 */
	final int ITEM_INFO = 0;
	final int ITEM_BUY = 1;

	/**
	 * Null until the first item info response is parsed by biddingInfoJsonHandler; the buy click,
	 * toggleProgress and toggleBuyButton check it, but onResultFromBuyRequest and buyProcess read
	 * it without a check.
	 */
	protected ItemBiddingInfo biddingInfo;
	protected ItemBuyListener buyListener;
	protected String id;
	protected Button buyButton;

	protected ProgressBar loadingProgress;
    private String TAG = this.getClass().getSimpleName();
    private String mPrefixName;
    /**
     * Set true only in onPostSuccessBuy and read in onDestroy to choose between the "BuyYes" and
     * "BuyNo" analytics labels.
     */
    private boolean mIsBuyItem = false;
    /**
     * Both flags come from the caller's intent; if either is true, the buy click stops keys
     * 536871309 and 536871310 with an "already in use" toast before any request.
     */
    private boolean mIsUseSubscritionClubMonth = false;
    private boolean mIsUseSubscritionClubYear = false;

	/**
	 * Listener for the confirm dialogs built in onResultFromBuyRequest: OK starts buyProcess, and
	 * the other buttons, including the inherited no-op onCancel, only close the dialog.
	 */
	protected class ItemBuyListener extends CommonErrorDialogListener {
		@Override
		public void onOk(Object... objects) {
			buyProcess();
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

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Uses the same exit animation as the on-screen back button, so both ways out slide the
		// screen to the right.
		overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
	}

	/**
	 * Must run after setContentView because it looks up views; it hides the buy area until item
	 * info has arrived.
	 */
	private void initViews() {
		buyListener = new ItemBuyListener();

		Intent intent = getIntent();
		item = intent.getParcelableExtra(ITEM);
		id = (String) intent.getStringExtra("item_id");

		mIsUseSubscritionClubMonth = (boolean) intent.getBooleanExtra("mIsUseSubscritionClubMonth", false);
		mIsUseSubscritionClubYear = (boolean) intent.getBooleanExtra("mIsUseSubscritionClubYear", false);

		buyButton = ((Button) findViewById(R.id.item_buy));
		// The buy container and icon stay hidden until biddingInfoJsonHandler shows them, so no
		// buy button can be tapped before biddingInfo exists.
		findViewById(R.id.rl_buy_con).setVisibility(View.GONE);
		findViewById(R.id.iv_icon).setVisibility(View.GONE);

		loadingProgress = (ProgressBar) findViewById(R.id.loading_start);

		// With neither an Item nor an item_id extra no request is sent, and the screen keeps the
		// buy area hidden.
		if(item == null && id == null){
			return;
		}

		requestItemInfo();
	}

	private void initEventListener() {
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
				overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.item_store_detail);

		initViews();
		initEventListener();

		// mPrefixName is read after initViews, which is fine because only onDestroy and
		// onPostSuccessBuy read it, and both run later.
		Intent intent = this.getIntent();
		if(intent != null) {
			mPrefixName = intent.getStringExtra("prefix_name");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// 애널리틱스 이벤트 기록
		String itemName = getItemName();
		// Logs only when the caller passed a non-empty prefix_name; the label joins prefix and
		// item name, so a prefix "Mystore" plus an item name gives "Mystore" followed directly by
		// that name.
		if(mPrefixName != null &&	mPrefixName.length() > 0 && itemName.length() > 0) {
			AnalyticsManager.logEvent(mContext, "Item", "StartView", mPrefixName + itemName, (mIsBuyItem==true?"BuyYes":"BuyNo"));
		}
	}

	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
		super.onPurchasesUpdated(billingResult, list);

		// OK reports matching new purchases; ITEM_ALREADY_OWNED re-checks owned subscriptions; any
		// other code, such as a user cancel, does nothing here beyond the super call.
		int responseCode = billingResult.getResponseCode();
		if (responseCode == BillingClient.BillingResponseCode.OK) {
			for (Purchase purchase : list) {
				// Only purchases whose first product equals mProductId, the product set by
				// requestInAppSubscriptionBilling, and that are not yet acknowledged are sent to
				// the server.
				if (!purchase.isAcknowledged() && purchase.getProducts().get(0).equals(mProductId)) {
					requestSubscriptionPayEvent(purchase);
				}
			}
		} else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
			// 이미 보유 중인 구독 중 미확인 구매 처리
			getBillingClient().queryPurchasesAsync(
					QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
					(ownedResult, ownedList) -> runOnUiThread(() -> {
						// Exceptions thrown while scanning owned purchases are recorded in
						// Crashlytics and not rethrown, so the screen stays open.
						try {
							if (ownedList != null && ownedList.size() > 0) {
								for (int i = 0; i < ownedList.size(); i++) {
									Purchase ownedPurchase = ownedList.get(i);
									if (!ownedPurchase.isAcknowledged() && ownedPurchase.getProducts().get(0).equals(mProductId)) {
										requestSubscriptionPayEvent(ownedPurchase);
									}
								}
							}
						} catch (Exception e) {
							FirebaseCrashlytics.getInstance().recordException(e);
						}
					})
			);
		}
	}

	@Override
	public void onPurchasesUpdateView() {
		super.onPurchasesUpdateView();
	}

	/**
	 * Shows the spinner, resolves the item key and asks the server for item info; the response
	 * goes to the field handler, whose callback sets biddingInfo and fills the views.
	 */
	protected void requestItemInfo() {
		findViewById(R.id.loading_start).setVisibility(View.VISIBLE);

		String requestItemId ="";
		if (item != null) {
			requestItemId = item.key;
		} else {
			requestItemId =  id;
		}

		// An empty key becomes "0", so "" is sent as item 0; a null key is left as it is.
		if (requestItemId != null && requestItemId.length() < 1) {
			requestItemId = "0";
		}

		OnekmAPI.storeItemInfo(Integer.valueOf(requestItemId), new MalangCallback<String>() {
			@Override
			public void onResponse(String responseBody) {
				// The spinner is hidden before parsing, so it also disappears when the response is
				// an error.
				findViewById(R.id.loading_start).setVisibility(View.GONE);
				// A true result from parse is treated as an error, and the handler shows its own
				// alert.
				if(biddingInfoJsonHandler.parse(responseBody)){
					biddingInfoJsonHandler.showErrorAlert(ItemStoreDetailActivity.this);
				}
			}

			@Override
			public void onException(int errCode, Exception e) {

			}
		});
	}

	/**
	 * Appends a path suffix to BASE_API_URL; a type other than ITEM_INFO or ITEM_BUY returns the
	 * base URL unchanged.
	 */
	public String getUrl(int type) {
		String url = DefineUrlPath.BASE_API_URL;

		switch (type) {
			case ITEM_INFO:
				url += "/store/checkItem.do";
				break;
			case ITEM_BUY:
				url += "/store/payment.do";
				break;
		}

		return url;
	}

	/**
	 * Returns "" for a type other than ITEM_INFO or ITEM_BUY.
	 */
	public String getTag(int type) {
		String tag = "";

		switch (type) {
			case ITEM_INFO:
				tag = "ItemDetail";
				break;
			case ITEM_BUY:
				tag = "ItemBuy";
				break;
		}

		return tag;
	}


	/**
	 * Single handler for the initial item info load; its callback is the only place where
	 * biddingInfo is assigned.
	 */
	BiddingInfoJsonHandler biddingInfoJsonHandler = new BiddingInfoJsonHandler(new BiddingInfoJsonListener() {
		@Override
		public void call(ItemBiddingInfo response) {
			// Both runnables pass through runOnUiThread in this order, so biddingInfo is set
			// before toggleBuyButton checks it and hides the spinner.
			runOnUiThread(() -> {
				biddingInfo = response;

				findViewById(R.id.rl_buy_con).setVisibility(View.VISIBLE);
				findViewById(R.id.iv_icon).setVisibility(View.VISIBLE);
				findViewById(R.id.item_buy).setOnClickListener(mBuyClickListener);

				settingBiddingInfoCommonUI();
			});
			toggleBuyButton();
		}
	});



	/**
	 * Fills the icon, title and description by switching on the item key parsed as an int; keys
	 * not listed keep the layout defaults. It then sets the name, price and button state, and a
	 * key that is not numeric throws NumberFormatException.
	 */
	private void settingBiddingInfoCommonUI() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// 상품 안내문
				switch (Integer.parseInt(biddingInfo.itemInfo.key)) {
					case 536871201: // 채팅 답장 100개
						// 아이콘 이미지
						((ImageView) findViewById(R.id.iv_icon)).setBackgroundResource(R.drawable.icon_item_talk);

						// 상품 타이틀
						String htmlTitle = MaString.getHtmlBoldString("33%", "8b6ede");
						String _title = mContext.getString(R.string.item_list_description_chat_100, htmlTitle);
						// Html.fromHtml treats plain newlines as spaces, so they are turned into
						// <br /> tags to keep the line breaks of the string resource.
						_title = _title.replace("\n", "<br />");
						((TextView) findViewById(R.id.item_info)).setText(Html.fromHtml(_title));

						// 상품설명
						((TextView) findViewById(R.id.item_sub_info)).setText(getString(R.string.item_list_description_chat_100_detail, GlobalVariable.gFreeDailyChat));
						break;
					case 536871302:
						// 아이콘 이미지
						((ImageView) findViewById(R.id.iv_icon)).setBackgroundResource(R.drawable.icon_item_talk);

						// 상품 타이틀
						String title = mContext.getString(R.string.item_list_description_chat_10, MaString.getHtmlBoldString("10%", "8b6ede"));
						// Same newline-to-<br /> step as above, so the title keeps its line breaks
						// after Html.fromHtml.
						title = title.replace("\n", "<br />");
						((TextView) findViewById(R.id.item_info)).setText(Html.fromHtml(title));
						// 상품설명
						((TextView) findViewById(R.id.item_sub_info)).setText(getString(R.string.item_list_description_chat_10_detail, GlobalVariable.gFreeDailyChat));
						break;

					case 536871190:
						// 아이콘 이미지
						((ImageView) findViewById(R.id.iv_icon)).setBackgroundResource(R.drawable.icon_item_add_club);

						// 상품 타이틀
						((TextView) findViewById(R.id.item_info)).setText(getString(R.string.item_list_description_add_club));

						// 상품설명
						((TextView) findViewById(R.id.item_sub_info)).setText(getString(R.string.item_list_description_add_club_detail));
						break;

					case 536871170: // 방문자 30
						// 아이콘 이미지
						((ImageView) findViewById(R.id.iv_icon)).setBackgroundResource(R.drawable.icon_item_visitor);

						// 상품 타이틀
						((TextView) findViewById(R.id.item_info)).setText(getString(R.string.item_detail_description_visitor_30));

						// 상품설명
						((TextView) findViewById(R.id.item_sub_info)).setText(getString(R.string.item_detail_guide_description_channel));
						break;

					case 536870913:
						// 아이콘 이미지
						((ImageView) findViewById(R.id.iv_icon)).setBackgroundResource(R.drawable.icon_item_favorite);

						// 상품 타이틀
						((TextView) findViewById(R.id.item_info)).setText(getString(R.string.item_list_description_favor));

						// 상품설명
						((TextView) findViewById(R.id.item_sub_info)).setText(getString(R.string.item_detail_guide_description_channel));
						break;

					case 536870914:
						// 아이콘 이미지
						((ImageView) findViewById(R.id.iv_icon)).setBackgroundResource(R.drawable.icon_item_visitor);

						// 상품 타이틀
						((TextView) findViewById(R.id.item_info)).setText(getString(R.string.item_detail_description_visitor));

						// 상품설명
						((TextView) findViewById(R.id.item_sub_info)).setText(getString(R.string.item_detail_guide_description_channel));
						break;

					case 536870930:
						// 아이콘 이미지
						((ImageView) findViewById(R.id.iv_icon)).setBackgroundResource(R.drawable.icon_item_talk_premium);

						// 상품 타이틀
						((TextView) findViewById(R.id.item_info)).setText(getString(R.string.item_detail_description_talk_premium));

						// 상품설명
						((TextView) findViewById(R.id.item_sub_info)).setText(getString(R.string.item_detail_description_talk_premium_detail));
						break;

					case 536870931:
						// 아이콘 이미지
						((ImageView) findViewById(R.id.iv_icon)).setBackgroundResource(R.drawable.icon_item_talk_premium);

						// 상품 타이틀
						((TextView) findViewById(R.id.item_info)).setText(getString(R.string.item_detail_description_talk_premium_7));

						// 상품설명
						((TextView) findViewById(R.id.item_sub_info)).setText(getString(R.string.item_detail_description_talk_premium_detail));
						break;


					case 536870932:
						// 아이콘 이미지
						((ImageView) findViewById(R.id.iv_icon)).setBackgroundResource(R.drawable.icon_teleport);

						// 상품 타이틀
						((TextView) findViewById(R.id.item_info)).setText(R.string.teleport_7_days_sub_title);

						// 상품설명
						((TextView) findViewById(R.id.item_sub_info)).setText(R.string.teleport_7_days_content);
						break;

					case 536870933:
						// 아이콘 이미지
						((ImageView) findViewById(R.id.iv_icon)).setBackgroundResource(R.drawable.icon_teleport);

						// 상품 타이틀
						((TextView) findViewById(R.id.item_info)).setText(R.string.teleport_30_days_sub_title);

						// 상품설명
						((TextView) findViewById(R.id.item_sub_info)).setText(R.string.teleport_30_days_content);
						break;
					case 536871207:
						// 아이콘 이미지
						((ImageView) findViewById(R.id.iv_icon)).setBackgroundResource(R.drawable.icon_item_vip);
						// 상품 타이틀
						((TextView) findViewById(R.id.item_info)).setText(getString(R.string.id_20210903004));
						// 상품설명
						((TextView) findViewById(R.id.item_sub_info)).setText(getString(R.string.id_20210903003));
						break;

					case 536871305:
						// 아이콘 이미지
						((ImageView) findViewById(R.id.iv_icon)).setBackgroundResource(R.drawable.icon_item_visitor);
						// 상품 타이틀
						((TextView) findViewById(R.id.item_info)).setText(getString(R.string.item_detail_description_subs_visitor_30));
						// 상품설명
						((TextView) findViewById(R.id.item_sub_info)).setText(getString(R.string.item_detail_guide_description_channel)
								+ "\n" + getString(R.string.subscription_visitor_detail_info));
						break;

					case 536871309:
						// 아이콘 이미지
						((ImageView) findViewById(R.id.iv_icon)).setBackgroundResource(R.drawable.icon_item_add_club);

						// 상품 타이틀
						((TextView) findViewById(R.id.item_info)).setText(getString(R.string.club_promotion_info));

						// 상품설명
						((TextView) findViewById(R.id.item_sub_info)).setText(getString(R.string.subscription_club_detail_info));
						break;
					case 536871310:
						// 아이콘 이미지
						((ImageView) findViewById(R.id.iv_icon)).setBackgroundResource(R.drawable.icon_item_add_club);

						// 상품 타이틀
						((TextView) findViewById(R.id.item_info)).setText(getString(R.string.club_promotion_info));

						// 상품설명
						((TextView) findViewById(R.id.item_sub_info)).setText(getString(R.string.subscription_club_detail_info));
						break;
					default:
						break;
				}

				// 상품 이름
				((TextView) findViewById(R.id.tv_name)).setText(biddingInfo.itemInfo.name);

				// 상품 가격
				NumberFormat nf = NumberFormat.getInstance();

				// The four subscription keys show fixed won prices; every other key shows the
				// server's point price through R.string.point.
				if (Integer.parseInt(biddingInfo.itemInfo.key) == 536871309) {
					((TextView) findViewById(R.id.tv_price)).setText("￦13,200");
				} else if (Integer.parseInt(biddingInfo.itemInfo.key) == 536871310) {
					((TextView) findViewById(R.id.tv_price)).setText("￦132,000");
				} else if (Integer.parseInt(biddingInfo.itemInfo.key) == 536871207) {
					((TextView) findViewById(R.id.tv_price)).setText("￦5,900");
				} else if (Integer.parseInt(biddingInfo.itemInfo.key) == 536871305) {
					((TextView) findViewById(R.id.tv_price)).setText("￦9,800");
				} else{
					((TextView) findViewById(R.id.tv_price)).setText(getString(R.string.point, nf.format(biddingInfo.itemInfo.price)));
				}


				// isPurchased 0 shows "buy" and isPurchased 1 with isUse 0 shows "use". Any other
				// combination removes the click listener and shows "subscribing" for the four
				// subscription keys or "already bought" for the rest.
				String buyButtonText = "";
				if (biddingInfo.isPurchased == 0) {
					buyButtonText += getString(R.string.item_store_buy_button_buy);
					((Button) findViewById(R.id.item_buy)).setOnClickListener(mBuyClickListener);
				} else if (biddingInfo.isPurchased == 1 && biddingInfo.isUse == 0) {
					buyButtonText += getString(R.string.item_store_buy_button_use);
					((Button) findViewById(R.id.item_buy)).setOnClickListener(mBuyClickListener);
				} else {
					if (Integer.parseInt(biddingInfo.itemInfo.key) == 536871207
							|| Integer.parseInt(biddingInfo.itemInfo.key) == 536871305
							|| Integer.parseInt(biddingInfo.itemInfo.key) == 536871309
							|| Integer.parseInt(biddingInfo.itemInfo.key) == 536871310) {
						buyButtonText += getString(R.string.item_store_visitor_subscribing);
					} else {
						buyButtonText += getString(R.string.item_store_buy_button_already);
					}
					((Button) findViewById(R.id.item_buy)).setOnClickListener(null);
				}
				((Button) findViewById(R.id.item_buy)).setText(buyButtonText);
			}
		});
	}

	/**
	 * Ignores taps until biddingInfo with a key exists, and resolves the key the same way
	 * requestItemInfo does. It then re-fetches item info, which picks between the billing flow and
	 * the point purchase.
	 */
	private View.OnClickListener mBuyClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			if (biddingInfo == null || biddingInfo.itemInfo == null || biddingInfo.itemInfo.key == null) {
				return;
			}

			String itemId = "";

			if (item != null) {
				itemId = item.key;
			} else {
				itemId = id;
			}

			if (itemId != null && itemId.length() < 1) {
				itemId = "0";
			}

			// 이미 사용중인지 처리
			if(Integer.parseInt(itemId) == 536871309
					|| Integer.parseInt(itemId) == 536871310) {
				if(mIsUseSubscritionClubMonth || mIsUseSubscritionClubYear) {
					Toast.makeText(ItemStoreDetailActivity.this, R.string.this_item_is_already_in_use, Toast.LENGTH_SHORT).show();
					return;
				}
			}

			// Shows the spinner before the request; toggleProgress skips it for two keys.
			toggleProgress();

			OnekmAPI.storeItemInfo(Integer.valueOf(itemId), new MalangCallback<String>() {
				@Override
				public void onResponse(String responseBody) {
					findViewById(R.id.loading_start).setVisibility(View.GONE);

					// The local handler shadows the field, so this response is not stored in
					// biddingInfo. onResultFromBuyRequest still reads the values from the first
					// load.
					BiddingInfoJsonHandler biddingInfoJsonHandler = new BiddingInfoJsonHandler(info -> {
						// Each of the four subscription keys maps to one billing product id; all
						// other keys continue with the point purchase in onResultFromBuyRequest.
						if(Integer.parseInt(info.itemInfo.key) == 536871305) {
							requestInAppSubscriptionBilling("kr.co.emotion.onekm.product.visitor.1month.addtax");

						} else if(Integer.parseInt(info.itemInfo.key) == 536871309) {
							requestInAppSubscriptionBilling("kr.co.emotion.onekm.product.cluborganizer.1month");

						} else if(Integer.parseInt(info.itemInfo.key) == 536871310) {
							requestInAppSubscriptionBilling("kr.co.emotion.onekm.product.cluborganizer.1year");

						} else if(Integer.parseInt(info.itemInfo.key) == 536871207) {
							requestInAppSubscriptionBilling("kr.co.emotion.onekm.vip.1m");

						}else {
							onResultFromBuyRequest();
						}
					});

					if(biddingInfoJsonHandler.parse(responseBody)){
						biddingInfoJsonHandler.showErrorAlert(ItemStoreDetailActivity.this);
					}
				}

				@Override
				public void onException(int errCode, Exception e) {

				}
			});
		}
	};

	/**
	 * Uses a server-supplied confirm text if present. Otherwise an unpurchased item with a price
	 * above 0 gets a price and points-left prompt, and anything else, such as an owned item being
	 * used or a price of 0, is bought directly through buyProcess.
	 */
	protected void onResultFromBuyRequest() {
		if (biddingInfo.confirm != null) {
			DialogInfo dialogInfo = new DialogInfo();
			dialogInfo.message = biddingInfo.confirm;

			DialogInfo.ButtonInfo cancelBtn = new DialogInfo.ButtonInfo();
			cancelBtn.text = getResources().getString(R.string.common_cancel);
			cancelBtn.method = DialogInfo.BUTTON_METHOD.CANCEL;

			DialogInfo.ButtonInfo okBtn = new DialogInfo.ButtonInfo();
			okBtn.text = getResources().getString(R.string.common_ok);
			okBtn.method = DialogInfo.BUTTON_METHOD.OK;

			// OK is added before Cancel, so showAlert makes OK the positive button and Cancel the
			// neutral one.
			dialogInfo.buttons.add(okBtn);
			dialogInfo.buttons.add(cancelBtn);

			dialogInfo.setOnDialogButtonListener(buyListener);
			showAlert(dialogInfo);
		} else {
			if (biddingInfo.isPurchased == 0 && biddingInfo.itemInfo.price > 0) {
				DialogInfo dialogInfo = new DialogInfo();
				dialogInfo.message = getString(R.string.alert_item_store_buy_check, biddingInfo.itemInfo.price, biddingInfo.pointLeft);

				DialogInfo.ButtonInfo cancelBtn = new DialogInfo.ButtonInfo();
				cancelBtn.text = getString(R.string.common_cancel);
				cancelBtn.method = DialogInfo.BUTTON_METHOD.CANCEL;

				DialogInfo.ButtonInfo okBtn = new DialogInfo.ButtonInfo();
				okBtn.text = getString(R.string.common_ok);
				okBtn.method = DialogInfo.BUTTON_METHOD.OK;

				dialogInfo.buttons.add(okBtn);
				dialogInfo.buttons.add(cancelBtn);

				dialogInfo.setOnDialogButtonListener(buyListener);
				showAlert(dialogInfo);
			} else {
				buyProcess();
			}
		}
	}

	/**
	 * Builds a dialog from a DialogInfo, setting the title and message only when they are not
	 * blank after trimming.
	 */
	public void showAlert(final DialogInfo option) {

		try {
			AlertDialog.Builder dialog = new AlertDialog.Builder(ItemStoreDetailActivity.this);
			int buttonCount = 0;

			if (option.title != null && !"".equals(option.title.trim())) {
				dialog.setTitle(option.title);
			}

			if (option.message != null && !"".equals(option.message.trim())) {
				dialog.setMessage(option.message);
			}

			for (DialogInfo.ButtonInfo button : option.buttons) {
				DialogInterface.OnClickListener clickListener = null;

				// Each button method is tied to the matching callback on option.buttonListener; a
				// method with no case leaves the listener null, so that button only dismisses the
				// dialog.
				switch (button.method) {
					case OK:
						clickListener = (dialogInterface, i) -> {
							if (option.buttonListener != null) {
								option.buttonListener.onOk();
							}
						};
						break;

					case CANCEL:
						clickListener = (dialogInterface, i) -> {
							if (option.buttonListener != null) {
								option.buttonListener.onCancel();
							}
						};
						break;

					case LOGIN:
						clickListener = (dialogInterface, i) -> {
							if (option.buttonListener != null) {
								option.buttonListener.onLogin();
							}
						};
						break;

					case POINTCHARGE:
						clickListener = (dialogInterface, i) -> {
							if (option.buttonListener != null) {
								option.buttonListener.onPointCharge();
							}
						};
						break;

					case ITEMSTORE:
						clickListener = (dialogInterface, i) -> {
							if (option.buttonListener != null) {
								option.buttonListener.onItemStore();
							}
						};
						break;
				}

				// Buttons are placed by position: first positive, second neutral, third negative.
				// A fourth or later button is counted but not added.
				if (buttonCount == 0) {
					dialog.setPositiveButton(button.text, clickListener);
				} else if (buttonCount == 1) {
					dialog.setNeutralButton(button.text, clickListener);
				} else if (buttonCount == 2) {
					dialog.setNegativeButton(button.text, clickListener);
				}

				buttonCount++;
			}

			// A DialogInfo with no buttons still gets one OK button that calls onOk, so the dialog
			// can always be closed.
			if (buttonCount == 0) {
				dialog.setPositiveButton(getString(R.string.common_ok), (dialogInterfesce, i) -> {
					if (option.buttonListener != null) {
						option.buttonListener.onOk();
					}
				});
			}

			// A BadTokenException, which Android throws when the activity window is no longer
			// valid, is caught so that a late response does not crash the app.
			dialog.show();
		} catch (WindowManager.BadTokenException e) {

		}
	}

	/**
	 * Adapter for DialogButtonListener in which every callback except onOk is a no-op, so
	 * subclasses only implement onOk.
	 */
	protected abstract class CommonErrorDialogListener implements DialogInfo.DialogButtonListener {
		@Override
		public abstract void onOk(Object... params);

		@Override
		public void onLogin() {
		}

		@Override
		public void onBack() {

		}

		@Override
		public void onCancel() {

		}

		@Override
		public void onPointCharge() {


		}

		@Override
		public void onItemStore() {

		}

		@Override
		public void onExpiredLogin() {

		}
	}

	/**
	 * Sends the item key and the price from biddingInfo to storeItemBuy, so biddingInfo must be
	 * non-null. On success it shows the server alert, if any, before onPostSuccessBuy, or goes
	 * there directly.
	 */
	private void buyProcess() {
		String itemId = "";

		if (item != null) {
			itemId = item.key;
		} else {
			itemId = id;
		}

		if (itemId != null && itemId.length() < 1) {
			itemId = "0";
		}

		// The price is sent as a string built from the first loaded biddingInfo, not from the
		// re-fetched info in the click handler.
		OnekmAPI.storeItemBuy(Integer.valueOf(itemId), String.valueOf(biddingInfo.itemInfo.price), new MalangCallback<String>() {
			@Override
			public void onResponse(String responseBody) {
				findViewById(R.id.loading_start).setVisibility(View.GONE);
				PaymentJsonHandler paymentCheckJsonHandler = new PaymentJsonHandler(info -> {
					toggleBuyButton();

					if (info.alert != null) {
						DialogInfo dialogInfo = new DialogInfo();
						dialogInfo.message = info.alert;

						DialogInfo.ButtonInfo okBtn = new DialogInfo.ButtonInfo();
						okBtn.text = getString(R.string.common_ok);
						okBtn.method = DialogInfo.BUTTON_METHOD.OK;

						dialogInfo.buttons.add(okBtn);

						dialogInfo.setOnDialogButtonListener(new CommonErrorDialogListener() {
							@Override
							public void onOk(Object... params) {
								onPostSuccessBuy();
							}
						});
						showAlert(dialogInfo);
					} else {
						onPostSuccessBuy();
					}
				});

				// As with item info, a true parse result is an error; the spinner is hidden and
				// the handler shows its alert.
				if(paymentCheckJsonHandler.parse(responseBody)){
					toggleBuyButton();
					paymentCheckJsonHandler.showErrorAlert(ItemStoreDetailActivity.this);
				}
			}

			@Override
			public void onException(int errCode, Exception e) {

			}
		});
	}

	/**
	 * Shows the spinner only when biddingInfo has a key and that key is neither 536870919 nor
	 * 536870918.
	 */
	protected void toggleProgress() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// 일부 상품은 로딩바를 표시하지 않음
				if (biddingInfo != null && biddingInfo.itemInfo != null && biddingInfo.itemInfo.key != null) {
					if (Integer.parseInt(biddingInfo.itemInfo.key) != 536870919
							&& Integer.parseInt(biddingInfo.itemInfo.key) != 536870918) {
						loadingProgress.setVisibility(View.VISIBLE);
					}
				}
			}
		});
	}

	/**
	 * Despite its name, this only hides the spinner once biddingInfo has a key; it does not change
	 * the buy button.
	 */
	protected void toggleBuyButton() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (biddingInfo != null && biddingInfo.itemInfo != null && biddingInfo.itemInfo.key != null) {
					loadingProgress.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * Logs the purchase, then switches on the bought key to broadcast a tab change with mainTab 0,
	 * update saved login flags, or both. It then marks the purchase, sends a final broadcast and
	 * finishes the screen.
	 */
	protected void onPostSuccessBuy() {
		LoginInfo loginInfo = SharedPreferenceManager.loadLoginInfo(mContext);

		String ADTempName = getItemName();
		if(ADTempName != null && ADTempName.length() > 0) {
			AnalyticsManager.logEvent(mContext, "Item", "Buy_item", ADTempName, null);
		}

		int buyItemId;
		// Unlike the request paths, a non-empty id is preferred here, and item.key is used only
		// when id is null or empty.
		if (id != null && id.length() > 0) {
			buyItemId = Integer.parseInt(id);
		} else {
			buyItemId = Integer.parseInt(item.key);
		}

		// 구매 성공시 처리
		MoveTabObject tabObjectSwichItem = new MoveTabObject();
		tabObjectSwichItem.mainTab = 0;
		switch (buyItemId) {
			case 536870913 :
				tabObjectSwichItem.subTab = ConstantDefine.CATEGORY_FAV180;
				MessageHandlerManager.sendBroadcastObject(10010, tabObjectSwichItem);
				// RESULT_OK is returned only when the screen was opened with prefix_name
				// "Mystore"; other callers get no result set.
				if(mPrefixName != null && mPrefixName.equals("Mystore")){
					setResult(RESULT_OK);
				}
				break;
			case 536870914 :
			case 536871170 :
			case 536871305 :
				tabObjectSwichItem.subTab = ConstantDefine.CATEGORY_VISITOR;
				MessageHandlerManager.sendBroadcastObject(10010, tabObjectSwichItem);
				if(mPrefixName != null && mPrefixName.equals("Mystore")){
					setResult(RESULT_OK);
				}
				break;
			case 536870930:
			case 536870931:
			 	tabObjectSwichItem.subTab = ConstantDefine.CATEGORY_CHAT;
				MessageHandlerManager.sendBroadcastObject(10010, tabObjectSwichItem);
				if(mPrefixName != null && mPrefixName.equals("Mystore")){
					setResult(RESULT_OK);
				}
				break;

			// This key sends only an empty broadcast and no tab object.
			case 536871190 :
				MessageHandlerManager.sendBroadcastEmpty(10033);
				break;

			// 프리미엄
			case 536871207:
				// 광고제거 Y
				loginInfo.isVipUser = true;
				loginInfo.isAdFreeUser = true;
				SharedPreferenceManager.saveLoginInfo(mContext, loginInfo);


				break;
			case 536870932 :
			case 536870933 :
				// Teleport keys set isTeleporter, save the login info and switch to the near tab
				// with contentsId "showFilter", so the receiver of the broadcast can open the
				// filter menu.
				loginInfo.isTeleporter = true;
				SharedPreferenceManager.saveLoginInfo(mContext, loginInfo);
				tabObjectSwichItem.subTab = ConstantDefine.CATEGORY_NEAR;

				// 레이다 필터 메뉴 실행
				tabObjectSwichItem.contentsId = "showFilter";
				MessageHandlerManager.sendBroadcastObject(10010, tabObjectSwichItem);
				if(mPrefixName != null && mPrefixName.equals("Mystore")){
					setResult(RESULT_OK);
				}
				break;
			// Keys not listed, including 536871309 and 536871310, only get the common steps below.
			default:
				break;
		}

		// Set before finish so that onDestroy logs "BuyYes".
		mIsBuyItem = true;
		MessageHandlerManager.sendBroadcastEmpty(10017);
		finish();

		overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
	}

	/**
	 * Resolves the key the same way as onPostSuccessBuy. Any exception, including a null item with
	 * no id or a non-numeric key, leaves -1, which is passed to ItemApiManager.getItemName.
	 */
	private String getItemName() {
		int buyItemId = -1;
		try {
			if (id != null && id.length() > 0) {
				buyItemId = Integer.parseInt(id);
			} else {
				buyItemId = Integer.parseInt(item.key);
			}
		}catch (Exception e){
			e.printStackTrace();
		}

		return ItemApiManager.getItemName(buyItemId);
	}


	/**
	 * Shared between requestInAppSubscriptionBilling, which sets it, and onPurchasesUpdated, which
	 * reports only purchases of this product; it stays null until a subscription purchase starts.
	 */
	private String mProductId = null;
	/**
	 * First reports any unacknowledged subscription the user already owns, then loads the product
	 * details for productId and launches the billing flow. The purchase result arrives later in
	 * onPurchasesUpdated.
	 */
	private void requestInAppSubscriptionBilling(String productId) {
		mProductId = productId;
		QueryPurchasesParams purchasesParam = QueryPurchasesParams.newBuilder()
				.setProductType(BillingClient.ProductType.SUBS).build();

		getBillingClient().queryPurchasesAsync(
				purchasesParam,
				(billingResult, list) -> {
					runOnUiThread(() -> {
						if (list != null && list.size() > 0) {
							for (int i = 0; i < list.size(); i++) {
								Purchase purchase = list.get(i);
								// Unlike onPurchasesUpdated, this loop does not filter by
								// mProductId, so an unacknowledged purchase of any subscription is
								// reported here.
								if(!purchase.isAcknowledged()) {
									requestSubscriptionPayEvent(purchase);
								}
							}
						}

						List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
						productList.add(QueryProductDetailsParams.Product.newBuilder()
								.setProductId(mProductId)
								.setProductType(BillingClient.ProductType.SUBS)
								.build());

						QueryProductDetailsParams queryProductDetailsParams =
								QueryProductDetailsParams.newBuilder()
										.setProductList(productList)
										.build();

						getBillingClient().queryProductDetailsAsync(
								queryProductDetailsParams,
								(billingResult2, productDetailsList) -> {
									// Only the details whose product id equals mProductId start a
									// purchase; other entries are skipped.
									for(ProductDetails productDetails : productDetailsList) {
										String detailsProductId = productDetails.getProductId();
										if(detailsProductId.equals(mProductId)) {

											// Uses the token of the first subscription offer in
											// the list the billing library returned.
											String offerToken = productDetails.getSubscriptionOfferDetails().get(0).getOfferToken();
											ImmutableList productDetailsParamsList =
													ImmutableList.of(
															BillingFlowParams.ProductDetailsParams.newBuilder()
																	.setProductDetails(productDetails)
																	.setOfferToken(offerToken)
																	.build()
													);
											BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
													.setProductDetailsParamsList(productDetailsParamsList)
													.build();

											// launchBillingFlow is posted to the UI thread because
											// the details callback may run on another thread; its
											// returned result is not used, since the outcome comes
											// through onPurchasesUpdated.
											runOnUiThread(() -> {
												BillingResult billingResult3 = getBillingClient().launchBillingFlow(ItemStoreDetailActivity.this, billingFlowParams);
											});

										}
									}
								}
						);
					});
				}
		);
	}

	/**
	 * 결제 성공 시 서버에 결제 event 를 전송하여 프리미엄 설정을 변경 해 줍니다.
	 * @param details
	 */
	private void requestSubscriptionPayEvent(com.android.billingclient.api.Purchase details) {
		// Runs on the UI thread because it touches views and starts a network call; the purchase
		// is acknowledged only after the server accepts the pay event.
		runOnUiThread(() -> {
			LoginInfo loginInfo = SharedPreferenceManager.loadLoginInfo(ItemStoreDetailActivity.this);
			HashMap<String, String> params = new HashMap<>();
			params.put("userId", loginInfo.userId);
			params.put("deviceType", "2");
			// A null serial id is sent as an empty string.
			params.put("serialId", SharedPreferenceManager.getSerialId(ItemStoreDetailActivity.this) == null? "":SharedPreferenceManager.getSerialId(ItemStoreDetailActivity.this));
			params.put("eventType", "2");
			params.put("periodicalPayment", "Y");
			params.put("periodicalPaymentValid", "Y");

			try {
				// The first SKU of the purchase is URL-encoded as UTF-8 before being sent as
				// productId.
				params.put("productId", URLEncoder.encode(details.getSkus().get(0), "UTF-8"));
				Security.verifyPurchase("YOUR_BILLING_PUBLIC_KEY", details.getOriginalJson(), details.getSignature());
				// eventData is added only when Security.getSignedValue() is non-null after
				// verifyPurchase; otherwise the request is sent without it.
				if(Security.getSignedValue() != null) {
					params.put("eventData", URLEncoder.encode(Security.getSignedValue(), "UTF-8"));
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			findViewById(R.id.loading_start).setVisibility(View.VISIBLE);
			OnekmAPI.payEvent(params, new MalangCallback<String>() {
				@Override
				public void onResponse(String responseBody) {
					PayEventJsonHandler handler = new PayEventJsonHandler(payEventInfo -> {
						AcknowledgePurchaseParams acknowledgePurchaseParams =
								AcknowledgePurchaseParams.newBuilder()
										.setPurchaseToken(details.getPurchaseToken())
										.build();
						// The acknowledge result is only logged. A purchase left unacknowledged is
						// reported again later, because both onPurchasesUpdated and
						// requestInAppSubscriptionBilling select purchases by isAcknowledged.
						getBillingClient().acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
							Log.d("billingClient", "onAcknowledgePurchaseResponse");
						});

						// Runs once per accepted pay event and finishes the screen, so with
						// several pending purchases the first success closes it.
						onPostSuccessBuy();
					});

					if(handler.parse(responseBody)){
						findViewById(R.id.loading_start).setVisibility(View.GONE);

						// When showErrorAlert reports that no alert was shown, a retry toast is
						// shown instead, so the user always gets feedback.
						if(!handler.showErrorAlert(ItemStoreDetailActivity.this)){
							Toast.makeText(ItemStoreDetailActivity.this, getString(R.string.item_reg_try_again),
									Toast.LENGTH_SHORT).show();
						}
					}
				}

				@Override
				public void onException(int errCode, Exception e) {
					// A network failure hides the spinner and asks the user to retry; the purchase
					// stays unacknowledged.
					findViewById(R.id.loading_start).setVisibility(View.GONE);
					Toast.makeText(ItemStoreDetailActivity.this, getString(R.string.item_reg_try_again),
							Toast.LENGTH_SHORT).show();
				}
			});
		});
	}
}

/*
 * Drives the screen for buying a shop item. onCreate restores which item was asked for and a
 * recharge flag, first from saved state and otherwise from the launching intent. It then
 * subscribes handlers to the view model's LiveData streams and, when a user is logged in, starts
 * loading the store list. onResume asks the view model to refresh for that user, and
 * onSaveInstanceState writes both values back under the keys onCreate reads. showInfoDialog turns
 * a DialogInfo payload into a two-button alert.
 */
package emotion.onekm.ui.shop;

import android.os.Bundle;
import android.os.PersistableBundle;

import emotion.onekm.model.global.DialogInfo;

import kotlin.Result;
import kotlin.jvm.internal.Reflection;

import unnamed.AppPrefs;
import unnamed.AppUtil;
import unnamed.BaseBillingActivity;
import unnamed.CallbackDispatcher;
import unnamed.DialogButtonAction;
import unnamed.SwitchLambda;
import unnamed.FunctionObserver;
import unnamed.ItemViewModelProducer;
import androidx.lifecycle.LiveData;
import unnamed.OnDeltaLambda;
import unnamed.ShopBuyItemResultHandler;
import unnamed.ShopBuyItemViewModel;
import unnamed.AlertDialogBuilder2;
import unnamed.ViewModelFactory;
import androidx.lifecycle.ViewModelLazy;

public final class ShopBuyItemActivity extends BaseBillingActivity {

    /**
     * Created on the first getValue() call. The producers go in the order ViewModelLazy expects:
     * class, store, factory, extras.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Item key that onCreate reads from saved state, or else from the intent; it stays null when
     * neither holds it.
     */
    public String shopBuyItem;
    public boolean rechargePointInShop;
    public final ViewModelFactory actionHandler;

    public ShopBuyItemActivity() {
        ItemViewModelProducer factoryProducer = new ItemViewModelProducer(this, (byte) 0);
        ItemViewModelProducer storeProducer = new ItemViewModelProducer(this, (byte) 1);
        ItemViewModelProducer extrasProducer = new ItemViewModelProducer(this, (byte) 2);
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ShopBuyItemViewModel.class),
                storeProducer, factoryProducer, extrasProducer);
        this.actionHandler = new ViewModelFactory(this, (byte) 2);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        String savedItem;
        super.onCreate(bundle);
        // Saved state wins. The intent is used only when there is no bundle or the bundle lacks
        // the key, as on a first launch.
        if (bundle == null
                || (savedItem = bundle.getString("shop_buy_item")) == null) {
            savedItem = getIntent().getStringExtra("shop_buy_item");
        }
        this.shopBuyItem = savedItem;
        // Once a bundle exists, the flag comes only from it, so a missing key there gives false
        // and the intent value is not consulted.
        this.rechargePointInShop = bundle != null ? bundle.getBoolean("recharge_point_in_shop") : getIntent().getBooleanExtra("recharge_point_in_shop", false);
        ViewModelLazy viewModelLazy = this.viewModelLazy;
        // Each observer is tied to this activity's lifecycle, so LiveData calls it only while the
        // activity is started and drops it on destroy.
        ShopBuyItemViewModel viewModel = (ShopBuyItemViewModel) viewModelLazy.getValue();
        LiveData observable = viewModel.isLoading;
        ShopBuyItemResultHandler loadingHandler = new ShopBuyItemResultHandler(this, (byte) 0);
        observable.observe(this, new FunctionObserver(loadingHandler, (byte) 7));
        observable = viewModel.itemList;
        ShopBuyItemResultHandler itemListHandler = new ShopBuyItemResultHandler(this, (byte) 1);
        observable.observe(this, new FunctionObserver(itemListHandler, (byte) 7));
        observable = viewModel.pointInfo;
        ShopBuyItemResultHandler pointInfoHandler = new ShopBuyItemResultHandler(this, (byte) 2);
        observable.observe(this, new FunctionObserver(pointInfoHandler, (byte) 7));
        observable = viewModel.selectedItem;
        // Unlike the other handlers, this one is built around the view model, not the activity.
        OnDeltaLambda selectedItemHandler = new OnDeltaLambda(viewModel, (byte) 12);
        observable.observe(this, new FunctionObserver(selectedItemHandler, (byte) 7));
        observable = viewModel.purchaseResult;
        ShopBuyItemResultHandler purchaseResultHandler = new ShopBuyItemResultHandler(this, (byte) 3);
        observable.observe(this, new FunctionObserver(purchaseResultHandler, (byte) 7));
        observable = viewModel.errorMessage;
        ShopBuyItemResultHandler errorMessageHandler = new ShopBuyItemResultHandler(this, (byte) 4);
        observable.observe(this, new FunctionObserver(errorMessageHandler, (byte) 7));
        observable = viewModel.dialogInfo;
        // The dialog handler receives both the view model and the activity.
        ShopBuyItemResultHandler dialogInfoHandler = new ShopBuyItemResultHandler(viewModel, this);
        observable.observe(this, new FunctionObserver(dialogInfoHandler, (byte) 7));
        // With no stored user id, nothing loads and the streams keep their initial values.
        String userId = AppPrefs.loadLoginInfo(this).userId;
        if (userId != null) {
            viewModel = (ShopBuyItemViewModel) viewModelLazy.getValue();
            // Loading is flagged before the request so the loading observer reacts first; setValue
            // needs the main thread, which onCreate runs on.
            viewModel.isLoading.setValue(Boolean.TRUE);
            AppUtil.getStoreList(userId, new CallbackDispatcher(viewModel, (byte) 7));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so a first launch both requests the store list
        // and calls refresh.
        String str = AppPrefs.loadLoginInfo(this).userId;
        if (str != null) {
            ((ShopBuyItemViewModel) this.viewModelLazy.getValue()).refresh(str);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // getClass() on a null argument throws NullPointerException, so these lines act as null
        // checks.
        outState.getClass();
        ((Object) outPersistentState).getClass();
        super.onSaveInstanceState(outState, outPersistentState);
        // Same keys that onCreate reads, so a recreated activity restores the same item and flag.
        outState.putString("shop_buy_item", this.shopBuyItem);
        outState.putBoolean("recharge_point_in_shop", this.rechargePointInShop);
    }

    /**
     * Button 0 supplies the negative text and button 1 the positive. With fewer than two buttons,
     * or a null payload, the exception is caught and no dialog appears.
     */
    public final void showInfoDialog(DialogInfo dialogInfo) {
        try {
            String title = dialogInfo.title;
            String message = dialogInfo.message;
            String negativeText = dialogInfo.buttons.get(0).text;
            String positiveText = dialogInfo.buttons.get(1).text;
            SwitchLambda confirmAction = new SwitchLambda(this, this, (byte) 25);
            DialogButtonAction cancelAction = new DialogButtonAction((byte) 10);
            AlertDialogBuilder2 dialog = new AlertDialogBuilder2(this);
            dialog.title = title;
            dialog.message = message;
            dialog.positiveText = positiveText;
            dialog.negativeText = negativeText;
            dialog.negativeListener = cancelAction;
            dialog.positiveListener = confirmAction;
            dialog.show();
        } catch (Throwable e) {
            // a malformed dialog payload is ignored
            new Result.Failure(e);
        }
    }

    public static final int STABLE;

    static {
        STABLE = 0;
    }
}

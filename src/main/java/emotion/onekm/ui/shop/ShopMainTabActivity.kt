/*
 * Shows a two-page shop screen whose pager ignores swipes, so page changes come from the tab
 * layout and the tabA/tabB views. onCreate wires the binding, adapter, TabLayoutMediator,
 * back-press callback and seven LiveData observers. It then queries owned in-app purchases and
 * selects the tab named by the "tabIndex" extra. Successful purchases go through verifyPurchase to
 * AppUtil.verifyPurchase. A successful receipt from BillingReceiptHandler and every resume call
 * refreshUserData, which reloads point status. scrollTabToTop resets the scroll position of the
 * fragment for a given tab position.
 */
package emotion.onekm.ui.shop

import emotion.onekm.utils.SharedPreferenceManager

import android.os.Bundle
import android.widget.ScrollView
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import emotion.onekm.model.iab.BillingReceiptHandler
import unnamed.BackPressCallback
import unnamed.BaseBillingActivity
import unnamed.LazyEnumMap
import unnamed.AppPrefs
import unnamed.FunctionObserver
import unnamed.PurchaseResultHandler
import unnamed.ViewModelCallback
import unnamed.AppUtil
import unnamed.ShopItemTabFragment
import unnamed.ShopMainBinding
import unnamed.ShopMainViewModel
import unnamed.ShopPointTabFragment
import unnamed.ShopProducts
import unnamed.ShopTabPagerAdapter
import unnamed.ShopTabClickListener
import unnamed.ShopTabConfigurator
import unnamed.ShopTabListenerHolder
import unnamed.StatelessCallback
import unnamed.TabConfigurator
import unnamed.TaggedListener
import unnamed.TypedHandler2
import androidx.lifecycle.ViewModelLazy
import com.google.android.material.tabs.TabLayoutMediator

class ShopMainTabActivity : BaseBillingActivity(), BillingReceiptHandler.IabVerifyReceiptListener {
  val binding by LazyEnumMap { ShopMainBinding.inflate(layoutInflater) }
  val viewModel by ViewModelLazy(
    ShopMainViewModel::class,
    { viewModelStore },
    { defaultViewModelProviderFactory },
    { defaultViewModelCreationExtras }
  )

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val contentView = binding.root
    setContentView(contentView)

    onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 7))
    binding.tabA.setOnClickListener(ShopTabClickListener(this, 0))
    binding.tabB.setOnClickListener(ShopTabClickListener(this, 1))
    // Swiping is disabled, so the pager changes page only through tab selection.
    binding.pager.isUserInputEnabled = false
    binding.pager.adapter = ShopTabPagerAdapter(this)
    // attach() is what links the tab layout to the pager's pages; without it the tabs would not
    // follow the adapter.
    TabLayoutMediator(binding.tabs, binding.pager, ShopTabConfigurator(this, 2)).attach()
    val dense = ShopTabListenerHolder(this, 0)
    binding.tabs.addOnTabSelectedListener(dense)

    viewModel.isLoading.observe(this, FunctionObserver(PurchaseResultHandler(this, 0) as (Any?) -> Unit, 10))
    viewModel.resultCode.observe(this, FunctionObserver(TaggedListener(this, 1), 10))
    viewModel.message.observe(this, FunctionObserver(TaggedListener(this, 2), 10))
    viewModel.pointStatus.observe(this, FunctionObserver(PurchaseResultHandler(this, 1) as (Any?) -> Unit, 10))
    viewModel.pointItems.observe(this, FunctionObserver(TaggedListener(this, 4), 10))
    viewModel.shopItems.observe(this, FunctionObserver(TaggedListener(this, 5), 10))
    viewModel.event.observe(this, FunctionObserver(StatelessCallback(20), 10))

    // Any exception thrown while starting the query is discarded, and onCreate still goes on to
    // select the starting tab.
    runCatching {
      billingClient.queryPurchasesAsync(
        QueryPurchasesParams.newBuilder()
          .setProductType(ProductType.INAPP)
          .build(),
        ShopTabConfigurator(this, 0)
      )
    }

    // A missing extra falls back to DEFAULT_TAB. An index outside the tab range makes getTabAt
    // return null, for example -1, so no tab is selected here.
    val tabIndex = intent.getIntExtra("tabIndex", DEFAULT_TAB)
    binding.tabs.getTabAt(tabIndex)?.let {
      binding.tabs.selectTab(it, true)
    }
  }

  /**
   * Only OK and ITEM_ALREADY_OWNED are handled; any other code, and an OK with a null list, does
   * nothing.
   */
  override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
    when(billingResult.responseCode) {
      BillingResponseCode.OK -> {
        if (list !== null) {
          for (purchase in list) {
            verifyPurchase(purchase)
          }
        }
      }
      BillingResponseCode.ITEM_ALREADY_OWNED -> {
        // The passed list is not used; owned in-app purchases are queried again, with a different
        // ShopTabConfigurator value than the onCreate query.
        billingClient.queryPurchasesAsync(
          QueryPurchasesParams.newBuilder()
            .setProductType(ProductType.INAPP)
            .build(),
          ShopTabConfigurator(this, 1)
        )
      }
    }
  }

  override fun onPurchasesVerifyReceipt(receiptPurchase: Purchase, success: Boolean) {
    // Point status is reloaded only after a successful receipt; a failed one changes nothing here.
    if (success) {
      refreshUserData()
    }
  }

  override fun onResume() {
    super.onResume()
    BillingReceiptHandler.registerListener(this)
    refreshUserData()
  }

  /**
   * When no user id is stored, neither the loading state nor the point status request happens.
   */
  fun refreshUserData() {
    AppPrefs.loadLoginInfo(this).userId?.let { userId ->
      viewModel.isLoading.postValue(true)
      AppUtil.getPointStatus(userId, ViewModelCallback(viewModel, 4))
    }
  }

  /**
   * Looks up the first fragment of the matching type among all fragments held by the support
   * manager. Position 0 maps to ShopPointTabFragment and position 1 to ShopItemTabFragment; any
   * other position returns without scrolling.
   */
  fun scrollTabToTop(position: Int) {
    val fragments = supportFragmentManager.fragments
    val tabFragment = when (position) {
      0 -> fragments.find { it is ShopPointTabFragment } as? ShopPointTabFragment
      1 -> fragments.find { it is ShopItemTabFragment } as? ShopItemTabFragment
      else -> null
    } ?: return
    // A fragment whose view is not created, or already destroyed, is skipped, and so is one with a
    // null binding below.
    if (tabFragment.view === null) {
      return
    }
    when (tabFragment) {
      is ShopPointTabFragment -> {
        // The point tab's scroll field is cast to ScrollView before scrolling, while the item
        // tab's field is used as is.
        tabFragment.binding?.let { binding ->
          (binding.scroll as ScrollView).scrollTo(0, 0)
        }
      }

      is ShopItemTabFragment -> {
        tabFragment.binding?.let { binding ->
          binding.scroll.scrollTo(0, 0)
        }
      }
    }
  }

  /**
   * This returns silently, before posting the loading state, when the first product id has no
   * dataPair entry. Parameter building is left to ShopMainViewModel.buildEventParams.
   */
  fun verifyPurchase(purchase: Purchase) {
    val productId = purchase.products[0]
    val userId = AppPrefs.loadLoginInfo(this).userId
    val serialId = SharedPreferenceManager.getSerialId(this) ?: ""
    val pointTabs = ShopProducts.dataPair.find { it.first == productId } ?: return
    viewModel.isLoading.postValue(true)
    // This requires a stored user id, because a null one throws here. It is only reached after the
    // product matched.
    val eventParams = ShopMainViewModel.buildEventParams(userId!!, serialId, purchase, pointTabs)
    val creator = TypedHandler2(29, viewModel, purchase, false)
    AppUtil.verifyPurchase(eventParams, creator)
  }

  companion object {
    /**
     * This is the tab selected when the launching intent has no "tabIndex" extra.
     */
    const val DEFAULT_TAB = 0
  }
}

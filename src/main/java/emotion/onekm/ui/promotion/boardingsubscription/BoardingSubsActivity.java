/*
 * Sets up the subscription offer: a two-page pager with a dot indicator, the buy button and the
 * top-left button (both through BoardingClickListener), and a closing dialog that is built up
 * front. The dialog's exit path finishes the screen, and its buy path runs the same purchase check
 * as the buy button. Back presses go to a BackPressCallback registered on the dispatcher. Buying
 * starts by querying owned subscriptions through the base class's billing client.
 */
package emotion.onekm.ui.promotion.boardingsubscription;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;

import emotion.onekm.databinding.ActivityBoardingSubsBinding;
import emotion.onekm.databinding.LayoutOnboardingSubscriptionFirstPageBinding;
import emotion.onekm.databinding.LayoutOnboardingSubscriptionSecondPageBinding;
import emotion.onekm.ui.promotion.boardingsubscription.dialog.BoardindSubsCloseDialog;

import unnamed.BackPressCallback;
import unnamed.BaseBillingActivity;
import unnamed.BoardingClickListener;
import unnamed.SubscriptionBillingListener;

/**
 * The VIP membership offer shown after joining: two pages to swipe, a button that buys the offer's
 * subscription, and on leaving a last offer with the same button.
 */
public class BoardingSubsActivity extends BaseBillingActivity {
    public static final int INITIAL_VALUE = 0;
    public static final int DEFAULT_VALUE = 0;

    public ActivityBoardingSubsBinding binding;
    public Context context;
    /** The last offer, shown when the user leaves. */
    public Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBoardingSubsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        // The loading indicator is hidden from the start.
        binding.loadingStart.setVisibility(View.GONE);

        binding.contentViewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count is fixed at two. Position 0 inflates the first page, and every
                // other position inflates the second.
                return 2;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as its key, so identity is the
                // match.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Inflated without attaching, then added by hand. The pager shows only what is
                // added, and destroyItem removes the same view.
                View page = position == 0
                        ? LayoutOnboardingSubscriptionFirstPageBinding.inflate(getLayoutInflater(), container, false).getRoot()
                        : LayoutOnboardingSubscriptionSecondPageBinding.inflate(getLayoutInflater(), container, false).getRoot();
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // The indicator is bound after the adapter is set, so it can count the two pages.
        binding.viewpagerIndicator.setViewPager(binding.contentViewpager);
        binding.buyTextview.setOnClickListener(new BoardingClickListener(this, (byte) 1));
        binding.topLeftImageview.setOnClickListener(new BoardingClickListener(this, (byte) 0));

        // The dialog is only built here. Its two buttons each dismiss it before acting, so it does
        // not stay open over a finishing screen or the purchase flow.
        dialog = new BoardindSubsCloseDialog(this).setDialogOnClickListener(new BoardindSubsCloseDialog.DialogOnClickListener() {
            @Override
            public void onExitPromotion(BoardindSubsCloseDialog closeDialog) {
                closeDialog.dismiss();
                closeScreen();
            }

            @Override
            public void onBuyPromotion(BoardindSubsCloseDialog closeDialog) {
                closeDialog.dismiss();
                onActionClick();
            }
        });
        // Tied to this activity's lifecycle, so the callback is removed when the screen is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, (byte) 10));
    }

    /** The buy button: an owned offer subscription is verified, else its purchase flow starts (SubscriptionBillingListener). */
    public void onActionClick() {
        // The query is asynchronous and asks only for the subscription product type. The answer
        // arrives later on the listener, not here.
        getBillingClient().queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                new SubscriptionBillingListener(this, (byte) 1));
    }

    /** Leaves the offer. */
    public void closeScreen() {
        // Only finishes the screen, with no result set.
        finish();
    }
}

/*
 * Merges native ads into a wrapped RecyclerView adapter. mAds maps each position of this adapter
 * that shows an ad to that ad. Every other position goes to the wrapped adapter after the ads
 * before it are subtracted. loadAds chains loads, putting each ad at the first free ad position
 * and then starting the next load. The data observer turns each change of the wrapped adapter into
 * a full refresh, shifting the ads first under MOVE_ALL_ADS_WITH_CONTENT. destroy ends the chain
 * and frees all loaders and ads.
 */
package com.talralin.ads.nativeads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talralin.ads.nativeads.position.NativeAdPosition;
import com.talralin.ads.nativeads.renderer.AdRendererRegistry;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * Wraps the app's adapter and places loaded native ads at the slots of a ClientPosition.
 * Positions given to this adapter count the ads; the app's adapter is called with its own
 * positions (getOriginalPosition). Until an ad has loaded it shows the app's items unchanged.
 */
public class AdxRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public enum ContentChangeStrategy {
        /** Ads stay at their positions when items are inserted or removed. */
        KEEP_ADS_FIXED,
        /** Ads move with the items around them. */
        MOVE_ALL_ADS_WITH_CONTENT
    }

    /**
     * The wrapped adapter's own view types must differ from this value, or its items would be
     * taken for ads.
     */
    private static final int AD_VIEW_TYPE = -1024;

    private final Activity mActivity;
    private final RecyclerView.Adapter mOriginalAdapter;
    private final NativeAdPosition.ClientPosition mPosition;
    private final AdRendererRegistry mRendererRegistry;
    /**
     * A TreeMap keeps ad positions sorted in ascending order. getAdjustedPosition, getItemCount
     * and headMap depend on that order to stop early.
     */
    private final TreeMap<Integer, NativeAd> mAds = new TreeMap<>();
    /**
     * Loads still in flight, kept so that destroy can cancel them.
     */
    private final ArrayList<AdxNativeAd2> mLoaders = new ArrayList<>();
    private ContentChangeStrategy mStrategy = ContentChangeStrategy.KEEP_ADS_FIXED;
    private boolean mIsDestroyed;

    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Every change is sent on as a full refresh, because ranges in the wrapped adapter's
            // numbering would need remapping to this adapter's positions.
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (mStrategy == ContentChangeStrategy.MOVE_ALL_ADS_WITH_CONTENT) {
                // positionStart is in the wrapped numbering, so it is mapped first. Example: with
                // an ad at 4, inserting 2 items at original 1 maps to 1, and shiftAds moves the ad
                // from 4 to 6.
                shiftAds(getAdjustedPosition(positionStart), itemCount);
            }
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (mStrategy == ContentChangeStrategy.MOVE_ALL_ADS_WITH_CONTENT) {
                // The delta is negative here. Any ad pushed below 0, or onto a position another ad
                // already took, is destroyed and dropped.
                shiftAds(getAdjustedPosition(positionStart), -itemCount);
            }
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    public AdxRecyclerAdapter(Activity activity, RecyclerView.Adapter originalAdapter, NativeAdPosition.ClientPosition position, AdRendererRegistry rendererRegistry) {
        mActivity = activity;
        mOriginalAdapter = originalAdapter;
        mPosition = position;
        mRendererRegistry = rendererRegistry;
        // Unregistered only in destroy. Until then, the wrapped adapter holds a reference to this
        // adapter through the observer.
        mOriginalAdapter.registerAdapterDataObserver(mObserver);
    }

    public void setContentChangeStrategy(ContentChangeStrategy strategy) {
        mStrategy = strategy;
    }

    /**
     * Loads ads one after another into the free slots inside the list, until a load fails or no
     * slot is left.
     */
    public void loadAds(String adUnitId) {
        if (mIsDestroyed) {
            return;
        }
        // A one-element array lets the listener, which is built before the loader exists, refer
        // back to that loader.
        final AdxNativeAd2[] loader = new AdxNativeAd2[1];
        loader[0] = new AdxNativeAd2(mActivity, adUnitId, mRendererRegistry, new AdxNativeAd2.NativeNetworkListener() {
            @Override
            public void onNativeLoad(NativeAd nativeAd) {
                mLoaders.remove(loader[0]);
                // The slot is picked when the load finishes, not when it starts, so it matches the
                // current item count.
                int slot = nextFreeSlot();
                // If the adapter is destroyed or no slot is free, the new ad is destroyed rather
                // than kept.
                if (mIsDestroyed || slot < 0) {
                    nativeAd.destroy();
                    return;
                }
                mAds.put(slot, nativeAd);
                notifyDataSetChanged();
                // Starts the next load. The chain ends at the first failure or when no free slot
                // is left.
                loadAds(adUnitId);
            }

            @Override
            public void onNativeFail() {
                // A failure ends the chain, and no retry is scheduled here.
                mLoaders.remove(loader[0]);
            }
        });
        mLoaders.add(loader[0]);
        loader[0].loadAd();
    }

    private int nextFreeSlot() {
        int count = getItemCount();
        // i runs up to count inclusive, so an ad position just past the last item can still take
        // an ad. Example: with 3 items, no ads and ad position 3, slot 3 is free and the ad shows
        // after the list.
        for (int i = 0; i <= count; i++) {
            if (mPosition.isAdPosition(i) && !mAds.containsKey(i)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds a new map instead of editing keys in place, because a TreeMap key cannot change while
     * the map is being iterated.
     */
    private void shiftAds(int from, int delta) {
        TreeMap<Integer, NativeAd> shifted = new TreeMap<>();
        for (Map.Entry<Integer, NativeAd> entry : mAds.entrySet()) {
            int position = entry.getKey();
            if (position >= from) {
                position += delta;
            }
            // Entries are visited in ascending order, so on a collision the ad with the lower old
            // position keeps the spot.
            if (position < 0 || shifted.containsKey(position)) {
                entry.getValue().destroy();
            } else {
                shifted.put(position, entry.getValue());
            }
        }
        mAds.clear();
        mAds.putAll(shifted);
    }

    /** The position in this adapter of the app adapter's item at originalPosition. */
    private int getAdjustedPosition(int originalPosition) {
        // Example: with ads at {1,3}, original 2 passes 1, which gives 3, and then 3, which gives
        // 4. So the item shows at position 4.
        int position = originalPosition;
        for (int adPosition : mAds.keySet()) {
            if (adPosition <= position) {
                position++;
            } else {
                break;
            }
        }
        return position;
    }

    public boolean isAd(int position) {
        // An ad keyed beyond the current end of the list is kept in mAds but not shown.
        return mAds.containsKey(position) && position < getItemCount();
    }

    /** The app adapter's position of the item at position (of the ad before it, for an ad). */
    public int getOriginalPosition(int position) {
        // headMap counts the ads strictly before position. Example: with ads at {1,3}, position 4
        // gives 4 - 2 = 2.
        return position - mAds.headMap(position).size();
    }

    @Override
    public int getItemCount() {
        // Each ad counts only if it falls within the list as grown so far. Example: with 2 items
        // and ads at {1,5}, ad 1 makes 3, then 5 > 3 stops the loop, so the ad at 5 waits for more
        // items.
        int total = mOriginalAdapter.getItemCount();
        for (int adPosition : mAds.keySet()) {
            if (adPosition <= total) {
                total++;
            } else {
                break;
            }
        }
        return total;
    }

    @Override
    public int getItemViewType(int position) {
        if (isAd(position)) {
            return AD_VIEW_TYPE;
        }
        return mOriginalAdapter.getItemViewType(getOriginalPosition(position));
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == AD_VIEW_TYPE) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(frame) { };
        }
        return mOriginalAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isAd(position)) {
            FrameLayout frame = (FrameLayout) holder.itemView;
            // Holders are reused, so the frame is emptied before the ad's view is added. A new ad
            // view is created on every bind.
            frame.removeAllViews();
            frame.addView(mAds.get(position).createAdView(frame.getContext(), frame));
            return;
        }
        mOriginalAdapter.onBindViewHolder(holder, getOriginalPosition(position));
    }

    public void destroy() {
        // Set first, so that a load finishing later destroys its ad instead of placing it.
        mIsDestroyed = true;
        mOriginalAdapter.unregisterAdapterDataObserver(mObserver);
        // Loops over a copy so that mLoaders is not changed while it is being iterated.
        for (AdxNativeAd2 loader : new ArrayList<>(mLoaders)) {
            loader.destroy();
        }
        mLoaders.clear();
        for (NativeAd ad : mAds.values()) {
            ad.destroy();
        }
        mAds.clear();
    }
}

package com.talralin.ads.nativeads.position;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Where native ads go in a list.
 */
public final class NativeAdPosition {
    private NativeAdPosition() {
    }

    /**
     * Positions set by the app: fixed positions, then, after the last one, a slot every
     * repeatInterval positions (0 for none). Positions count in the list with the ads.
     */
    public static class ClientPosition {
        private final ArrayList<Integer> mFixedPositions = new ArrayList<>();
        private int mRepeatInterval;

        public ClientPosition addFixedPosition(int position) {
            if (position >= 0 && !mFixedPositions.contains(position)) {
                mFixedPositions.add(position);
                Collections.sort(mFixedPositions);
            }
            return this;
        }

        /** An interval below 2 would leave no room for content and turns repeating off. */
        public ClientPosition enableRepeatingPositions(int interval) {
            mRepeatInterval = interval >= 2 ? interval : 0;
            return this;
        }

        /** Whether position is an ad slot. */
        public boolean isAdPosition(int position) {
            if (mFixedPositions.contains(position)) {
                return true;
            }
            if (mRepeatInterval == 0) {
                return false;
            }
            int last = mFixedPositions.isEmpty() ? -1 : mFixedPositions.get(mFixedPositions.size() - 1);
            return position > last && (position - last) % mRepeatInterval == 0;
        }
    }
}

// Stand-in for com.kakao.adfit.ads.na.AdFitNativeAdRequest (Kakao AdFit ad SDK, not served).
package com.kakao.adfit.ads.na;

/**
 * The builder's setters ignore their arguments in this stub, unlike AdFit's, which keep the icon
 * position and video policy for the request.
 */
public final class AdFitNativeAdRequest {
    private AdFitNativeAdRequest() {
    }

    public static final class Builder {
        public Builder setAdInfoIconPosition(AdFitAdInfoIconPosition position) {
            return this;
        }

        public Builder setVideoAutoPlayPolicy(AdFitVideoAutoPlayPolicy policy) {
            return this;
        }

        public AdFitNativeAdRequest build() {
            return new AdFitNativeAdRequest();
        }
    }
}

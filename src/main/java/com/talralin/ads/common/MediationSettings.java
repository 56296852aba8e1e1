/*
 * Holds the settings of a mediation response as plain mutable fields, each with a getter and a
 * setter. Nothing here validates, converts or derives a value. A caller fills an instance through
 * the setters and reads it back through the getters, and toString prints every field for logging.
 * Unset fields keep Java's defaults: 0 for the two intervals and the eCPM, false for the enable
 * flag, and null for each string.
 */
package com.talralin.ads.common;

/**
 * The "settings" object of a mediation response: the waterfall timeout, the banner refresh
 * interval and the bidding kit's slot.
 */
public class MediationSettings {
    /**
     * Kept as a raw long with no unit conversion, so readers get exactly the number the setter was
     * given.
     */
    private long mediationRequestTimeout;
    private long bannerRefreshInterval;
    private String biddingKitMediationId;
    private String biddingKitAdUnitId;
    /**
     * A double, so toString prints it in Java's double form, such as 1.5, or 0.0 while unset.
     */
    private double biddingKitEcpm;
    private boolean enableBiddingKit;
    private String biddingKitRequestId;
    private String biddingKitMetricEndpointFormat;

    public long getMediationRequestTimeout() {
        return mediationRequestTimeout;
    }

    public void setMediationRequestTimeout(long mediationRequestTimeout) {
        this.mediationRequestTimeout = mediationRequestTimeout;
    }

    public long getBannerRefreshInterval() {
        return bannerRefreshInterval;
    }

    public void setBannerRefreshInterval(long bannerRefreshInterval) {
        this.bannerRefreshInterval = bannerRefreshInterval;
    }

    public String getBiddingKitMediationId() {
        return biddingKitMediationId;
    }

    public void setBiddingKitMediationId(String biddingKitMediationId) {
        this.biddingKitMediationId = biddingKitMediationId;
    }

    public String getBiddingKitAdUnitId() {
        return biddingKitAdUnitId;
    }

    public void setBiddingKitAdUnitId(String biddingKitAdUnitId) {
        this.biddingKitAdUnitId = biddingKitAdUnitId;
    }

    public double getBiddingKitEcpm() {
        return biddingKitEcpm;
    }

    public void setBiddingKitEcpm(double biddingKitEcpm) {
        this.biddingKitEcpm = biddingKitEcpm;
    }

    public boolean isEnableBiddingKit() {
        return enableBiddingKit;
    }

    public void setEnableBiddingKit(boolean enableBiddingKit) {
        this.enableBiddingKit = enableBiddingKit;
    }

    public String getBiddingKitRequestId() {
        return biddingKitRequestId;
    }

    public void setBiddingKitRequestId(String biddingKitRequestId) {
        this.biddingKitRequestId = biddingKitRequestId;
    }

    public String getBiddingKitMetricEndpointFormat() {
        return biddingKitMetricEndpointFormat;
    }

    public void setBiddingKitMetricEndpointFormat(String biddingKitMetricEndpointFormat) {
        this.biddingKitMetricEndpointFormat = biddingKitMetricEndpointFormat;
    }

    @Override
    public String toString() {
        // String fields are wrapped in quotes, so an unset id prints as 'null' inside quotes.
        // Numbers and the flag are printed bare.
        return "MediationSettings{mediationRequestTimeout=" + mediationRequestTimeout
                + ", bannerRefreshInterval=" + bannerRefreshInterval
                + ", biddingKitMediationId='" + biddingKitMediationId + '\''
                + ", biddingKitAdUnitId='" + biddingKitAdUnitId + '\''
                + ", biddingKitEcpm=" + biddingKitEcpm
                + ", enableBiddingKit=" + enableBiddingKit
                + ", biddingKitRequestId='" + biddingKitRequestId + '\''
                + ", biddingKitMetricEndpointFormat='" + biddingKitMetricEndpointFormat + "'}";
    }
}

/*
 * Mutable holder for one waterfall entry, filled through setters; each field stays null, or 0.0
 * for ecpm, until set. CustomEvent.internalLoadAd keeps it and hands customEventParams to the
 * adapter's loadAd. RewardedAd passes it, or the nested event's entry, to ReportUtil.sendMetric
 * for impression, click, reward and close.
 */
package com.talralin.ads.common;

/**
 * One entry of a mediation waterfall: which network adapter (customEventName) to load with which
 * parameters, and where its metrics go.
 */
public class MediationData {
    private String requestId;
    private String metricEndpointFormat;
    private String mediationId;
    private String adNetworkName;
    private String customEventName;
    /**
     * CustomEvent.internalLoadAd passes this unchanged to the adapter's loadAd, so a null here
     * reaches the adapter as null.
     */
    private String customEventParams;
    private String bidResponse;
    /**
     * As a primitive it reads 0.0 when never set, not null.
     */
    private double ecpm;
    private MediationSettings mediationSettings;
    private NewsFeed newsFeed;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getMetricEndpointFormat() {
        return metricEndpointFormat;
    }

    public void setMetricEndpointFormat(String metricEndpointFormat) {
        this.metricEndpointFormat = metricEndpointFormat;
    }

    public String getMediationId() {
        return mediationId;
    }

    public void setMediationId(String mediationId) {
        this.mediationId = mediationId;
    }

    public String getAdNetworkName() {
        return adNetworkName;
    }

    public void setAdNetworkName(String adNetworkName) {
        this.adNetworkName = adNetworkName;
    }

    public String getCustomEventName() {
        return customEventName;
    }

    public void setCustomEventName(String customEventName) {
        this.customEventName = customEventName;
    }

    public String getCustomEventParams() {
        return customEventParams;
    }

    public void setCustomEventParams(String customEventParams) {
        this.customEventParams = customEventParams;
    }

    public String getBidResponse() {
        return bidResponse;
    }

    public void setBidResponse(String bidResponse) {
        this.bidResponse = bidResponse;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public MediationSettings getMediationSettings() {
        return mediationSettings;
    }

    public void setMediationSettings(MediationSettings mediationSettings) {
        this.mediationSettings = mediationSettings;
    }

    public NewsFeed getNewsFeed() {
        return newsFeed;
    }

    public void setNewsFeed(NewsFeed newsFeed) {
        this.newsFeed = newsFeed;
    }

    /**
     * Leaves out metricEndpointFormat, bidResponse, mediationSettings and newsFeed. An unset
     * string prints as 'null' inside its quotes, for example requestId='null', and an unset ecpm
     * prints as 0.0.
     */
    @Override
    public String toString() {
        return "MediationData{requestId='" + requestId + '\''
                + ", mediationId='" + mediationId + '\''
                + ", adNetworkName='" + adNetworkName + '\''
                + ", customEventName='" + customEventName + '\''
                + ", customEventParams='" + customEventParams + '\''
                + ", ecpm=" + ecpm + '}';
    }
}

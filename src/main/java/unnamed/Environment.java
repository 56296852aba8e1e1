/*
 * Enumerates three deployment targets, each carrying five base endpoints: the main API, the list
 * API, postback, an ads bridge page and a tracking topic. Callers pick a constant and read its
 * fields; STAGING reuses the same tracking endpoint as PRODUCTION.
 */
package unnamed;

public enum Environment {
    PRODUCTION("https://api-ao.vellezo.co", "https://api-ao-list.vellezo.co", "https://postback-ao.vellezo.co", "https://ads.vellezo.co/bridge?target=faq", "https://tracking.data.vellezo.co/topics/ofw_lumberjack"),
    STAGING("https://api-ao-stg.vellezo.co", "https://api-ao-list-stg.vellezo.co", "https://postback-ao-stg.vellezo.co", "https://ads-stg.vellezo.co/bridge?target=faq", "https://tracking.data.vellezo.co/topics/ofw_lumberjack"),
    DEVELOPMENT("https://api-ao-dev.vellezo.co", "https://api-ao-list-dev.vellezo.co", "https://postback-ao-dev.vellezo.co", "https://ads-dev.vellezo.co/bridge?target=faq", "https://tracking.data-dev.vellezo.co/topics/ofw_lumberjack");

    public final String adsBridgeUrl;
    public final String apiUrl;
    public final String listApiUrl;
    public final String postbackUrl;
    public final String trackingUrl;

    /**
     * Arguments arrive in a different order than the fields are declared, so any new constant must
     * follow this parameter order.
     */
    Environment(String apiUrl, String listApiUrl, String postbackUrl, String adsBridgeUrl, String trackingUrl) {
        this.apiUrl = apiUrl;
        this.listApiUrl = listApiUrl;
        this.postbackUrl = postbackUrl;
        this.adsBridgeUrl = adsBridgeUrl;
        this.trackingUrl = trackingUrl;
    }
}

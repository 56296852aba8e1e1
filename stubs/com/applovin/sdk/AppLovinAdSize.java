// Stand-in for com.applovin.sdk.AppLovinAdSize, of the AppLovin ad SDK, which the registry does
// not serve: an ad slot's size in dp and its label.
package com.applovin.sdk;

public class AppLovinAdSize {
    public static final AppLovinAdSize BANNER = new AppLovinAdSize(320, 50, "BANNER");
    public static final AppLovinAdSize MREC = new AppLovinAdSize(300, 250, "MREC");

    private final int width;
    private final int height;
    private final String label;

    public AppLovinAdSize(int width, int height, String label) {
        this.width = width;
        this.height = height;
        this.label = label;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getLabel() {
        return label;
    }
}

package com.talralin.ads;

/**
 * Settings given to ADXSdk.initialize: the app id and where the GDPR consent notice is shown.
 */
public class ADXConfiguration {

    public enum GdprType {
        POPUP_LOCATION
    }

    private final String appId;
    private final GdprType gdprType;

    private ADXConfiguration(Builder builder) {
        this.appId = builder.appId;
        this.gdprType = builder.gdprType;
    }

    public String getAppId() {
        return appId;
    }

    public GdprType getGdprType() {
        return gdprType;
    }

    /** No SDK debug logging in this build. */
    public boolean isSdkLog() {
        return false;
    }

    public static class Builder {
        private String appId;
        private GdprType gdprType;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setGdprType(GdprType gdprType) {
            this.gdprType = gdprType;
            return this;
        }

        public ADXConfiguration build() {
            return new ADXConfiguration(this);
        }
    }
}

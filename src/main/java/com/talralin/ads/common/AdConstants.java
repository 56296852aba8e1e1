package com.talralin.ads.common;

public final class AdConstants {
    private AdConstants() {
    }

    /** Banner sizes, in the order of the layout attribute's index values "1" to "4". */
    public enum BANNER_AD_SIZE {
        AD_SIZE_320x50,
        AD_SIZE_728x90,
        AD_SIZE_320x100,
        AD_SIZE_300x250
    }
}

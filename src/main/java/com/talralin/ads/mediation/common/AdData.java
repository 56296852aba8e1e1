package com.talralin.ads.mediation.common;

import java.io.Serializable;

/**
 * One in-house ad of a bid response. icType names the inventory; 52 is a full screen video.
 */
public class AdData implements Serializable {
    private final int icType;

    public AdData(int icType) {
        this.icType = icType;
    }

    public int getIcType() {
        return icType;
    }
}

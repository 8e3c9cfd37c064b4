package com.drarivan.live.app.main.home.bean;

import com.drarivan.live.app.main.bean.CommonBean;

import java.io.Serializable;

/**
 * Answer of Get_Open_Ad: the network (an AdEnum code) and the ad-management id of the ad to show.
 * A non-zero code means there is no ad.
 */
public class AdResponse extends CommonBean implements Serializable {
    /**
     * Boxed, so a missing id stays null rather than 0.
     */
    private Long adManageId;
    private String adPlatform;

    public Long getAdManageId() {
        return adManageId;
    }

    public String getAdPlatform() {
        return adPlatform;
    }
}

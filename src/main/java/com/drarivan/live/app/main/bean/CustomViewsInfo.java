/*
 * Banner entry for the XBanner library: getXBannerUrl hands the banner the info value, the title
 * is always null, and linkUrl is kept separately for getLinkUrl.
 */
package com.drarivan.live.app.main.bean;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

public class CustomViewsInfo implements BaseBannerInfo {

    private String info;
    private String linkUrl;

    public CustomViewsInfo(String info, String linkUrl) {
        this.info = info;
        this.linkUrl = linkUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    @Override
    public String getXBannerUrl() {
        return info;
    }

    @Override
    public String getXBannerTitle() {
        return null;
    }
}

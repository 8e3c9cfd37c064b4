// Stand-in for the XBanner library's banner item (com.stx.xhb.androidx): what an item gives the banner.
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}

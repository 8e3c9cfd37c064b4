package com.drarivan.live.app.main.home.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The finished watch that AdViewModel.finishAdsWatch reports: the watch id the server gave when
 * the ad was shown, the ad-management id and the income (eCPM) of the ad.
 */
public class FinishAdsWatch implements Serializable {
    /**
     * Boxed fields: an id or income that is never set stays null, not 0.
     */
    private Long adsWatchId;
    private Long adManageId;
    /**
     * BigDecimal keeps the income exact, without binary rounding.
     */
    private BigDecimal income;

    public Long getAdsWatchId() {
        return adsWatchId;
    }

    public void setAdsWatchId(Long adsWatchId) {
        this.adsWatchId = adsWatchId;
    }

    public Long getAdManageId() {
        return adManageId;
    }

    public void setAdManageId(Long adManageId) {
        this.adManageId = adManageId;
    }

    public BigDecimal getIncome() {
        return income;
    }

    public void setIncome(BigDecimal income) {
        this.income = income;
    }
}

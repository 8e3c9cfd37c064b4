/*
 * Describes one withdrawal option: an amount, a platform string, and ad-view id and count strings.
 * Only the amount gets a default.
 */
package com.drarivan.live.app.main.mine.myhongbao.bean;

import com.drarivan.live.app.main.bean.CommonBean;

import java.io.Serializable;
import java.math.BigDecimal;

public class TiXianMoneyBean extends CommonBean implements Serializable {
    private BigDecimal amount;
    private String plat;
    private String viewAdId;
    private String viewNum;

    /**
     * Sets only platform and amount; viewAdId and viewNum stay null.
     */
    public TiXianMoneyBean(String plat, BigDecimal amount) {
        this.plat = plat;
        this.amount = amount;
    }

    public TiXianMoneyBean() {
    }

    /**
     * A null amount is stored and returned as zero, so formatting code such as the adapter's can
     * call it without a check.
     */
    public BigDecimal getAmount() {
        if (amount == null) {
            amount = BigDecimal.ZERO;
        }
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getPlat() {
        return plat;
    }

    public void setPlat(String plat) {
        this.plat = plat;
    }

    public String getViewAdId() {
        return viewAdId;
    }

    public void setViewAdId(String viewAdId) {
        this.viewAdId = viewAdId;
    }

    public String getViewNum() {
        return viewNum;
    }

    public void setViewNum(String viewNum) {
        this.viewNum = viewNum;
    }
}

/*
 * Holds a red-envelope summary response: the user's balances and invite details in the nested
 * Result, the selectable withdrawal amounts, and the withdrawal methods as strings. Its list
 * getters, and most of the Result getters, replace a missing value with an empty or zero default,
 * so callers rarely need null checks.
 */
package com.drarivan.live.app.main.mine.myhongbao.bean;

import com.drarivan.live.app.main.bean.CommonBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RedEnvelopeBean extends CommonBean implements Serializable {

    private Result result;
    private List<TiXianMoneyBean> withdrawalList;
    private List<String> withdrawalMethod;

    /**
     * A null list is replaced with a new empty list stored in the field, so items added to the
     * returned list stay in this bean.
     */
    public List<String> getWithdrawalMethod() {
        if (withdrawalMethod == null) {
            withdrawalMethod = new ArrayList<>();
        }
        return withdrawalMethod;
    }

    public void setWithdrawalMethod(List<String> withdrawalMethod) {
        this.withdrawalMethod = withdrawalMethod;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Same lazy default as the method list; the returned list feeds amount items such as those
     * shown by TiXianAdapter.
     */
    public List<TiXianMoneyBean> getWithdrawalList() {
        if (withdrawalList == null) {
            withdrawalList = new ArrayList<>();
        }
        return withdrawalList;
    }

    public void setWithdrawalList(List<TiXianMoneyBean> withdrawalList) {
        this.withdrawalList = withdrawalList;
    }

    /**
     * Declared as an inner class, not a static one. Only the four BigDecimal getters and
     * getInviteName substitute defaults, so uid, nickname, phone, headImg and inviteUid can still
     * return null.
     */
    public class Result {
        private String headImg;
        private String nickname;
        private String uid;
        private String phone;
        private BigDecimal curRedEnvelope;
        private BigDecimal canRedEnvelope;
        private Long inviteUid;
        private BigDecimal sumAmount;
        private BigDecimal allAmount;
        private String inviteName;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * A missing value is stored as BigDecimal.ZERO on first read; later reads return that same
         * zero until a setter replaces it.
         */
        public BigDecimal getCurRedEnvelope() {
            if (curRedEnvelope == null) {
                curRedEnvelope = BigDecimal.ZERO;
            }
            return curRedEnvelope;
        }

        public void setCurRedEnvelope(BigDecimal curRedEnvelope) {
            this.curRedEnvelope = curRedEnvelope;
        }

        public BigDecimal getCanRedEnvelope() {
            if (canRedEnvelope == null) {
                canRedEnvelope = BigDecimal.ZERO;
            }
            return canRedEnvelope;
        }

        public void setCanRedEnvelope(BigDecimal canRedEnvelope) {
            this.canRedEnvelope = canRedEnvelope;
        }

        public Long getInviteUid() {
            return inviteUid;
        }

        public void setInviteUid(Long inviteUid) {
            this.inviteUid = inviteUid;
        }

        public BigDecimal getSumAmount() {
            if (sumAmount == null) {
                sumAmount = BigDecimal.ZERO;
            }
            return sumAmount;
        }

        public void setSumAmount(BigDecimal sumAmount) {
            this.sumAmount = sumAmount;
        }

        public BigDecimal getAllAmount() {
            if (allAmount == null) {
                allAmount = BigDecimal.ZERO;
            }
            return allAmount;
        }

        public void setAllAmount(BigDecimal allAmount) {
            this.allAmount = allAmount;
        }

        /**
         * Returns "" instead of null, so the value can go straight into text without a check.
         */
        public String getInviteName() {
            if (inviteName == null) {
                inviteName = "";
            }
            return inviteName;
        }

        public void setInviteName(String inviteName) {
            this.inviteName = inviteName;
        }
    }
}

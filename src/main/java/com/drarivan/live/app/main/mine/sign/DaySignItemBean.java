/*
 * Holds a sign-in list response, made of a result list of per-day entries plus the fields
 * inherited from CommonBean. The getters for the list, the two reward amounts and the day label
 * replace a null with an empty list, BigDecimal.ZERO or "" and store that value. The adapter and
 * the success dialog can therefore call doubleValue or concatenate without null checks.
 */
package com.drarivan.live.app.main.mine.sign;

import com.drarivan.live.app.main.bean.CommonBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DaySignItemBean extends CommonBean implements Serializable {

    /**
     * Because this never returns null, the view model always serializes a list, and a response
     * without a result gives an empty grid.
     */
    public List<ResultData> getResult() {
        if(this.result==null) {
            this.result = new ArrayList<>();
        }
        return result;
    }

    public void setResult(List<ResultData> result) {
        this.result = result;
    }

    private List<ResultData> result;

    /**
     * One day's cell; the screen compares isSignIn with "1" and "0", and since it has no default,
     * a null value matches neither.
     */
    public class ResultData {
        private Long signInId;
        private BigDecimal integralNum;
        private BigDecimal redEnvelope;
        private Long createTime;
        private Long signInSetId;
        private Long startTime;
        private Long endTime;
        private String isSignIn;
        private String days;
        private Long uid;

        public Long getSignInId() {
            return signInId;
        }

        public void setSignInId(Long signInId) {
            this.signInId = signInId;
        }

        public Long getUid() {
            return uid;
        }

        public void setUid(Long uid) {
            this.uid = uid;
        }

        /**
         * This lazy default lets both the adapter and the dialog compare the amount with zero
         * without a null check; getRedEnvelope works the same way.
         */
        public BigDecimal getIntegralNum() {
            if(integralNum==null) {
                integralNum = BigDecimal.ZERO;
            }
            return integralNum;
        }

        public void setIntegralNum(BigDecimal integralNum) {
            this.integralNum = integralNum;
        }

        public BigDecimal getRedEnvelope() {
            if(redEnvelope==null) {
                redEnvelope = BigDecimal.ZERO;
            }
            return redEnvelope;
        }

        public void setRedEnvelope(BigDecimal redEnvelope) {
            this.redEnvelope = redEnvelope;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public Long getSignInSetId() {
            return signInSetId;
        }

        public void setSignInSetId(Long signInSetId) {
            this.signInSetId = signInSetId;
        }

        public Long getStartTime() {
            return startTime;
        }

        public void setStartTime(Long startTime) {
            this.startTime = startTime;
        }

        public Long getEndTime() {
            return endTime;
        }

        public void setEndTime(Long endTime) {
            this.endTime = endTime;
        }

        public String getIsSignIn() {
            return isSignIn;
        }

        public void setIsSignIn(String isSignIn) {
            this.isSignIn = isSignIn;
        }

        /**
         * A missing day label renders as the prefix and suffix with nothing between them.
         */
        public String getDays() {
            if (days==null) {
                days = "";
            }
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }
    }
}

package com.drarivan.live.app.main.home.bean;

import com.drarivan.live.app.main.bean.CommonBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Answer of Home_Welfare: today's welfare tasks, each rewarded by watching a reward ad, with what
 * one watch gives and how many of today's watches are done.
 */
public class HomeWelfareBean extends CommonBean implements Serializable {

    private List<ResultData> result;

    /**
     * Never null. An answer without a list yields an empty one, which the view model caches as
     * "[]".
     */
    public List<ResultData> getResult() {
        if (this.result == null) {
            this.result = new ArrayList<>();
        }
        return result;
    }

    public static class ResultData {
        private String title;
        private String desc;
        private BigDecimal integralNum;
        private BigDecimal redEnvelope;
        /**
         * Boxed, so a missing count stays null until the getters below turn it into 0.
         */
        private Integer finishNum;
        private Integer totalNum;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * A missing amount reads as zero, so the reward text needs no null checks.
         */
        public BigDecimal getIntegralNum() {
            if (integralNum == null) {
                // The zero is stored back, so later calls return the same value without another
                // check.
                integralNum = BigDecimal.ZERO;
            }
            return integralNum;
        }

        public BigDecimal getRedEnvelope() {
            if (redEnvelope == null) {
                redEnvelope = BigDecimal.ZERO;
            }
            return redEnvelope;
        }

        public int getFinishNum() {
            // Missing counts read as 0, so the row shows "0/0" rather than failing.
            return finishNum == null ? 0 : finishNum;
        }

        public int getTotalNum() {
            return totalNum == null ? 0 : totalNum;
        }
    }
}

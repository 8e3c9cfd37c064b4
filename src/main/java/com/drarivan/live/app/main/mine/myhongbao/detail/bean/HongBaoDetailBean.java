/*
 * Holds a page of records parsed by Gson from the server reply, plus the page number the screen
 * asked for. Each Result carries an amount, a timestamp and a type code, and its getters supply
 * defaults so a missing time reads as 0 and an unknown type gets an empty title.
 */
package com.drarivan.live.app.main.mine.myhongbao.detail.bean;

import com.drarivan.live.app.main.bean.CommonBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class HongBaoDetailBean extends CommonBean implements Serializable {
    public List<Result> data;
    // The page this reply was requested for; set by HbDetailViewModel, not read from the JSON.
    public transient Integer pageNum;

    /**
     * Never returns null: a reply without a data list gets an empty one, which the activity treats
     * as an empty page.
     */
    public List<Result> getData() {
        if (null == data) {
            data = new ArrayList<>();
        }
        return data;
    }

    public void setData(List<Result> data) {
        this.data = data;
    }

    public class Result {
        // 红包数量
        private BigDecimal num;

        private Long ctime;

        //收益类型 0(签到) 1(广告) 2(分佣) 3(购物) 4(提现) 5(客服修改)
        private String recordType;

        public Long getCtime() {
            // A missing time becomes 0 and is stored, so later calls return the same value.
            if (ctime == null) {
                ctime = 0L;
            }
            return ctime;
        }

        public void setCtime(Long ctime) {
            this.ctime = ctime;
        }

        public Result() {
        }

        public Result(BigDecimal num, String recordType) {
            this.num = num;
            this.recordType = recordType;
        }

        public BigDecimal getNum() {
            return num;
        }

        public void setNum(BigDecimal num) {
            this.num = num;
        }

        public String getRecordType() {
            return recordType;
        }

        public void setRecordType(String recordType) {
            this.recordType = recordType;
        }


        //获得收益类型对应名称
        public String getRecordTitle() {
            // Returns an empty string for a null type or any code outside 0 to 5; codes are
            // compared as strings, so "05" gets no title.
            String title = "";
            if (null == recordType) return title;
            switch (recordType) {
                case "0":
                    title = "签到收益";
                    break;
                case "1":
                    title = "广告收益";
                    break;
                case "2":
                    title = "分佣收益";
                    break;
                case "3":
                    title = "购物";
                    break;
                case "4":
                    title = "收益提现";
                    break;
                case "5":
                    title = "客服修改";
                    break;
            }
            return title;
        }

        //验证是否是收入
        public boolean verifyIncome() {
            // Only codes 0, 1 and 2 count as income; null, 3, 4, 5 and any other code give false.
            boolean result = false;
            if (null == recordType) return result;
            switch (recordType) {
                case "0":
                case "1":
                case "2":
                    result = true;
                    break;
            }
            return result;
        }

    }
}

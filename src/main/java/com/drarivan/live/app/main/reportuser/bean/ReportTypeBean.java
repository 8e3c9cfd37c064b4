package com.drarivan.live.app.main.reportuser.bean;

import com.drarivan.live.app.main.bean.CommonBean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of Report_Type_List: the report types, each a label to show and the value to submit.
 */
public class ReportTypeBean extends CommonBean implements Serializable {
    /**
     * Stays null when the answer has no result field.
     */
    private List<ResultData> result;

    public List<ResultData> getResult() {
        return result;
    }

    /**
     * select is not sent by the server; the report screen keeps the user's choice in it.
     */
    public static class ResultData implements Serializable {
        private String dictLabel;
        private String dictValue;
        /**
         * False until the screen sets it, so a fresh list starts with nothing chosen.
         */
        private boolean select;

        public String getDictLabel() {
            return dictLabel;
        }

        public String getDictValue() {
            return dictValue;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}

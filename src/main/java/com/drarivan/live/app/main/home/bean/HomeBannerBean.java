package com.drarivan.live.app.main.home.bean;

import com.drarivan.live.app.main.bean.CommonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Answer of Home_Banners: the carousel items, each an image and the page its tap opens.
 */
public class HomeBannerBean extends CommonBean implements Serializable {

    private List<ResultData> result;

    /**
     * Creates an empty list when the answer has none, so callers can iterate and re-serialize it
     * without a null check.
     */
    public List<ResultData> getResult() {
        if (this.result == null) {
            this.result = new ArrayList<>();
        }
        return result;
    }

    public static class ResultData {
        private String imgUrl;
        private String linkUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}

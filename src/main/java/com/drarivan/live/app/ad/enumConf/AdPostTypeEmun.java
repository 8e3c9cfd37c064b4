/*
 * Ad placement kinds (reward, splash, banner), each with a string type code from "1" to "3".
 */
package com.drarivan.live.app.ad.enumConf;

public enum AdPostTypeEmun {
    Reward("1"),//观看视频或小游 获得奖励
    Splash("2"),//开屏
    Banner("3"),//Banner  信息流
    ;
    String type;
    AdPostTypeEmun(String i){
        this.type = i;
    }

    public String getType() {
        return type;
    }
}

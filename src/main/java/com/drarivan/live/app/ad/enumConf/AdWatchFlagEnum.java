/*
 * Watch states of an ad, each with a string flag from "0" to "2" and a Chinese label that
 * getComment returns.
 */
package com.drarivan.live.app.ad.enumConf;

public enum AdWatchFlagEnum {
    START("0", "观看中"),
    CLOSE("1", "中断"),
    FINISH("2", "已完成");

    private final String flag;
    private final String comment;

    AdWatchFlagEnum(String flag, String comment) {
        this.flag = flag;
        this.comment = comment;
    }

    public String getFlag() {
        return flag;
    }

    public String getComment() {
        return comment;
    }
}

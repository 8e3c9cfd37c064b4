/*
 * Ad networks, each with a string code; Empty ("-1") stands for no known network.
 */
package com.drarivan.live.app.ad.enumConf;

public enum AdEnum {
    Empty("-1"),
    Baidu("0"),//百度联盟
    KuaiShou("1"),//快手联盟
    Tencent("2"),//腾讯
    Csj("3"),
    ;
    String type;
    AdEnum(String i){
        this.type = i;
    }

    public String getType() {
        return type;
    }
}

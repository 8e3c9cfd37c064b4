/*
 * Maps a string code to its AdEnum network; null, empty or unknown codes give Empty.
 */
package com.drarivan.live.app.ad.enumConf;

import android.text.TextUtils;

public class AdHelperUtil {
    public static AdEnum optAdEnum(String ad){
        if (TextUtils.isEmpty(ad)){
            return AdEnum.Empty;
        }
        // Cases mirror the AdEnum codes, for example "3" gives Csj, so a new constant needs its
        // own case here.
        switch (ad){
            case "0":
                return AdEnum.Baidu;
            case "1":
                return AdEnum.KuaiShou;
            case "2":
                return AdEnum.Tencent;
            case "3":
                return AdEnum.Csj;
            default:
                return AdEnum.Empty;
        }
    }
}

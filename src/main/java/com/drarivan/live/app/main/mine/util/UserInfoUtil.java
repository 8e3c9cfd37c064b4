/*
 * Maps a gender code to a label: null or empty gives "", "0" gives "", "1" gives 男, and any other
 * value gives 女.
 */
package com.drarivan.live.app.main.mine.util;

import android.text.TextUtils;

public class UserInfoUtil {
    public static String modifyGender(String num){
        if (TextUtils.isEmpty(num)) {
            return "";
        }
        String genderStr = "";
        if (!"0".equals(num)) {
            if ("1".equals(num)) {
                genderStr = "男";
            } else {
                genderStr = "女";
            }
        }
        return genderStr;
    }
}

package com.drarivan.live.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Formats a time in milliseconds as "yyyy-MM-dd HH:mm:ss" in the device's time zone, e.g.
     * 0 gives "1970-01-01 08:00:00" in UTC+8.
     */
    public static String timeStampToTimeStr(Long timeStamp) {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe. A null
        // timeStamp throws NullPointerException when unboxed.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(new Date(timeStamp));
    }
}

package com.drarivan.live.app.ad.kuaishou.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.drarivan.live.app.MyApp;

/**
 * Answers from the privacy consent the app saved: SplashActivity stores "isNew" = false in the
 * "isNew" prefs once the user agreed to the privacy policy.
 */
public class TestPermissionUtil {

    public static boolean isUserAgreePrivacy() {
        // Needs MyApp.onCreate to have run, because the context comes from MyApp.getContext.
        SharedPreferences sp = MyApp.getContext().getSharedPreferences("isNew", Context.MODE_PRIVATE);
        // Nothing saved yet means the privacy dialog was never agreed to.
        return !sp.getBoolean("isNew", true);
    }
}

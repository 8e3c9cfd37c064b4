package com.drarivan.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.drarivan.live.AppTests.idleFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.drarivan.live.app.ad.adkit.tt.config.TTAdManagerHolder;
import com.drarivan.live.app.ad.baidu.config.BaiDuAdManagerHolder;
import com.drarivan.live.app.ad.kuaishou.KSSdkInitUtil;
import com.drarivan.live.app.ad.tencent.TencentAdManagerHolder;
import com.drarivan.live.app.ad.ttad.MediationSplashActivity;
import com.drarivan.live.app.main.MainActivity;
import com.drarivan.live.app.splash.SplashActivity;
import com.qq.e.comm.managers.GDTAdSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/**
 * The splash ad a saved login leads to (SplashActivity -> OpenAdController) and
 * MediationSplashActivity, with the server replacement choosing the network (AdEnum codes 0 Baidu,
 * 1 KuaiShou, 2 Tencent, 3 Csj).
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    @After
    public void tearDown() {
        AppTests.resetAds("2");
    }

    private static boolean startedMain(Activity activity) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return activity.isFinishing() && next != null
                && next.getComponent().getClassName().equals(MainActivity.class.getName());
    }

    private static boolean showsAd(ViewGroup container) {
        return container.getChildCount() == 1 && container.getChildAt(0).isAttachedToWindow();
    }

    @Test
    public void splashAdOfEachNetworkIsShownRecordedAndEndsOnMain() {
        String phone = AppTests.newPhone();
        AppTests.signIn(phone);
        // 2 Tencent, 3 Csj, 0 Baidu: the SDK is started, the ad shown in the splash screen, its watch recorded
        String[] platforms = {"2", "3", "0"};
        for (int i = 0; i < platforms.length; i++) {
            String platform = platforms[i];
            int before = i;
            AppTests.server().setAd("2", platform);
            Long adManageId = AppTests.server().adManageId("2");
            AppTests.freshAdSdks();
            AppTests.onlyLoads(platform);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            ViewGroup container = splash.findViewById(platform.equals("0") ? R.id.adsParent : R.id.splash_container);
            AppTests.await(() -> {
                idleFor(100);
                return showsAd(container);
            });
            AppTests.await(() -> AppTests.server().watches(phone).size() > before);
            List<Map<String, Object>> watches = AppTests.server().watches(phone);
            assertEquals(platform, before + 1, watches.size());
            assertEquals(platform, adManageId, watches.get(before).get("adManageId"));
            boolean[] started = {BaiDuAdManagerHolder.sInit, false, TencentAdManagerHolder.sStart, TTAdManagerHolder.sStart};
            assertTrue(platform, started[Integer.parseInt(platform)]);
            assertTrue(platform, !splash.isFinishing());
            idleFor(3000);
            assertTrue(platform, startedMain(splash));
        }

        // 1 KuaiShou: KuaiShouSplashHelper requests its ad only when isUserAgreePrivacy() is false; a saved
        // login has agreed, so the run shows no ad and no watch, and goes on to MainActivity
        AppTests.server().setAd("2", "1");
        AppTests.freshAdSdks();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTests.await(() -> {
            idleFor(100);
            return startedMain(splash);
        });
        assertTrue(KSSdkInitUtil.sHasInit);
        assertEquals(0, ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildCount());
        assertEquals(platforms.length, AppTests.server().watches(phone).size());
    }

    @Test
    public void noAdFailedStartOrUnknownNetworkEndsOnMain() {
        String phone = AppTests.newPhone();
        AppTests.signIn(phone);
        // "9": a network the app does not know; 2 Tencent, 3 Csj, 0 Baidu with their SDK start failing
        // (no ad, a non-zero answer, is LaterLaunchTest's path)
        for (String platform : new String[]{"9", "2", "3", "0"}) {
            AppTests.server().setAd("2", platform);
            AppTests.freshAdSdks();
            GDTAdSdk.stubFailStart = true;
            TTAdSdk.stubFailStart = true;
            BDAdConfig.stubFailStart = true;
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            AppTests.await(() -> {
                idleFor(100);
                return startedMain(splash);
            });
            assertEquals(platform, 0, ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildCount());
            assertEquals(platform, 0, ((ViewGroup) splash.findViewById(R.id.adsParent)).getChildCount());
        }
        assertTrue(AppTests.server().watches(phone).isEmpty());
    }

    @Test
    public void mediationSplashShowsCsjSplashRecordsItAndEndsOnMain() {
        String phone = AppTests.newPhone();
        AppTests.signIn(phone);
        AppTests.server().setAd("2", "3");
        Long adManageId = AppTests.server().adManageId("2");
        Intent intent = new Intent().putExtra("ad_manage_id", adManageId);
        Activity splash = Robolectric.buildActivity(MediationSplashActivity.class, intent).setup().get();
        ViewGroup container = splash.findViewById(R.id.splash_container);
        AppTests.await(() -> showsAd(container));
        idleFor(3000);
        assertTrue(startedMain(splash));
        AppTests.await(() -> !AppTests.server().watches(phone).isEmpty());
        assertEquals(adManageId, AppTests.server().watches(phone).get(0).get("adManageId"));
    }
}

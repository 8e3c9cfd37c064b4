package com.drarivan.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarivan.live.app.ad.adkit.tt.config.TTAdManagerHolder;
import com.drarivan.live.app.ad.baidu.config.BaiDuAdManagerHolder;
import com.drarivan.live.app.ad.kuaishou.KSSdkInitUtil;
import com.drarivan.live.app.ad.tencent.TencentAdManagerHolder;
import com.drarivan.live.app.main.MainActivity;
import com.drarivan.live.app.main.home.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;


/**
 * The home banner ad (HomeAdController on MainActivity's home tab), with the server
 * replacement choosing the network.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeBannerAdTest {

    /** The stand-in ads are plain "AD" views: how many are in the tree. */
    private static int ads(View view) {
        if (view instanceof TextView && "AD".contentEquals(((TextView) view).getText())) {
            return 1;
        }
        int n = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += ads(((ViewGroup) view).getChildAt(i));
            }
        }
        return n;
    }

    private static long watchesOf(String phone, Long adManageId) {
        return AppTests.server().watches(phone).stream().filter(w -> adManageId.equals(w.get("adManageId"))).count();
    }

    @After
    public void tearDown() {
        AppTests.resetAds("3");
    }

    @Test
    public void bannerOfEachNetworkIsLoadedOnceIntoTheHomeContainer() {
        String phone = AppTests.newPhone();
        AppTests.signIn(phone);
        // AdEnum code -> the container of fragment_home its helper fills
        String[] platforms = {"2", "3", "0", "1"};
        int[] containers = {R.id.express_container, R.id.express_container, R.id.adsParent, R.id.feedContainer};
        for (int i = 0; i < platforms.length; i++) {
            AppTests.server().setAd("3", platforms[i]);
            AppTests.onlyLoads(platforms[i]);
            Long adManageId = AppTests.server().adManageId("3");
            // a fresh process: HomeAdController starts all four SDKs, each start calling back to show the banner
            AppTests.freshAdSdks();
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            View home = controller.get().getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof HomeFragment).findFirst().get().getView();
            ViewGroup container = home.findViewById(containers[i]);
            AppTests.await(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return ads(container) > 0 && watchesOf(phone, adManageId) > 0;
            });
            // the SDK starts call back before or after the server's answer (the order varies from run to run);
            // once all have: one banner, one watch
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            AppTests.await(AppTests::answered);
            assertEquals(platforms[i], 1, ads(home));
            assertEquals(platforms[i], View.VISIBLE, container.getVisibility());
            assertEquals(platforms[i], 1, watchesOf(phone, adManageId));
            assertTrue(TencentAdManagerHolder.sStart && TTAdManagerHolder.sStart && BaiDuAdManagerHolder.sInit
                    && KSSdkInitUtil.sHasInit);
            controller.pause().stop().destroy();
        }
    }

    /** The home screen closed while the Tencent banner waits its 600 ms: nothing is loaded after it. */
    @Test
    public void aBannerStillWaitingWhenHomeClosesIsDropped() {
        String phone = AppTests.newPhone();
        AppTests.signIn(phone);
        AppTests.server().setAd("3", "2");
        Long adManageId = AppTests.server().adManageId("3");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppTests.await(AppTests::answered);
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AppTests.await(AppTests::answered);
        assertEquals(0, watchesOf(phone, adManageId));
    }
}

/*
 * Checks the reward ad flow from two entry points, the home welfare list of MainActivity and the
 * watch-ads tip of MyHongBaoActivity, for each platform code in PLATFORMS. setUp makes the
 * Robolectric device pass the environment check before each test, and
 * refusedDeviceGetsItsTipAndNoAd changes one setting at a time to see the refusal tips. setAd
 * chooses the platform the server names under "1", and the tests read the watches it records for
 * the phone: watchShown waits for a new one with flag "0", awaitFlag for its later flag. rewardAd
 * and close work on the ad view added over android.R.id.content.
 */
package com.drarivan.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.drarivan.live.AppTests.idleFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.drarivan.live.app.ad.dialog.AdRewardQmDialog;
import com.drarivan.live.app.main.MainActivity;
import com.drarivan.live.app.main.dialog.QmuiTipUtil;
import com.drarivan.live.app.client.ApiConstant;
import com.drarivan.live.app.main.home.HomeFragment;
import com.drarivan.live.app.main.home.ad.reward.HomeRewardAdMdHelper;
import com.drarivan.live.app.main.home.ad.reward.KuaiShouRewardAdHelper;
import com.drarivan.live.app.main.home.bean.HomeWelfareBean;
import com.drarivan.live.app.main.mine.myhongbao.MyHongBaoActivity;
import com.kwad.sdk.api.KsAdSDK;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qq.e.comm.managers.GDTAdSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;


/**
 * The reward ad from the home welfare list (HomeAdController) and from
 * MyHongBaoActivity's "watch ads" tip (AdRewardHelper), with the server replacement choosing the network,
 * and AdCheckUtil.checkEnv in force before it.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardAdTest {
    /**
     * The four platform codes in loop order; the last, "1", is the one still set when
     * failedRewardLoadClosesLoadingAndShowsBusyTip moves on to MyHongBaoActivity.
     */
    private static final String[] PLATFORMS = {"2", "3", "0", "1"};

    /**
     * The Robolectric device set up as a phone that passes AdCheckUtil.checkEnv: a ready SIM, developer options
     * and USB debugging (adb) off, a release-keys build of a real maker with no emulator signs.
     */
    @Before
    public void setUp() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Global.putInt(resolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
        Settings.Global.putInt(resolver, Settings.Global.ADB_ENABLED, 0);
        shadowOf(telephony()).setSimState(TelephonyManager.SIM_STATE_READY);
        // The build fields are set together, so none is left at Robolectric's own value.
        ShadowBuild.setFingerprint("Xiaomi/venus/venus:12/SKQ1.211006.001/V13.0.3.0.SKBCNXM:user/release-keys");
        ShadowBuild.setTags("release-keys");
        ShadowBuild.setBrand("Xiaomi");
        ShadowBuild.setManufacturer("Xiaomi");
        ShadowBuild.setModel("M2011K2C");
        ShadowBuild.setDevice("venus");
        ShadowBuild.setProduct("venus");
        ShadowBuild.setHardware("qcom");
        // no home banner: the only ad on the screen is the reward ad
        AppTests.server().setAd("3", null);
    }

    @After
    public void tearDown() {
        // Runs after every test, a failed one included, so AppTests.resetAds runs even when an
        // assertion stops a test midway.
        AppTests.resetAds("1");
    }

    private static TelephonyManager telephony() {
        return RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The stand-in reward ad over the activity's content, or null. */
    private static ViewGroup rewardAd(Activity activity) {
        // Child 0 of the content view is the activity's own layout; any further child is taken to
        // be the ad, and the last one is returned.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildCount() > 1 ? (ViewGroup) content.getChildAt(content.getChildCount() - 1) : null;
    }

    private static void close(ViewGroup ad) {
        // Every child is cast to TextView, so a child of another type throws; each child labelled
        // "关闭" is clicked, not only the first.
        for (int i = 0; i < ad.getChildCount(); i++) {
            if (((TextView) ad.getChildAt(i)).getText().toString().equals("关闭")) {
                ad.getChildAt(i).performClick();
            }
        }
    }

    /** The shown ad's watch is the user's last one, once the server has it and the app has its answer. */
    private static void watchShown(String phone, Long adManageId, int before) {
        // Both parts are needed: the server must hold more watches than before, and
        // AppTests.answered must hold so the app has handled that reply.
        AppTests.await(() -> AppTests.server().watches(phone).size() > before && AppTests.answered());
        shadowOf(Looper.getMainLooper()).idle();
        List<Map<String, Object>> watches = AppTests.server().watches(phone);
        Map<String, Object> watch = watches.get(watches.size() - 1);
        // before is the count taken before the tap, so the newest watch is the one this ad
        // created; its flag must still be "0", before any close or credit.
        assertEquals(adManageId, watch.get("adManageId"));
        assertEquals("0", watch.get("flag"));
    }

    private static void awaitFlag(String phone, int index, String flag) {
        // index counts the phone's watches from 0 in the order the server stored them; the tests
        // expect "1" after an early close and "2" after a credited watch.
        AppTests.await(() -> flag.equals(AppTests.server().watches(phone).get(index).get("flag")));
    }

    private static RecyclerView welfare(MainActivity main) {
        View home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get().getView();
        RecyclerView rv = home.findViewById(R.id.rv);
        AppTests.await(() -> {
            // The looper is idled inside the condition so each check sees another 100 ms of posted
            // work; three welfare items and a laid-out row 0 are needed before row 0 is tapped.
            idleFor(100);
            return rv.getAdapter().getItemCount() == 3 && rv.findViewHolderForAdapterPosition(0) != null;
        });
        return rv;
    }

    @SuppressWarnings("unchecked")
    private static int watchedToday(RecyclerView rv) {
        List<HomeWelfareBean.ResultData> items = ((BaseQuickAdapter<HomeWelfareBean.ResultData, ?>) rv.getAdapter()).getItems();
        // The finish count of item index 2, read before and after a full watch, which must raise
        // it by exactly one.
        return items.get(2).getFinishNum();
    }

    @Test
    public void homeWelfareRewardOfEachNetwork() {
        String phone = AppTests.newPhone();
        AppTests.signIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv = welfare(main);
        for (String platform : PLATFORMS) {
            AppTests.server().setAd("1", platform);
            AppTests.onlyLoads(platform);
            Long adManageId = AppTests.server().adManageId("1");
            // This round's starting count: the early close is watch number watches and the full
            // watch is watches + 1.
            int watches = AppTests.server().watches(phone).size();

            // closed early: the close is recorded, nothing is credited
            rv.findViewHolderForAdapterPosition(0).itemView.performClick();
            watchShown(phone, adManageId, watches);
            close(rewardAd(main));
            awaitFlag(phone, watches, "1");

            // watched to the end: credited, the server's answer shown, the welfare list refreshed
            int today = watchedToday(rv);
            // The latest dialog before the tap, so the wait below accepts only a reward dialog
            // created after it.
            Dialog before = ShadowDialog.getLatestDialog();
            rv.findViewHolderForAdapterPosition(0).itemView.performClick();
            watchShown(phone, adManageId, watches + 1);
            idleFor(2000);
            awaitFlag(phone, watches + 1, "2");
            AppTests.await(() -> ShadowDialog.getLatestDialog() instanceof AdRewardQmDialog
                    && ShadowDialog.getLatestDialog() != before && watchedToday(rv) == today + 1);
            Dialog reward = ShadowDialog.getLatestDialog();
            assertTrue(platform, reward.isShowing());
            // Every platform is credited the same +10 and +0.10; the platform code is the
            // assertion message, so a failure names it.
            assertEquals(platform, "+10", text(reward, R.id.tv_integral));
            assertEquals(platform, "+0.10", text(reward, R.id.tv_red_num));
            reward.findViewById(R.id.tv_sure).performClick();
            // After the reward dialog is confirmed the ad is still on screen and has to be closed;
            // 3000 ms later no ad view is left over the content.
            close(rewardAd(main));
            idleFor(3000);
            assertNull(platform, rewardAd(main));
        }
    }

    /** KuaiShou: a later ad whose watch the server did not record credits no earlier watch. */
    @Test
    public void aLaterUnrecordedWatchCreditsNoEarlierOne() {
        String phone = AppTests.newPhone();
        AppTests.signIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv = welfare(main);
        AppTests.server().setAd("1", "1");
        AppTests.onlyLoads("1");
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A fresh phone, so this is watch 0; it is closed early and gets flag "1".
        watchShown(phone, AppTests.server().adManageId("1"), 0);
        close(rewardAd(main));
        awaitFlag(phone, 0, "1");

        String record = ApiConstant.Ad_Watch_Record;
        // Ad_Watch_Record is a mutable static; with "Gone" appended, the server does not store the
        // next watch, as the count of 1 below shows.
        ApiConstant.Ad_Watch_Record = record + "Gone";
        try {
            rv.findViewHolderForAdapterPosition(0).itemView.performClick();
            AppTests.await(() -> {
                idleFor(100);
                return rewardAd(main) != null;
            });
            idleFor(2000);
            AppTests.await(AppTests::answered);
            idleFor(500);
        } finally {
            // Restored in finally, so later tests in the same JVM use the real value even if a
            // wait above fails.
            ApiConstant.Ad_Watch_Record = record;
        }
        // Still one watch, with flag "1": the unrecorded second ad did not turn the first, closed
        // watch into a credited one.
        assertEquals(1, AppTests.server().watches(phone).size());
        assertEquals("1", AppTests.server().watches(phone).get(0).get("flag"));
    }

    /** Loaded with the load-and-show flag off, a Csj or KuaiShou reward ad only loads: none shows until asked. */
    @Test
    public void aPreloadedRewardAdShowsOnlyWhenAsked() {
        AppTests.signIn(AppTests.newPhone());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        welfare(main);
        HomeRewardAdMdHelper csj = new HomeRewardAdMdHelper(main, main);
        csj.loadAd(false, 1L);
        new KuaiShouRewardAdHelper(main, main).loadAd(false, 1L);
        // 1000 ms is given for both loads to finish, and still no ad view covers the content.
        idleFor(1000);
        assertNull(rewardAd(main));
        // Only the first helper is asked to show, and an ad view then appears.
        csj.showAd();
        idleFor(100);
        assertNotNull(rewardAd(main));
    }

    @Test
    public void failedRewardLoadClosesLoadingAndShowsBusyTip() {
        // Every ad SDK class's stubFailLoad is switched on, so each platform in the loop fails to
        // load.
        GDTAdSdk.stubFailLoad = true;
        TTAdSdk.stubFailLoad = true;
        BDAdConfig.stubFailLoad = true;
        KsAdSDK.stubFailLoad = true;
        String phone = AppTests.newPhone();
        AppTests.signIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv = welfare(main);
        for (String platform : PLATFORMS) {
            AppTests.server().setAd("1", platform);
            rv.findViewHolderForAdapterPosition(0).itemView.performClick();
            // Right after the tap a loading QMUITipDialog is the latest dialog; the busy tip must
            // then replace it and the loading dialog must be closed.
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(platform, loading instanceof QMUITipDialog && loading.isShowing());
            AppTests.await(() -> ShadowDialog.getLatestDialog() instanceof QmuiTipUtil);
            Dialog tip = ShadowDialog.getLatestDialog();
            assertFalse(platform, loading.isShowing());
            assertEquals(platform, "网络繁忙，请稍后重试！", text(tip, R.id.tv_content));
            tip.findViewById(R.id.llConfirm).performClick();
            assertNull(platform, rewardAd(main));
        }

        // the same through MyHongBaoActivity's AdRewardHelper (KuaiShou, the last network set)
        MyHongBaoActivity activity = Robolectric.buildActivity(MyHongBaoActivity.class).setup().get();
        Dialog watchAds = watchAdsTip(activity);
        AppTests.await(() -> ShadowDialog.getLatestDialog() instanceof QmuiTipUtil && ShadowDialog.getLatestDialog() != watchAds);
        // This entry point's busy text differs from the home list's: it has no "稍后".
        assertEquals("网络繁忙，请重试！", text(ShadowDialog.getLatestDialog(), R.id.tv_content));
        // No loading tip dialog may still be showing once the busy tip is up.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof QMUITipDialog && d.isShowing()));
        assertNull(rewardAd(activity));
        assertTrue(AppTests.server().watches(phone).isEmpty());
    }

    /** Reaches AdRewardHelper as a user: an option the server answers 31 for, then the tip's "观看广告". */
    private static Dialog watchAdsTip(MyHongBaoActivity activity) {
        RecyclerView options = activity.findViewById(R.id.rv_wx);
        AppTests.await(() -> {
            idleFor(100);
            // Rows are found by adapter position only once laid out, so the looper is idled inside
            // the condition until row 3 exists.
            return options.findViewHolderForAdapterPosition(3) != null;
        });
        // the 10 yuan option asks for 10 reward ads since the last withdrawal
        options.findViewHolderForAdapterPosition(3).itemView.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confirm).performClick();
        // A tip dialog with the confirm closed means the server's answer to the option has
        // arrived.
        AppTests.await(() -> ShadowDialog.getLatestDialog() instanceof QmuiTipUtil && !confirm.isShowing());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("观看广告次数不足", text(tip, R.id.tv_content));
        // Confirming the tip starts the reward ad; the tip is returned so callers can tell later
        // dialogs from it.
        tip.findViewById(R.id.llConfirm).performClick();
        return tip;
    }

    @Test
    public void myHongBaoWatchAdsTipRewardsOfEachNetwork() {
        String phone = AppTests.newPhone();
        AppTests.signIn(phone);
        MyHongBaoActivity activity = Robolectric.buildActivity(MyHongBaoActivity.class).setup().get();
        // i doubles as the number of watches before this round: the phone is new and each round
        // adds one credited watch.
        for (int i = 0; i < PLATFORMS.length; i++) {
            AppTests.server().setAd("1", PLATFORMS[i]);
            AppTests.onlyLoads(PLATFORMS[i]);
            Long adManageId = AppTests.server().adManageId("1");
            // Each round reaches the tip again: four credited watches stay below the 10 that the
            // option asks for.
            Dialog tip = watchAdsTip(activity);
            watchShown(phone, adManageId, i);
            idleFor(2000);
            awaitFlag(phone, i, "2");
            AppTests.await(() -> ShadowDialog.getLatestDialog() instanceof AdRewardQmDialog && ShadowDialog.getLatestDialog() != tip);
            Dialog reward = ShadowDialog.getLatestDialog();
            assertEquals(PLATFORMS[i], "+10", text(reward, R.id.tv_integral));
            assertEquals(PLATFORMS[i], "+0.10", text(reward, R.id.tv_red_num));
            reward.findViewById(R.id.tv_sure).performClick();
            close(rewardAd(activity));
            idleFor(3000);
        }
    }

    @Test
    public void refusedDeviceGetsItsTipAndNoAd() {
        String phone = AppTests.newPhone();
        AppTests.signIn(phone);
        AppTests.server().setAd("1", "2");

        // USB debugging (adb) on: the home welfare list shows the debugging tip and loads no ad
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv = welfare(main);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        // Checked right after the tap, with no looper idling in between.
        assertTrue(tip instanceof QmuiTipUtil && tip.isShowing());
        assertEquals("抱歉，应用不支持调试！", text(tip, R.id.tv_content));
        idleFor(3000);
        AppTests.await(AppTests::answered);
        idleFor(3000);
        // After 6000 ms of idling and the app's answer, the tip is still the latest dialog:
        // nothing replaced it.
        assertEquals(tip, ShadowDialog.getLatestDialog());
        assertNull(rewardAd(main));

        // no SIM: MyHongBaoActivity's watch-ads tip gets the SIM tip (AdRewardHelper shows it on the base context)
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.ADB_ENABLED, 0);
        shadowOf(telephony()).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        MyHongBaoActivity activity = Robolectric.buildActivity(MyHongBaoActivity.class).setup().get();
        Dialog watchAds = watchAdsTip(activity);
        Dialog simTip = ShadowDialog.getLatestDialog();
        // The SIM tip must be a new dialog, created after the watch-ads tip was confirmed.
        assertTrue(simTip != watchAds && simTip instanceof QmuiTipUtil && simTip.isShowing());
        assertEquals("抱歉，未插卡设备无法观看内容！", text(simTip, R.id.tv_content));
        idleFor(3000);
        AppTests.await(AppTests::answered);
        idleFor(3000);
        assertEquals(simTip, ShadowDialog.getLatestDialog());
        assertNull(rewardAd(activity));
        assertTrue(AppTests.server().watches(phone).isEmpty());
    }
}

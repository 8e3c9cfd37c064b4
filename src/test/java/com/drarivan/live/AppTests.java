package com.drarivan.live;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.drarivan.live.app.AppService;
import com.drarivan.live.app.ad.adkit.tt.config.TTAdManagerHolder;
import com.drarivan.live.app.ad.baidu.config.BaiDuAdManagerHolder;
import com.drarivan.live.app.ad.kuaishou.KSSdkInitUtil;
import com.drarivan.live.app.ad.tencent.TencentAdManagerHolder;
import com.drarivan.live.app.login.model.LoginResult;
import com.kwad.sdk.api.KsAdSDK;
import com.qq.e.comm.managers.GDTAdSdk;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.base.StatusResult;
import okhttp3.OkHttpClient;
import stubserver.StubServer;

/**
 * What the job tests share: the server replacement the app is pointed at (surefire sets live.api.host
 * and live.im.host to 127.0.0.1:stub.port), a signed-in user, and waiting for the app's answers.
 */
public final class AppTests {
    /**
     * Counts phones handed out in this JVM; only newPhone changes it, and only upward.
     */
    private static int phones;

    private AppTests() {
    }

    public static StubServer server() {
        return StubServer.start(Integer.getInteger("stub.port"));
    }

    /** A phone number no test used before in this run, so each test has its own user. */
    public static String newPhone() {
        // Pads the count to four digits: the first call gives 13900000001, the twelfth
        // 13900000012.
        return String.format("1390000%04d", ++phones);
    }

    /**
     * Runs the main looper until the condition holds: the app's server calls answer on OkHttp's threads
     * and come back through the main looper.
     */
    public static void await(BooleanSupplier condition) {
        // Fails the test after 15 s; each round drains the main looper, then sleeps 10 ms so
        // OkHttp threads can post their answers.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for the app", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper's clock forward by ms, running what falls due. */
    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** No server call of the app is still under way: their answers are on the main looper. */
    public static boolean answered() {
        try {
            // Reads OKHttpHelper's private static okHttpClient by name; renaming that field turns
            // this into an AssertionError.
            Field client = OKHttpHelper.class.getDeclaredField("okHttpClient");
            client.setAccessible(true);
            // runningCallsCount does not include calls still queued in the dispatcher.
            return ((OkHttpClient) client.get(null)).dispatcher().runningCallsCount() == 0;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Signs a new user in as SMSLoginActivity does: the code the server sent, login through AppService,
     * id and token saved under "config", the IM client connected; the privacy consent given as
     * SplashActivity's agree stores it. Returns the user's id.
     */
    public static String signIn(String phone) {
        server();
        AtomicReference<StatusResult> sent = new AtomicReference<>();
        // The code must be requested first: lastSmsCode reads what the server recorded for this
        // phone.
        AppService.Instance().requestAuthCode(phone, new AppService.SendCodeCallback() {
            @Override
            public void onUiSuccess(StatusResult statusResult) {
                sent.set(statusResult);
            }

            @Override
            public void onUiFailure(int code, String msg) {
                // Thrown on the main looper, so it surfaces from await's idle() into the test.
                throw new AssertionError(msg);
            }
        });
        await(() -> sent.get() != null);
        AtomicReference<LoginResult> login = new AtomicReference<>();
        AppService.Instance().smsLogin(phone, server().lastSmsCode(phone), new AppService.LoginCallback() {
            @Override
            public void onUiSuccess(LoginResult loginResult) {
                login.set(loginResult);
            }

            @Override
            public void onUiFailure(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        await(() -> login.get() != null);
        // The IM client needs the id and token from login, so this comes after it.
        ChatManagerHolder.gChatManager.connect(login.get().getUserId(), login.get().getToken());
        Context context = RuntimeEnvironment.getApplication();
        // commit, not apply, so the values are written before signIn returns.
        context.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("id", login.get().getUserId()).putString("token", login.get().getToken()).commit();
        consented();
        return login.get().getUserId();
    }

    /** As in a fresh process: no ad SDK initialised or started yet. */
    public static void freshAdSdks() {
        TencentAdManagerHolder.sInit = false;
        TencentAdManagerHolder.sStart = false;
        TTAdManagerHolder.sInit = false;
        TTAdManagerHolder.sStart = false;
        BaiDuAdManagerHolder.sInit = false;
        BaiDuAdManagerHolder.sInitDoing = "0";
        KSSdkInitUtil.sHasInit = false;
    }

    /** Only the SDK of the network (AdEnum code) the server chose can load: an ad from another one fails. */
    public static void onlyLoads(String platform) {
        // Codes map 0 to BDAdConfig, 1 KsAdSDK, 2 GDTAdSdk, 3 TTAdSdk; any other value makes all
        // four fail to load.
        BDAdConfig.stubFailLoad = !"0".equals(platform);
        KsAdSDK.stubFailLoad = !"1".equals(platform);
        GDTAdSdk.stubFailLoad = !"2".equals(platform);
        TTAdSdk.stubFailLoad = !"3".equals(platform);
    }

    /** Every ad SDK stand-in starts and loads again, and the server serves no ad of that type. */
    public static void resetAds(String adType) {
        BDAdConfig.stubFailLoad = KsAdSDK.stubFailLoad = GDTAdSdk.stubFailLoad = TTAdSdk.stubFailLoad = false;
        BDAdConfig.stubFailStart = KsAdSDK.stubFailStart = GDTAdSdk.stubFailStart = TTAdSdk.stubFailStart = false;
        // null removes the ad of that type from what the server hands out.
        server().setAd(adType, null);
    }

    /** The privacy dialog agreed to, as SplashActivity stores it. */
    public static void consented() {
        Context context = RuntimeEnvironment.getApplication();
        // false under key isNew in the isNew preferences is what marks the dialog as agreed.
        context.getSharedPreferences("isNew", Context.MODE_PRIVATE).edit().putBoolean("isNew", false).commit();
    }
}

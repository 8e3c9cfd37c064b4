/*
 * Drives MyHongBaoActivity against the test server for the two withdrawal routes and for a failed
 * summary reload. The WeChat route is completed by building WXEntryActivity with a SendAuth answer
 * and handing whatever it starts back to the kept ActivityController as a new intent. The Alipay
 * route is observed by replacing the activity's private mHandler through reflection with a wrapper
 * that records and forwards each message. confirm, applied and option share one pattern: idle the
 * main looper, then find rows by adapter position or take ShadowDialog's latest dialog, so each
 * step depends on the dialog order the previous step left.
 */
package com.drarivan.live;

import static com.drarivan.live.AppTests.await;
import static com.drarivan.live.AppTests.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarivan.live.app.AppService;
import com.drarivan.live.app.main.MainActivity;
import com.drarivan.live.app.main.mine.myhongbao.MyHongBaoActivity;
import com.drarivan.live.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class MyHongBaoTest {

    /**
     * Balance, sums, referrer and options from the server; a WeChat withdrawal through WeChat's answer
     * to WXEntryActivity; then 31 offers the reward ad and 30 shows the reason and goes back home.
     */
    @Test
    public void withdrawsByWeChat() {
        String phone = AppTests.newPhone();
        String inviter = AppTests.newPhone();
        // setInviter(phone, inviter) makes inviter the referrer of phone, which tv_comname shows
        // as "用户" plus the inviter's digits from index 7.
        server().setInviter(phone, inviter);
        AppTests.signIn(phone);
        // Set after sign-in and before the activity is built, so its first load already shows
        // 12.5.
        server().adjustRedEnvelope(phone, "12.5");
        // The controller is kept, not only the activity, so the intents WXEntryActivity starts can
        // later be delivered through controller.newIntent.
        ActivityController<MyHongBaoActivity> controller = Robolectric.buildActivity(MyHongBaoActivity.class).setup();
        MyHongBaoActivity activity = controller.get();
        RecyclerView wx = activity.findViewById(R.id.rv_wx);
        RecyclerView zfb = activity.findViewById(R.id.rv_zfb);
        // Both conditions are awaited because the checks below read the summary and the option
        // rows with no wait of their own.
        await(() -> "12.5".equals(text(activity, R.id.tv_hongbao)) && wx.getAdapter().getItemCount() == 4);
        assertEquals("0", text(activity, R.id.tv_had_get_hb));
        assertEquals("12.5", text(activity, R.id.tv_all_get_hb));
        assertEquals("我的推荐人：用户" + inviter.substring(7), text(activity, R.id.tv_comname));
        assertEquals("0.3元", option(wx, 0));
        assertEquals("10元", option(wx, 3));
        assertEquals(4, zfb.getAdapter().getItemCount());
        assertEquals("0.3元", option(zfb, 0));

        Dialog confirm = confirm(wx, 0, "是否确认要提现0.3元？");
        // IS_May_Withdraw answers 0: the confirm closes with no other dialog and WeChat is asked
        await(() -> !confirm.isShowing());
        // assertSame rather than a count: the confirm is still ShadowDialog's latest dialog, so no
        // tip was created after it.
        assertSame(confirm, ShadowDialog.getLatestDialog());
        // a cancelled authorization brings no code and applies nothing
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer(-2, null)).setup().get();
        // WXEntryActivity answers by starting an activity; that intent is passed to
        // MyHongBaoActivity's onNewIntent, as a relaunch would deliver it.
        controller.newIntent(shadowOf(entry).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Checked after 500 ms of looper time rather than at once, so a result posted with a delay
        // would also have shown up here.
        assertSame(confirm, ShadowDialog.getLatestDialog());
        entry = Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer(0, "wx-auth-code")).setup().get();
        controller.newIntent(shadowOf(entry).getNextStartedActivity());
        Dialog done = applied(confirm);
        // The success is shown only as the dialog applied checked; no toast accompanies it.
        assertEquals(0, ShadowToast.shownToastCount());
        done.findViewById(R.id.tv_confirm).performClick();
        // 12.5 − 0.3 = 12.2: once the success dialog is confirmed the balance drops by the
        // option's amount and the withdrawn sum goes from 0 to 0.3.
        await(() -> "12.2".equals(text(activity, R.id.tv_hongbao)));
        assertEquals("0.3", text(activity, R.id.tv_had_get_hb));

        Dialog more = confirm(wx, 1, "是否确认要提现1元？");
        // The confirm is the latest dialog right after confirm returns, so waiting for it to be
        // replaced catches the server's answer dialog.
        await(() -> ShadowDialog.getLatestDialog() != more);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("观看广告次数不足", text(offer, R.id.tv_content));
        assertEquals("观看广告", text(offer, R.id.tv_confirm));
        offer.findViewById(R.id.qm_ll_cancel).performClick();
        assertFalse(offer.isShowing());

        // The 0.3 option was already withdrawn through WeChat above, so asking for it again is
        // refused.
        Dialog again = confirm(wx, 0, "是否确认要提现0.3元？");
        await(() -> ShadowDialog.getLatestDialog() != again);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("该档位每人仅可提现一次", text(refused, R.id.tv_content));
        assertEquals("返回首页", text(refused, R.id.tv_confirm));
        refused.findViewById(R.id.llConfirm).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // -1 is only the default for a missing extra, so 0 shows the extra was set.
        assertEquals(0, home.getIntExtra("position", -1));
        assertTrue(activity.isFinishing());
    }

    /**
     * Alipay: the auth info from the server goes to AuthTask, whose answer here (no network) is 4000
     * and ends the run; the answer of a successful authorization applies the Alipay withdrawal, once.
     */
    @Test
    public void withdrawsByAlipay() throws Exception {
        String phone = AppTests.newPhone();
        AppTests.signIn(phone);
        // A balance of 1 covers the 0.3 option and leaves 0.7 after it.
        server().adjustRedEnvelope(phone, "1");
        MyHongBaoActivity activity = Robolectric.buildActivity(MyHongBaoActivity.class).setup().get();
        RecyclerView zfb = activity.findViewById(R.id.rv_zfb);
        await(() -> "1".equals(text(activity, R.id.tv_hongbao)) && zfb.getAdapter().getItemCount() == 4);
        // watch what AuthTask posts to the activity's handler, and hand it on
        Field field = MyHongBaoActivity.class.getDeclaredField("mHandler");
        field.setAccessible(true);
        Handler handler = (Handler) field.get(activity);
        AtomicReference<Object> answer = new AtomicReference<>();
        // Installed before the confirm, so any message the activity later posts through mHandler
        // reaches the wrapper; the original handler still does the work.
        field.set(activity, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // A message whose obj is null leaves answer empty, so the await below keeps
                // waiting for one that carries an object.
                answer.set(msg.obj);
                handler.handleMessage(msg);
            }
        });

        confirm(zfb, 0, "是否确认要提现0.3元？");
        await(() -> answer.get() != null);
        assertEquals("4000", ((Map<?, ?>) answer.get()).get("resultStatus"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Taken before the simulated success so applied can tell the success dialog from whatever
        // was latest here.
        Dialog last = ShadowDialog.getLatestDialog();
        // No shown dialog may be both visible and carry the success text; dialogs with no
        // tv_content view are skipped by the null check.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing() && dialog.findViewById(R.id.tv_content) != null
                    && text(dialog, R.id.tv_content).startsWith("已提交申请"));
        }

        Map<String, String> authorized = new HashMap<>();
        authorized.put("resultStatus", "9000");
        authorized.put("memo", "处理成功");
        authorized.put("result", "success=true&auth_code=alipay-auth-code&result_code=200&user_id=2088000000000002");
        // Sent straight to the original handler, bypassing the wrapper, with the same kind of Map
        // the recorded answer held.
        handler.obtainMessage(2, authorized).sendToTarget();
        Dialog done = applied(last);
        done.findViewById(R.id.tv_confirm).performClick();
        // 1 − 0.3 = 0.7 once the success dialog is confirmed.
        await(() -> "0.7".equals(text(activity, R.id.tv_hongbao)));

        // an apply the server refuses shows its message
        handler.obtainMessage(2, authorized).sendToTarget();
        // The same message asks for the 0.3 option a second time; the server's refusal text
        // arrives as a toast, not a dialog.
        await(() -> "该档位每人仅可提现一次".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** An error reply, here an expired session, leaves the summary and options shown and cached. */
    @Test
    public void anErrorReplyKeepsTheCachedSummary() {
        String phone = AppTests.newPhone();
        AppTests.signIn(phone);
        server().adjustRedEnvelope(phone, "1");
        MyHongBaoActivity first = Robolectric.buildActivity(MyHongBaoActivity.class).setup().get();
        RecyclerView options = first.findViewById(R.id.rv_wx);
        await(() -> "1".equals(text(first, R.id.tv_hongbao)) && options.getAdapter().getItemCount() == 4);
        // The summary is cached under this key in "shequ_live_config", apart from the "config"
        // file that holds the token.
        SharedPreferences cache = first.getSharedPreferences("shequ_live_config", Context.MODE_PRIVATE);
        String cached = cache.getString("Live_Get_Red_Envelope_Info", null);

        first.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("token", "expired").commit();
        MyHongBaoActivity again = Robolectric.buildActivity(MyHongBaoActivity.class).setup().get();
        // The checks run only once AppTests.answered holds, and the 500 ms idle lets the activity
        // finish handling that reply.
        await(AppTests::answered);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("1", text(again, R.id.tv_hongbao));
        assertEquals(4, ((RecyclerView) again.findViewById(R.id.rv_wx)).getAdapter().getItemCount());
        // Compared with the string read before the token changed: the error reply must not
        // overwrite the cache.
        assertEquals(cached, cache.getString("Live_Get_Red_Envelope_Info", null));
    }

    /** Taps an option and confirms it; returns the confirm dialog. */
    private static Dialog confirm(RecyclerView list, int position, String question) {
        // Lets 100 ms of posted work run so the row at position is laid out; otherwise
        // findViewHolderForAdapterPosition returns null and the click throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, text(dialog, R.id.tv_content));
        // Returned after its confirm is clicked; it stays the latest dialog until the activity
        // creates another, which callers wait for.
        dialog.findViewById(R.id.tv_confirm).performClick();
        return dialog;
    }

    /** The success dialog of an applied withdrawal. */
    private static Dialog applied(Dialog before) {
        // Both conditions are needed so that neither the old dialog nor a newer one not yet
        // showing is taken as the success dialog.
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("已提交申请，请耐心等待平台审核", text(done, R.id.tv_content));
        return done;
    }

    /** The intent WeChat sends the app's WXEntryActivity with the answer to SendAuth. */
    private static Intent weChatAnswer(int errCode, String code) {
        // errCode -2 with a null code builds the cancelled answer; 0 with a code builds the
        // accepted one.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The content, the SDK version and the package go into the extras and are also the three
        // arguments of the checksum call on the last extra, so they must change together.
        String content = "weixin://sendresp?appid=" + AppService.APP_ID;
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", sdk);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
        return intent;
    }

    private static String option(RecyclerView list, int position) {
        // Same 100 ms idle as confirm, so the row exists before its title is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title))
                .getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}

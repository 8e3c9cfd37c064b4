package com.drarivan.live;

import static com.drarivan.live.AppTests.await;
import static com.drarivan.live.AppTests.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarivan.live.app.main.systemnotify.SystemNotifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import cn.brimetec.chat.kit.WfcWebViewActivity;

/** The system notices, from the cache and then the server; opening one reads it. */
@RunWith(RobolectricTestRunner.class)
public class SystemNotifyTest {

    @Test
    public void listsCachedThenServerNoticesAndOpensThemAsRead() {
        AppTests.signIn(AppTests.newPhone());
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("shequ_live_config", Context.MODE_PRIVATE).edit().putString("Live_Key_System_Notify",
                "[{\"noticeId\":\"9\",\"noticeTitle\":\"上次的通知\",\"noticeContent\":\"<p>旧</p>\",\"linkUrl\":\"\","
                        + "\"imgUrl\":\"\",\"isRead\":1,\"createTime\":\"2024-05-01T08:00:00.000\"}]").commit();

        SystemNotifyActivity activity;
        RecyclerView list;
        // While the test holds the server's lock the list request waits, so the cached list shows alone.
        synchronized (server()) {
            activity = Robolectric.buildActivity(SystemNotifyActivity.class).setup().get();
            list = activity.findViewById(R.id.recyclerView);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals("上次的通知", text(item(list, 0), R.id.notice_title));
            assertEquals("2024-05-01 08:00:00", text(item(list, 0), R.id.notice_ctime));
            assertEquals(View.GONE, item(list, 0).findViewById(R.id.qmivRed).getVisibility());
        }
        RecyclerView shown = list;
        await(() -> shown.getAdapter().getItemCount() == 3);
        assertEquals("提现规则调整", text(item(list, 0), R.id.notice_title));
        assertEquals("每天签到领积分，每满7天再领红包。", text(item(list, 1), R.id.notice_content));
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, item(list, i).findViewById(R.id.qmivRed).getVisibility());
        }
        assertTrue(app.getSharedPreferences("shequ_live_config", Context.MODE_PRIVATE)
                .getString("Live_Key_System_Notify", "").contains("提现规则调整"));

        // A notice with a link opens the link, and the server marks it read.
        item(list, 0).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WfcWebViewActivity.class.getName(), web.getComponent().getClassName());
        await(() -> item(shown, 0).findViewById(R.id.qmivRed).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, item(list, 1).findViewById(R.id.qmivRed).getVisibility());
        ShadowWebView page = openWeb(web, "提现规则调整");
        assertTrue(page.getLastLoadedUrl().matches("http://127\\.0\\.0\\.1:\\d+/media/withdraw-rules\\.html"));
        assertNull(page.getLastLoadDataWithBaseURL());

        // One without a link opens its HTML.
        item(list, 1).performClick();
        page = openWeb(shadowOf(activity).getNextStartedActivity(), "签到有礼");
        assertNull(page.getLastLoadedUrl());
        assertTrue(page.getLastLoadDataWithBaseURL().data.contains("<p>每天签到领<b>积分</b>，每满7天再领<b>红包</b>。</p>"));
        await(() -> item(shown, 1).findViewById(R.id.qmivRed).getVisibility() == View.GONE);
    }

    private static ShadowWebView openWeb(Intent intent, String title) {
        WfcWebViewActivity web = Robolectric.buildActivity(WfcWebViewActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        return shadowOf((WebView) web.findViewById(R.id.qm_wv));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The notice at position, scrolled to as the user would, once the list has laid it out. */
    private static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}

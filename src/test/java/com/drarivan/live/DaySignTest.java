package com.drarivan.live;

import static com.drarivan.live.AppTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarivan.live.app.main.mine.sign.DaySignActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.YearMonth;

@RunWith(RobolectricTestRunner.class)
public class DaySignTest {

    /**
     * The month's days from the cache, then the server; the rules text; a day after an unsigned one
     * refused; today signed with its reward; a signed day ignores taps; a second sign refused.
     */
    @Test
    public void signsTodayOnce() {
        AppTests.signIn(AppTests.newPhone());
        cache("[{\"days\":\"1\",\"integralNum\":77,\"isSignIn\":\"0\"}]");
        DaySignActivity activity;
        // while the server replacement is held, only the cached list can be shown
        synchronized (AppTests.server()) {
            activity = Robolectric.buildActivity(DaySignActivity.class).setup().get();
            RecyclerView rv = activity.findViewById(R.id.rv);
            assertEquals(1, rv.getAdapter().getItemCount());
            assertEquals("77积分", text(rv, 0, R.id.tv_title));
        }
        RecyclerView rv = activity.findViewById(R.id.rv);
        int days = YearMonth.now().lengthOfMonth();
        await(() -> rv.getAdapter().getItemCount() == days);
        assertEquals("第1天", text(rv, 0, R.id.tv_day));
        assertEquals("10积分", text(rv, 0, R.id.tv_title));

        activity.findViewById(R.id.tv_desc).performClick();
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) rules.findViewById(R.id.tv_desc)).getText().toString().startsWith("每天可签到一次"));
        rules.findViewById(R.id.tv_sure).performClick();

        cell(rv, 1).performClick();
        assertEquals("当天还不能签到哦!", ShadowToast.getTextOfLatestToast());

        cell(rv, 0).performClick();
        await(() -> ShadowDialog.getLatestDialog() != rules);
        Dialog ok = ShadowDialog.getLatestDialog();
        assertEquals("10积分", ((TextView) ok.findViewById(R.id.tv_intergral)).getText().toString());
        ok.findViewById(R.id.tv_sure).performClick();
        await(() -> cell(rv, 0).findViewById(R.id.iv_had).getVisibility() == View.VISIBLE);

        // a signed day sends nothing: the only toasts are the refusal above and the server's below
        cell(rv, 0).performClick();
        cell(rv, 1).performClick();
        await(() -> "今天已经签到过了，明天再来吧".equals(ShadowToast.getTextOfLatestToast()));
        idle();
        assertEquals(2, ShadowToast.shownToastCount());
        assertSame(ok, ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, cell(rv, 1).findViewById(R.id.iv_had).getVisibility());
    }

    /**
     * The reward text of a day: red envelope and points, red envelope alone, points alone; the
     * dialog shows the tapped day as it was before the list refresh.
     */
    @Test
    public void rewardTexts() {
        AppTests.signIn(AppTests.newPhone());
        cache("[{\"days\":\"1\",\"integralNum\":40,\"redEnvelope\":0.50,\"isSignIn\":\"0\"},"
                + "{\"days\":\"2\",\"redEnvelope\":1.50,\"isSignIn\":\"0\"},{\"days\":\"3\",\"isSignIn\":\"0\"}]");
        Dialog before = ShadowDialog.getLatestDialog();
        DaySignActivity activity;
        synchronized (AppTests.server()) {
            activity = Robolectric.buildActivity(DaySignActivity.class).setup().get();
            RecyclerView rv = activity.findViewById(R.id.rv);
            assertEquals("0.5红包+40积分", text(rv, 0, R.id.tv_title));
            assertEquals("1.5红包", text(rv, 1, R.id.tv_title));
            assertEquals("0积分", text(rv, 2, R.id.tv_title));
            cell(rv, 0).performClick();
        }
        await(() -> ShadowDialog.getLatestDialog() != before);
        Dialog ok = ShadowDialog.getLatestDialog();
        assertNotSame(before, ok);
        assertEquals("0.5红包+40积分", ((TextView) ok.findViewById(R.id.tv_intergral)).getText().toString());
    }

    private static void cache(String days) {
        RuntimeEnvironment.getApplication().getSharedPreferences("shequ_live_config", Context.MODE_PRIVATE)
                .edit().putString("Live_Daily_Sign_List", days).commit();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static View cell(RecyclerView rv, int position) {
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) cell(rv, position).findViewById(id)).getText().toString();
    }
}

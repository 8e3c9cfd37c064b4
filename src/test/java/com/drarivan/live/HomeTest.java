package com.drarivan.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarivan.live.app.client.KeyLifeConfig;
import com.drarivan.live.app.main.MainActivity;
import com.drarivan.live.app.main.mine.PrivilegeViewWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Home tab: the banners and the daily welfare list come from the server; a banner with a link
 * opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void bannersAndWelfareFromServer() {
        AppTests.signIn(AppTests.newPhone());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv = main.findViewById(R.id.rv);
        AppTests.await(() -> rv.getAdapter().getItemCount() == 3 && main.getSharedPreferences(
                KeyLifeConfig.Key_Life, Context.MODE_PRIVATE).contains(KeyLifeConfig.Key_Banner));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("观看1个视频", text(rv.getChildAt(0), R.id.tv_title));
        assertEquals("0/1", text(rv.getChildAt(0), R.id.tv_num));
        assertEquals("观看5个视频", text(rv.getChildAt(1), R.id.tv_title));

        ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivilegeViewWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(System.getProperty("live.api.host") + "/media/sign-rules.html", web.getStringExtra("url"));
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }
}

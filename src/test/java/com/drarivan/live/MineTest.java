/*
 * Drives one signed-in session through MainActivity opened at tab position 1 and checks, through
 * Robolectric shadows, which activity each tap starts. One intent is built once and reused for a
 * second MainActivity after the stored token is overwritten, so both instances open the same way
 * and differ only in the token. assertOpens clicks and then takes the next started intent, which
 * also removes it from the shadow's queue, so each check sees only what its own tap started.
 */
package com.drarivan.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.drarivan.live.app.login.SMSLoginActivity;
import com.drarivan.live.app.main.MainActivity;
import com.drarivan.live.app.main.activity.UserPrivacyActivity;
import com.drarivan.live.app.main.activity.UserProtocolActivity;
import com.drarivan.live.app.main.mine.changemobile.ChangeMobileActivity;
import com.drarivan.live.app.main.mine.myhongbao.MyHongBaoActivity;
import com.drarivan.live.app.main.mine.sign.DaySignActivity;
import com.drarivan.live.app.main.mine.usercode.UserCodeShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Mine tab: the user's nickname and phone from the server, then from the cache when the server
 * no longer answers with them; its entries open their screens; logout clears the login and returns to
 * SMS login.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    @Test
    public void mineTab() {
        String phone = AppTests.newPhone();
        AppTests.signIn(phone);
        Intent atMine = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, atMine).setup().get();
        TextView phoneView = main.findViewById(R.id.tv_phone);
        // The wait is on the phone text only; the nickname below is then read once, with no wait
        // of its own.
        AppTests.await(() -> phone.equals(phoneView.getText().toString()));
        // The nickname is "用户" plus phone.substring(7): for an 11-digit number such as 13800001234
        // that gives "用户1234".
        assertEquals("用户" + phone.substring(7), ((TextView) main.findViewById(R.id.tv_nickname)).getText().toString());

        assertOpens(main, R.id.iv_s_icon, UserCodeShowActivity.class);
        assertOpens(main, R.id.tv_edit, ChangeMobileActivity.class);
        assertOpens(main, R.id.ll_plat_content, UserProtocolActivity.class);
        assertOpens(main, R.id.ll_privilege_content, UserPrivacyActivity.class);
        assertOpens(main, R.id.ll_day_sign, DaySignActivity.class);
        assertOpens(main, R.id.ll_my_hongbao, MyHongBaoActivity.class);
        main.findViewById(R.id.ll_my_integral).performClick();
        // Every intent started above was taken off the queue by assertOpens, so null here means
        // this tap started no activity at all.
        assertNull(shadowOf(main).getNextStartedActivity());

        // A token the server no longer knows: the profile comes from the cache alone.
        SharedPreferences config = main.getSharedPreferences("config", Context.MODE_PRIVATE);
        // commit writes synchronously, so the activity built on the next line already reads the
        // new token.
        config.edit().putString("token", "expired").commit();
        // Built from the same atMine intent, so it opens on the same tab as the first instance.
        MainActivity later = Robolectric.buildActivity(MainActivity.class, atMine).setup().get();
        // Runs all work posted to the main looper, so the values read below are the ones left once
        // that work is done.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(phone, ((TextView) later.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("用户" + phone.substring(7), ((TextView) later.findViewById(R.id.tv_nickname)).getText().toString());

        later.findViewById(R.id.ll_logout).performClick();
        // Reads through the same SharedPreferences object the token was written with; getString
        // returns null only for an absent key, so a key left as an empty string would fail this
        // check.
        assertNull(config.getString("id", null));
        assertNull(config.getString("token", null));
        assertEquals(SMSLoginActivity.class.getName(),
                shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        assertTrue(later.isFinishing());
    }

    /**
     * Clicks the view with the given id and asserts that the next intent started by main names the
     * screen's class; a click that starts nothing makes getComponent throw a NullPointerException.
     */
    private static void assertOpens(Activity main, int id, Class<? extends Activity> screen) {
        main.findViewById(id).performClick();
        assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}

package com.drarivan.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.drarivan.live.app.login.SMSLoginActivity;
import com.drarivan.live.app.main.activity.PrivacyPolicyDialog;
import com.drarivan.live.app.main.activity.UserPrivacyActivity;
import com.drarivan.live.app.main.activity.UserProtocolActivity;
import com.drarivan.live.app.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * First launch: the privacy dialog over the splash screen; exit closes; its two links open the
 * protocol and privacy pages (text from the server once, then from the cache); agree stores the
 * consent and opens SMS login.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {
    @Test
    public void privacyDialogOnFirstLaunch() throws Exception {
        AppTests.server();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyPolicyDialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_exit).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Not agreed, so the next launch asks again.
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals("《用户使用协议》", linkText(text, links[0]));
        links[0].onClick(content);
        assertPageLoadsOnceThenCached(shadowOf(splash).getNextStartedActivity(), UserProtocolActivity.class,
                "Live_Protoco", "欢迎使用本应用");
        assertEquals("《个人信息保护指引》", linkText(text, links[1]));
        links[1].onClick(content);
        assertPageLoadsOnceThenCached(shadowOf(splash).getNextStartedActivity(), UserPrivacyActivity.class,
                "Live_Privacy", "我们重视您的个人信息保护");

        dialog.findViewById(R.id.tv_agree).performClick();
        assertFalse(splash.getSharedPreferences("isNew", Context.MODE_PRIVATE).getBoolean("isNew", true));
        assertEquals(SMSLoginActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private static String linkText(Spanned text, ClickableSpan link) {
        return text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
    }

    /** The page shows the server's text and keeps it; a later opening shows what the cache holds. */
    private static void assertPageLoadsOnceThenCached(Intent intent, Class<? extends Activity> page, String key,
                                                      String serverText) {
        assertEquals(page.getName(), intent.getComponent().getClassName());
        TextView first = Robolectric.buildActivity(page, intent).setup().get().findViewById(R.id.tv_content);
        AppTests.await(() -> first.getText().toString().contains(serverText));
        SharedPreferences cache = first.getContext().getSharedPreferences("shequ_live_config", Context.MODE_PRIVATE);
        assertTrue(cache.getString(key, "").contains(serverText));

        cache.edit().putString(key, "<p>kept copy</p>").commit();
        TextView later = Robolectric.buildActivity(page, intent).setup().get().findViewById(R.id.tv_content);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("kept copy", later.getText().toString().trim());
    }
}

package com.drarivan.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.drarivan.live.app.login.SMSLoginActivity;
import com.drarivan.live.app.main.MainActivity;
import com.drarivan.live.app.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A later launch (consent given): without a saved login SplashActivity opens SMS login; with
 * one it asks the server which splash ad to show and, when the server has none, ends on MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class LaterLaunchTest {
    @Test
    public void laterLaunch() {
        AppTests.server();
        AppTests.consented();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(SMSLoginActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        AppTests.signIn(AppTests.newPhone());
        AppTests.server().setAd("2", null);
        SplashActivity signedIn = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTests.await(signedIn::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(signedIn).getNextStartedActivity().getComponent().getClassName());
    }
}

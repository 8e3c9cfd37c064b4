/*
 * Robolectric tests that two screens read their launch extras. The privilege web page must show
 * the "title" extra in its title view and load the "url" extra into its WebView. The user card
 * must host a UserInfoFragment carrying "groupId" and show the passed user's name and mobile, or
 * finish with no fragment when "userInfo" is missing. Each activity is built from an explicit
 * Intent and taken through setup(), so its views and fragments exist before the assertions read
 * them.
 */
package com.drarivan.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.drarivan.live.app.main.UserInfo2Activity;
import com.drarivan.live.app.main.mine.PrivilegeViewWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.brimetec.chat.kit.user.UserInfoFragment;
import cn.wildfirechat.model.UserInfo;

/** The titled web page and the user card, each opened with its extras. */
@RunWith(RobolectricTestRunner.class)
public class WebAndUserInfoTest {

    @Test
    public void privilegePageShowsItsTitleAndUrl() {
        Context app = RuntimeEnvironment.getApplication();
        String url = "http://127.0.0.1:" + Integer.getInteger("stub.port") + "/media/sign-rules.html";
        PrivilegeViewWebActivity activity = Robolectric.buildActivity(PrivilegeViewWebActivity.class,
                new Intent(app, PrivilegeViewWebActivity.class).putExtra("title", "签到规则").putExtra("url", url)).setup().get();
        assertEquals("签到规则", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The WebView shadow records the URL last passed to it for loading, so this checks the
        // request made, not a fetched page.
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.qm_wv)).getLastLoadedUrl());
    }

    @Test
    public void userInfoShowsTheGivenUserOrClosesWithoutOne() {
        AppTests.server();
        Context app = RuntimeEnvironment.getApplication();
        UserInfo user = new UserInfo();
        user.uid = "10001";
        user.displayName = "小明";
        user.portrait = "http://127.0.0.1:" + Integer.getInteger("stub.port") + "/media/avatar.png";
        user.mobile = "13900001111";
        // UserInfo is Parcelable, so it travels in the Intent as the "userInfo" extra.
        UserInfo2Activity activity = Robolectric.buildActivity(UserInfo2Activity.class,
                new Intent(app, UserInfo2Activity.class).putExtra("userInfo", user).putExtra("groupId", "g1")).setup().get();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.containerFrameLayout);
        assertTrue(fragment instanceof UserInfoFragment);
        assertEquals("g1", fragment.requireArguments().getString("groupId"));
        assertEquals("小明", ((TextView) activity.findViewById(R.id.nameTextView)).getText().toString());
        assertEquals("13900001111", ((TextView) activity.findViewById(R.id.mobileTextView)).getText().toString());

        UserInfo2Activity none = Robolectric.buildActivity(UserInfo2Activity.class,
                new Intent(app, UserInfo2Activity.class).putExtra("groupId", "g1")).setup().get();
        assertTrue(none.isFinishing());
        assertTrue(none.getSupportFragmentManager().getFragments().isEmpty());
    }
}

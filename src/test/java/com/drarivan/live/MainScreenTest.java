package com.drarivan.live;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.drarivan.live.app.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Main screen: the home and mine tabs switched by the bottom navigation; "position" picks the
 * tab shown first.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void tabsAndPosition() {
        AppTests.signIn(AppTests.newPhone());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.contentViewPager);
        BottomNavigationView nav = main.findViewById(R.id.bottomNavigationView);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.id.nav_home, nav.getSelectedItemId());

        main.findViewById(R.id.nav_mine).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.id.nav_mine, nav.getSelectedItemId());
        main.findViewById(R.id.nav_home).performClick();
        assertEquals(0, pager.getCurrentItem());

        Intent atMine = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 1);
        main = Robolectric.buildActivity(MainActivity.class, atMine).setup().get();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.contentViewPager)).getCurrentItem());
        assertEquals(R.id.nav_mine, ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).getSelectedItemId());
    }
}

/*
 * Builds the two-page main screen and keeps the pager and the bottom navigation in step in both
 * directions: a menu tap moves the pager, and a page change checks the matching menu item.
 * initView must run before initEvent, because the listeners are attached to the views that
 * initView takes from the binding.
 */
package com.drarivan.live.app.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.brimetec.chat.kit.widget.ViewPagerFixed;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.drarivan.live.R;
import com.drarivan.live.app.main.home.HomeFragment;
import com.drarivan.live.app.main.mine.MineFragment;
import com.drarivan.live.databinding.MainActivityBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: the home tab and the mine tab in a pager, switched by the bottom navigation. The
 * "position" extra picks the tab shown first (0 home, 1 mine).
 */
public class MainActivity extends AppCompatActivity {

    MainActivityBinding binding;
    ViewPagerFixed contentViewPager;
    BottomNavigationView bottomNavigationView;

    /**
     * The list order must match the menu order, since a pager position is used directly as a menu
     * item index and the reverse.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        initView();
        initEvent();
    }

    public void initView() {
        contentViewPager = binding.contentViewPager;
        bottomNavigationView = binding.bottomNavigationView;
        bottomNavigationView.inflateMenu(R.menu.main_bottom_nav);

        fragments.add(new HomeFragment());
        fragments.add(new MineFragment());
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
        // state, so work a tab does in onResume, such as the mine tab's refresh, runs only while
        // that tab is shown.
        contentViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        // The value serves as both pager index and menu item index, so it must be 0 or 1; for
        // example, 1 shows the mine page and checks the second menu item.
        int position = getIntent().getIntExtra("position", 0);
        // false skips the scroll animation, so the chosen page is already showing when the screen
        // first appears.
        contentViewPager.setCurrentItem(position, false);
        bottomNavigationView.getMenu().getItem(position).setChecked(true);
    }

    public void initEvent() {
        // Maps each menu id to a fixed page index. Returning true lets the navigation show the
        // tapped item as selected, and an unknown id returns true without moving the pager.
        bottomNavigationView.setOnItemSelectedListener(item -> {
            int itemId = item.getItemId();
            if (itemId == R.id.nav_home) {
                contentViewPager.setCurrentItem(0, false);
            } else if (itemId == R.id.nav_mine) {
                contentViewPager.setCurrentItem(1, false);
            }
            return true;
        });
        // Runs on every page change, including those that a menu tap starts; in that case it
        // checks the item that is already selected.
        contentViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                bottomNavigationView.getMenu().getItem(position).setChecked(true);
            }
        });
    }
}

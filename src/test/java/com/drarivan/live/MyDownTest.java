/*
 * Builds a two-level invitation chain on the test server, signs in as its head and checks both
 * pages of MyDownActivity's ViewPager2. Every read goes through people or cell, which first let
 * the main looper run 100 ms of posted work and then look up views by adapter position, so they
 * return null or fail until the pages and rows are laid out. The second page is reached by a touch
 * sequence sent to a QMUITabView found by walking the view tree.
 */
package com.drarivan.live;

import static com.drarivan.live.AppTests.await;
import static com.drarivan.live.AppTests.server;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.drarivan.live.app.main.mine.myhongbao.mydown.MyDownActivity;
import com.qmuiteam.qmui.widget.tab.QMUITabView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyDownTest {

    /** The users this user invited on the first tab; the users they invited on the second. */
    @Test
    public void showsBothOrders() {
        String me = AppTests.newPhone();
        String first = AppTests.newPhone();
        String second = AppTests.newPhone();
        // setInviter(first, me) makes me the inviter of first, the one entry of page 0; second,
        // invited by first, is the one entry of page 1.
        server().setInviter(first, me);
        server().setInviter(second, first);
        AppTests.signIn(me);
        MyDownActivity activity = Robolectric.buildActivity(MyDownActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.rv);
        // The null check comes first because people may return null while page 0 is not built; the
        // count is read only once the page exists.
        await(() -> people(pager, 0) != null && people(pager, 0).getAdapter().getItemCount() == 1);
        assertEquals("用户" + first.substring(7), cell(people(pager, 0), R.id.tv_name));
        assertEquals(first, cell(people(pager, 0), R.id.tv_phone));

        List<QMUITabView> tabs = new ArrayList<>();
        tabViews(activity.findViewById(R.id.tab_segment), tabs);
        // the tab takes taps through its gesture detector, as a finger gives them
        long now = SystemClock.uptimeMillis();
        // Both events share the down time now; the UP follows 50 ms later at the same point (10,
        // 10), so the pair reads as one tap.
        tabs.get(1).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        tabs.get(1).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        await(() -> pager.getCurrentItem() == 1 && people(pager, 1) != null
                && people(pager, 1).getAdapter().getItemCount() == 1);
        assertEquals("用户" + second.substring(7), cell(people(pager, 1), R.id.tv_name));
        assertEquals(second, cell(people(pager, 1), R.id.tv_phone));
    }

    /**
     * Depth-first walk that adds tabs in child order, so tabs.get(1) is the second tab in layout
     * order; it does not look inside a QMUITabView once added.
     */
    private static void tabViews(View view, List<QMUITabView> tabs) {
        if (view instanceof QMUITabView) {
            tabs.add((QMUITabView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tabViews(((ViewGroup) view).getChildAt(i), tabs);
            }
        }
    }

    /** The list on page position of the pager, or null while that page is not built. */
    private static RecyclerView people(ViewPager2 pager, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Child 0 of a ViewPager2 is its internal RecyclerView; each page is one of its view
        // holders, found only while that page is laid out.
        RecyclerView.ViewHolder page = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position);
        return page == null ? null : page.itemView.findViewById(R.id.rv);
    }

    private static String cell(RecyclerView list, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Reads row 0 only; callers first wait for the list to hold exactly one item, otherwise
        // the holder is null and this throws.
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }
}

package com.drarivan.live;

import static com.drarivan.live.AppTests.await;
import static com.drarivan.live.AppTests.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarivan.live.app.client.ApiConstant;
import com.drarivan.live.app.main.mine.myhongbao.detail.HongBaoDetailActivity;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HongBaoDetailTest {

    /**
     * No records: the empty view. Then 35 records, newest first: refresh shows the first page of 30,
     * load-more appends the last 5 and ends; a refresh starts again from page one.
     */
    @Test
    public void pagesRecords() {
        String phone = AppTests.newPhone();
        AppTests.signIn(phone);
        HongBaoDetailActivity activity = Robolectric.buildActivity(HongBaoDetailActivity.class).setup().get();
        QMUIEmptyView empty = activity.findViewById(R.id.empty_view);
        await(() -> !empty.isLoading());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("暂无数据,请刷新页面...",
                ((TextView) empty.findViewById(com.qmuiteam.qmui.R.id.empty_view_detail)).getText().toString());

        server().adjustRedEnvelope(phone, "-2");
        for (int i = 1; i <= 34; i++) {
            server().adjustRedEnvelope(phone, String.valueOf(i));
        }
        SmartRefreshLayout srl = activity.findViewById(R.id.srl);
        RecyclerView rv = activity.findViewById(R.id.rv);
        srl.autoRefresh();
        await(() -> rv.getAdapter().getItemCount() == 30);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals("+34红包", text(rv, 0, R.id.tv_desc));
        assertEquals("客服修改", text(rv, 0, R.id.tv_title));
        assertEquals(Color.parseColor("#0B94F4"), row(rv, 0).<TextView>findViewById(R.id.tv_desc).getCurrentTextColor());

        // a load-more that fails is asked for again, not skipped
        String records = ApiConstant.Hongbao_Record_List;
        ApiConstant.Hongbao_Record_List = records + "Gone";
        try {
            srl.autoLoadMore();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            await(AppTests::answered);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } finally {
            ApiConstant.Hongbao_Record_List = records;
        }
        assertEquals(30, rv.getAdapter().getItemCount());
        srl.autoLoadMore();
        await(() -> rv.getAdapter().getItemCount() == 35);
        rv.scrollToPosition(34);
        assertEquals("-2红包", text(rv, 34, R.id.tv_desc));
        assertEquals(Color.parseColor("#D9001B"), row(rv, 34).<TextView>findViewById(R.id.tv_desc).getCurrentTextColor());
        await(() -> row(rv, 34) != null && srl.getState() == RefreshState.None);
        assertFalse(srl.autoLoadMore());

        server().adjustRedEnvelope(phone, "35");
        srl.autoRefresh();
        rv.scrollToPosition(0);
        await(() -> rv.getAdapter().getItemCount() == 30 && "+35红包".equals(text(rv, 0, R.id.tv_desc)));
    }

    private static View row(RecyclerView rv, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String text(RecyclerView rv, int position, int id) {
        View row = row(rv, position);
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }
}

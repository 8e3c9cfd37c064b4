package com.drarivan.live;

import static com.drarivan.live.AppTests.await;
import static com.drarivan.live.AppTests.server;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarivan.live.app.client.ApiConstant;
import com.drarivan.live.app.main.mine.myhongbao.tixian.TiXianDetailActivity;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;

@RunWith(RobolectricTestRunner.class)
public class TiXianDetailTest {

    /** Signed out: the server's refusal; no withdrawals: the empty view; after one is applied (as MyHongBaoActivity applies it) its record. */
    @Test
    public void listsAppliedWithdrawals() {
        server();
        TiXianDetailActivity out = Robolectric.buildActivity(TiXianDetailActivity.class).setup().get();
        QMUIEmptyView refused = out.findViewById(R.id.qmEmptyView);
        await(() -> !refused.isLoading());
        assertEquals("请先登录", ((TextView) refused.findViewById(com.qmuiteam.qmui.R.id.empty_view_detail)).getText().toString());

        String phone = AppTests.newPhone();
        AppTests.signIn(phone);
        TiXianDetailActivity none = Robolectric.buildActivity(TiXianDetailActivity.class).setup().get();
        QMUIEmptyView empty = none.findViewById(R.id.qmEmptyView);
        await(() -> !empty.isLoading());
        assertEquals("暂无提现记录",
                ((TextView) empty.findViewById(com.qmuiteam.qmui.R.id.empty_view_detail)).getText().toString());

        server().adjustRedEnvelope(phone, "1");
        Map<String, Object> apply = new HashMap<>();
        apply.put("viewAdId", "1");
        apply.put("wdType", "2");
        apply.put("code", "alipay-auth-code");
        AtomicReference<String> answer = new AtomicReference<>();
        OKHttpHelper.post(ApiConstant.Apply_Wd, apply, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                answer.set(s);
            }

            @Override
            public void onUiFailure(int code, String msg) {
                answer.set(msg);
            }
        });
        await(() -> answer.get() != null);

        TiXianDetailActivity activity = Robolectric.buildActivity(TiXianDetailActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        await(() -> rv.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("0.3元", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title))
                .getText().toString());
        assertEquals(View.GONE, activity.<View>findViewById(R.id.qmEmptyView).getVisibility());
    }
}

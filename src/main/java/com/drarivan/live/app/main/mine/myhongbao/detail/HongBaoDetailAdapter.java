/*
 * Binds each record row: formatted time, a title derived from the record type, and a signed amount
 * whose color depends on its sign.
 */
package com.drarivan.live.app.main.mine.myhongbao.detail;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.drarivan.live.R;
import com.drarivan.live.app.main.mine.myhongbao.detail.bean.HongBaoDetailBean;
import com.drarivan.live.app.utils.DateUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class HongBaoDetailAdapter extends BaseQuickAdapter<HongBaoDetailBean.Result, QuickViewHolder> {
    /**
     * Up to two decimals with no trailing zeros: 12.50 prints as 12.5, 3 as 3, and 0.456 as 0.46.
     */
    DecimalFormat df = new DecimalFormat("#0.##");

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_hb_detail, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable HongBaoDetailBean.Result item) {
        String date = DateUtil.timeStampToTimeStr(item.getCtime());
        View qm_ll_flag = holder.getView(R.id.qm_ll_flag);
        qm_ll_flag.setVisibility(View.GONE);

        holder.setText(R.id.tv_date, date).setText(R.id.tv_title, item.getRecordTitle());
        TextView tvDesc = holder.getView(R.id.tv_desc);

        // Negative amounts keep their minus sign from the format, so only positive amounts need a
        // prefix added below.
        String format = df.format(item.getNum());

        // Positive amounts use the income color; zero and negative amounts use the other one.
        if (item.getNum().compareTo(BigDecimal.ZERO) > 0) {//收入
            tvDesc.setTextColor(Color.parseColor("#0B94F4"));
        } else {//支出
            tvDesc.setTextColor(Color.parseColor("#D9001B"));
        }
        String prefix = item.getNum().compareTo(BigDecimal.ZERO) > 0 ? "+" : "";
        // For example an amount of 5 shows as +5 and -2.5 as -2.5, each followed by the fixed
        // suffix.
        tvDesc.setText(String.format("%s%s红包", prefix, format));
    }


}

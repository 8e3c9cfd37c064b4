/*
 * Binds each welfare task to an item_home_welfare row: a reward text built only from the amounts
 * above zero, and progress shown as done/total.
 */
package com.drarivan.live.app.main.home;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.drarivan.live.R;
import com.drarivan.live.app.main.home.bean.HomeWelfareBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * One daily welfare task per row: its title and text, what one watch gives ("+0.5红包+10积分")
 * and how many of today's watches are done.
 */
public class HomeWelfareAdapter extends BaseQuickAdapter<HomeWelfareBean.ResultData, QuickViewHolder> {

    /**
     * Drops trailing zeros and keeps at most two decimals, so 0.50 shows as 0.5 and 10.00 as 10.
     */
    private DecimalFormat df = new DecimalFormat("#0.##");

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_home_welfare, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, HomeWelfareBean.ResultData item) {
        // Starts empty, so a task that pays neither amount shows no reward text; the red-envelope
        // part always comes before the points part.
        String reward = "";
        if (item.getRedEnvelope().compareTo(BigDecimal.ZERO) > 0) {
            reward = "+" + df.format(item.getRedEnvelope()) + "红包";
        }
        if (item.getIntegralNum().compareTo(BigDecimal.ZERO) > 0) {
            reward = reward + "+" + df.format(item.getIntegralNum()) + "积分";
        }
        // Progress reads as, for example, 3/5; a missing count shows as 0.
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_desc, item.getDesc())
                .setText(R.id.tv_reward, reward)
                .setText(R.id.tv_num, item.getFinishNum() + "/" + item.getTotalNum());
    }
}

/*
 * Binds a list of withdrawal amounts, showing each as a formatted number followed by the yuan
 * suffix in one title view of item_tixian_title.
 */
package com.drarivan.live.app.main.mine.myhongbao.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.drarivan.live.R;
import com.drarivan.live.app.main.mine.myhongbao.bean.TiXianMoneyBean;

import java.text.DecimalFormat;

public class TiXianAdapter extends BaseQuickAdapter<TiXianMoneyBean, QuickViewHolder> {

    /**
     * Keeps at most two decimals and drops trailing zeros; for example 10.50 becomes "10.5", 10
     * becomes "10", and 0.456 becomes "0.46".
     */
    DecimalFormat df = new DecimalFormat("#0.##");

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, TiXianMoneyBean item) {
        // getAmount never returns null, because a missing amount reads as zero.
        holder.setText(R.id.tv_title, df.format(item.getAmount()) + "元");
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_tixian_title, parent);
    }

}

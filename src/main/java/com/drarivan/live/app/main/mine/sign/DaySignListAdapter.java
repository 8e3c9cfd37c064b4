/*
 * Binds each day entry into an item_sign_day cell: the day label, a reward text and icon chosen
 * from the two amounts, and a marker shown only when isSignIn is "1". The activity supplies the
 * list through submitList and handles the clicks.
 */
package com.drarivan.live.app.main.mine.sign;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.drarivan.live.R;

import java.text.DecimalFormat;

public class DaySignListAdapter extends BaseQuickAdapter<DaySignItemBean.ResultData, QuickViewHolder> {
    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, DaySignItemBean.ResultData data) {
        holder.setText(R.id.tv_day,"第"+data.getDays()+"天");
        ImageView ivPrize = holder.getView(R.id.iv_prize);
        // Uses the same text rules as the success dialog. When both amounts are zero, the cell
        // shows "0积分" and no icon.
        String info = df.format(data.getIntegralNum()) + "积分";
        // Branch order decides the icon: both amounts positive gives the combined icon, integral
        // alone keeps the integral text, and a red envelope alone replaces the text.
        if(data.getIntegralNum().doubleValue() > 0d && data.getRedEnvelope().doubleValue() > 0d) {
            info = df.format(data.getRedEnvelope()) + "红包+".concat(info);
            ivPrize.setImageResource(R.mipmap.icon_sign_prize_hb_jinbi);
        }else if(data.getIntegralNum().doubleValue() > 0d) {
            ivPrize.setImageResource(R.mipmap.icon_sign_prize_intergral);
        }else if(data.getRedEnvelope().doubleValue() > 0d) {
            info = df.format(data.getRedEnvelope()) + "红包";
            ivPrize.setImageResource(R.mipmap.icon_sign_prize_hb);
        }else {
            // Cells are recycled, so the icon is cleared here; otherwise a previous day's icon
            // would stay visible.
            ivPrize.setImageDrawable(null);
        }
        holder.setText(R.id.tv_title,info);

        ImageView ivHad = holder.getView(R.id.iv_had);
        if("1".equals(data.getIsSignIn())) {
            ivHad.setVisibility(View.VISIBLE);
        }else {
            // This is set to GONE explicitly for the same recycling reason.
            ivHad.setVisibility(View.GONE);
        }
    }

    private DecimalFormat df= new DecimalFormat("#0.##");

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.item_sign_day,viewGroup);
    }
}

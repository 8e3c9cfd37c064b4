/*
 * Binds one member row: nickname and phone into two text views, and the avatar image loaded
 * through GlideUtils into a rounded image view.
 */
package com.drarivan.live.app.main.mine.myhongbao.mydown;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.drarivan.live.R;
import com.drarivan.live.app.utils.GlideUtils;

public class MyDownPersonAdapter extends BaseQuickAdapter<MyDownBean.Result, QuickViewHolder> {

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_person, parent);
    }


    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable MyDownBean.Result item) {
        // Each bind sets both text views, so a recycled row never keeps an earlier member's name
        // or phone.
        holder.setText(R.id.tv_name, item.getNickname());
        holder.setText(R.id.tv_phone, item.getPhone());
        QMUIRadiusImageView2 qmuiRadiusImageView2 = holder.getView(R.id.qmiv_header);
        GlideUtils.with(getContext()).displayImage(item.getHeadImg(), qmuiRadiusImageView2);
    }


}

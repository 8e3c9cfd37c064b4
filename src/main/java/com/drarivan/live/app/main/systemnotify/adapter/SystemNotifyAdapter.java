/*
 * Binds each notice to a card showing an unread dot, an image, a title, a plain-text preview and
 * the creation time. The title and preview views are hidden when their text is empty, and the HTML
 * content is reduced to plain text for the preview.
 */
package com.drarivan.live.app.main.systemnotify.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.drarivan.live.R;
import com.drarivan.live.app.main.systemnotify.bean.NoticeBean;
import com.drarivan.live.app.utils.GlideUtils;

import org.jsoup.Jsoup;

public class SystemNotifyAdapter extends BaseQuickAdapter<NoticeBean.NoticeData, QuickViewHolder> {


    @Override
    protected void onBindViewHolder(QuickViewHolder quickViewHolder, int position, NoticeBean.NoticeData noticeBean) {


        QMUIRadiusImageView2 qmiRed = quickViewHolder.getView(R.id.qmivRed);
        // An isRead value of 0 shows the red dot; any other value hides it.
        qmiRed.setVisibility(noticeBean.getIsRead()==0?View.VISIBLE:View.GONE);


        QMUIRadiusImageView2 ivImg = quickViewHolder.getView(R.id.iv_img);
        GlideUtils.with(getContext()).displayImage(noticeBean.getImgUrl(),ivImg);

        TextView noticeTitle = quickViewHolder.getView(R.id.notice_title);
        if(TextUtils.isEmpty(noticeBean.getNoticeTitle())){
            noticeTitle.setVisibility(View.GONE);
        }else{
            noticeTitle.setText(noticeBean.getNoticeTitle());
            noticeTitle.setVisibility(View.VISIBLE);
        }

        TextView noticeText = quickViewHolder.getView(R.id.notice_content);
        if(TextUtils.isEmpty(noticeBean.getNoticeContent())){
            noticeText.setVisibility(View.GONE);
        }else{
            // Jsoup parses the HTML content and keeps only its text, so tags do not appear in the
            // one-line preview; the full HTML is shown by the activity's web view.
            noticeText.setText(Jsoup.parse(noticeBean.getNoticeContent()).text());
            noticeText.setVisibility(View.VISIBLE);
        }

        // Turns an ISO-style timestamp into date and time separated by a space and keeps its first
        // 19 characters, which drops fractional seconds or a zone suffix.
        quickViewHolder.setText(R.id.notice_ctime, noticeBean.getCreateTime().replace("T", " ").substring(0, 19));

    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_system_notify_card, parent);
    }
}

/*
 * Keeps the grid of picked report image paths, where an empty string acts as a trailing
 * placeholder cell that shows the upload button instead of an image. Each change (addImg,
 * addImgList, delImg) first strips every empty entry, then applies the new data, then re-appends
 * one placeholder only while the list is under maxImgCount, and pushes the result back through
 * submitList. getCanUpNum and getImgs read the same list and count or join only the non-empty
 * entries.
 */
package com.drarivan.live.app.main.reportuser.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.drarivan.live.R;
import com.drarivan.live.app.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报图片列表
 */
public class ReportImageAdapter extends BaseQuickAdapter<String, QuickViewHolder> {

    private boolean isAdded = true;

    /**
     * Cap on image cells: once the list reaches this size, no placeholder is appended, so the
     * upload cell disappears.
     */
    public int maxImgCount = 7;

    ArrayList<String> mData;

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, String item) {
        int itemCount = getItemCount();
        QMUIRadiusImageView2 imageView;
        Log.e("onBindViewHolder", "position: "+position+",itemCount="+itemCount);


        View qmrl_upimg = holder.getView(R.id.qmrl_upimg);
        View qmrl_img = holder.getView(R.id.qmrl_img);

        // Only the last cell with an empty path counts as the upload placeholder; an empty string
        // anywhere else falls into the image branch.
        if(position+1 == itemCount && TextUtils.isEmpty(item)){
            qmrl_upimg.setVisibility(View.VISIBLE);
            qmrl_img.setVisibility(View.GONE);
        }else {
            qmrl_upimg.setVisibility(View.GONE);
            qmrl_img.setVisibility(View.VISIBLE);

            imageView = holder.getView(R.id.qmivImage);
            GlideUtils.with(getContext()).displayImage(item,imageView);
        }


    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_report_img, parent);
    }

    /**
     * Remaining upload slots are maxImgCount minus the non-empty paths, e.g. 3 images plus the
     * placeholder gives 7 - 3 = 4.
     */
    public int getCanUpNum(){
        List<String> items = getItems();
        int index = items.size()-1;
        int count = 0;
        for ( ; index >= 0;index -- ){
            if(!TextUtils.isEmpty(items.get(index))){
                count++;
            }
        }
        return maxImgCount-count;
    }

    /**
     * Removes by adapter position first, then drops placeholders while walking from the end, so
     * the indices still to visit stay valid; e.g. deleting one image from a full list of 7 leaves
     * 6, and the upload cell comes back.
     */
    public void delImg(int position){
        List<String> items = getItems();
        items.remove(position);

        int index = items.size()-1;
        for ( ; index >= 0;index -- ){
            if(TextUtils.isEmpty(items.get(index))){
                items.remove(index);
            }
        }

        if(items.size() < maxImgCount){
            items.add("");
        }

        submitList(items);
    }

    public void addImg(String imgP){
        List<String> items = getItems();
        int index = items.size()-1;
        for ( ; index >= 0;index -- ){
            if(TextUtils.isEmpty(items.get(index))){
                items.remove(index);
            }
        }

        // The new path goes after the existing images, so the placeholder added below ends up
        // last, matching the position check in onBindViewHolder.
        items.add(imgP);

        if(items.size() < maxImgCount){
            items.add("");
        }

        submitList(items);
    }
    /**
     * Adds all paths at once; the placeholder is appended only if the combined size is still under
     * maxImgCount.
     */
    public void addImgList(List<String> imgPs){
        List<String> items = getItems();
        int index = items.size()-1;
        for ( ; index >= 0;index -- ){
            if(TextUtils.isEmpty(items.get(index))){
                items.remove(index);
            }
        }

        items.addAll(imgPs);

        if(items.size() < maxImgCount){
            items.add("");
        }

        submitList(items);
    }

    /**
     * Joins the non-empty paths with commas and trims the trailing one, e.g. [a, b, ""] gives
     * "a,b"; a list holding only the placeholder yields an empty string.
     */
    public String getImgs(){
        List<String> imgPs = getItems();
        String imgIds = "";
        for(String imgP:imgPs){
            if(!TextUtils.isEmpty(imgP)){
                imgIds += imgP+",";
            }
        }
        if(imgIds.length()>0){
            imgIds = imgIds.substring(0,imgIds.length()-1);
        }
        return imgIds;
    }

}

// Stand-in for the XBanner library's banner view (com.stx.xhb.androidx): shows the items' images in turn.
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One ImageView showing the current item; a timer moves to the next item while auto play runs.
 */
public class XBanner extends FrameLayout {
    /**
     * Cycles one ImageView through the items every 3 seconds. The position field is shared by the
     * timer, the click listener and loadImage, and auto play runs only with two or more items.
     */
    private static final long INTERVAL_MS = 3000;

    private final ImageView imageView;
    private final List<BaseBannerInfo> items = new ArrayList<>();
    private int position;
    private OnItemClickListener onItemClickListener;
    private XBannerAdapter adapter;

    private final Runnable nextItem = new Runnable() {
        @Override
        public void run() {
            if (items.size() > 1) {
                showItem((position + 1) % items.size());
                postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(v -> {
            if (onItemClickListener != null && !items.isEmpty()) {
                onItemClickListener.onItemClick(this, items.get(position), v, position);
            }
        });
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the first item and starts auto play.
     */
    public void setBannerData(List<? extends BaseBannerInfo> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        showItem(0);
        removeCallbacks(nextItem);
        postDelayed(nextItem, INTERVAL_MS);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * The adapter loads each item into the banner's image view in place of the default Glide load.
     */
    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        if (!items.isEmpty()) {
            showItem(position);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer when the view is detached; it restarts only on a new setBannerData call.
        removeCallbacks(nextItem);
        super.onDetachedFromWindow();
    }

    private void showItem(int index) {
        position = index;
        if (items.isEmpty()) {
            position = 0;
            imageView.setImageDrawable(null);
            return;
        }
        BaseBannerInfo item = items.get(index);
        if (adapter != null) {
            adapter.loadBanner(this, item, imageView, index);
        } else {
            Glide.with(this).load(item.getXBannerUrl()).into(imageView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }
}

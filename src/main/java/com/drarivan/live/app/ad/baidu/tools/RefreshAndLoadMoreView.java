package com.drarivan.live.app.ad.baidu.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The container of the Baidu feed list in feed_main (refresh_container).
 */
public class RefreshAndLoadMoreView extends FrameLayout {

    /**
     * Only the XML inflation constructor exists, so this view comes from a layout.
     */
    public RefreshAndLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

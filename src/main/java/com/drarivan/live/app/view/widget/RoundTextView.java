package com.drarivan.live.app.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view of the message tab's unread badges (fragment_message: tv_red, tv_system_red).
 */
public class RoundTextView extends AppCompatTextView {

    /**
     * Only the XML constructor exists, so new RoundTextView(context) does not compile; the view
     * comes from layout inflation.
     */
    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * One row of an option list (settings, about, account …), laid out by the layout that holds it.
 */
public class OptionItemView extends LinearLayout {

    /**
     * Only the XML inflation constructor exists, so this view comes from a layout.
     */
    public OptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * A LinearLayout subclass with the two standard view constructors, so layouts can declare it by
 * name; it adds no layout or behavior of its own.
 */
package com.lorvodex.alpha.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The host room's bottom tool bar (flip camera, beauty, share, link-mic); the room hides it while
 * its filter and beauty panel is open.
 */
public class AlphaBottomToolsView extends LinearLayout {

    public AlphaBottomToolsView(Context context) {
        super(context);
    }

    public AlphaBottomToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

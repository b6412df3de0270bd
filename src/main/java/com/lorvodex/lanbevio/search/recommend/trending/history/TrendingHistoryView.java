/*
 * Layout container that extends LinearLayout without adding behavior; the one- and two-argument
 * constructors pass through to the three-argument one with null attributes and a zero default
 * style.
 */
package com.lorvodex.lanbevio.search.recommend.trending.history;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public final class TrendingHistoryView extends LinearLayout {
    public TrendingHistoryView(Context context) {
        this(context, null);
    }

    public TrendingHistoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrendingHistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

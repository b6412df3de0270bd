/*
 * A RelativeLayout for the comment list page whose constructors differ only in which arguments
 * fall back to defaults, plus a lazily built cache from view ids to the views that findViewById
 * returns.
 */
package com.lorvodex.lanbevio.pages.comment.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommentListPageView extends RelativeLayout {
    public HashMap _$_findViewCache;

    public CommentListPageView(Context context) {
        this(context, null, 0, 6, null);
    }

    public CommentListPageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public CommentListPageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Default-arguments constructor: bits of mask mark the arguments left out
    public CommentListPageView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // With mask 6 (bits 2 and 4), both the attribute set and the style become their defaults,
        // null and 0; with mask 4, only the style does.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Checks the cache first and searches the view tree only on a miss. A missing id stores null,
     * which reads back like a miss, so that id is searched again on every call.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View)this._$_findViewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            this._$_findViewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }
}

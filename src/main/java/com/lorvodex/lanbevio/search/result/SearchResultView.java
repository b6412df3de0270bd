/*
 * CoordinatorLayout for search results that adds a per-instance cache of child views looked up by
 * id, built lazily.
 */
package com.lorvodex.lanbevio.search.result;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchResultView extends CoordinatorLayout {
    public SearchResultView(@NotNull final Context context) {
        this(context, null);
    }

    public SearchResultView(@NotNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchResultView(@NotNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Looks in the map first and falls back to findViewById, storing the result; an id with no
     * matching view stores null, so it is searched again on each call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View findView = (View) viewCache.get(Integer.valueOf(id));
        if (findView == null) {
            findView = findViewById(id);
            viewCache.put(Integer.valueOf(id), findView);
        }
        return findView;
    }

    /**
     * Created on the first lookup, not in a constructor.
     */
    public HashMap viewCache;
}

/*
 * Goods tab of the search results: a FrameLayout that supplies its tab title from a string
 * resource, tracks whether the page is showing, and publishes visibility changes through a
 * BehaviorSubject. It also keeps a cache of child views by id, built lazily.
 */
package com.lorvodex.lanbevio.search.result.goods;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvodex.lanbevio.R;

import java.util.HashMap;

import app.search.result.ViewTitleProvider;

import io.reactivex.subjects.BehaviorSubject;

import app.search.result.callback.StatusListener;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ResultGoodsView extends FrameLayout implements ViewTitleProvider, StatusListener {
    public ResultGoodsView(@NonNull Context context) {
        this(context, null);
    }

    public ResultGoodsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ResultGoodsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        visibleChangeSubject = BehaviorSubject.create();
    }

    /**
     * Written by both onVisibilityChanged and setPageVisible; starts false.
     */
    public boolean visible;

    /**
     * Holds the last value given to onVisibilityChanged or setPageVisible.
     */
    public final boolean isPageVisible() {
        return visible;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Emits before storing, so a subscriber that calls isPageVisible during onNext still sees
        // the previous value.
        visibleChangeSubject.onNext(visible);
        this.visible = visible;
    }

    @NotNull
    @Override
    public String getViewTitle() {
        String string = getContext().getString(R.string.lanbevio_result_goods);
        // Throws if the resource lookup yields null.
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.lanbevio_result_goods)");
        return string;
    }

    @NotNull
    public final BehaviorSubject<Boolean> visibleChangeSubject;

    @NotNull
    public final BehaviorSubject<Boolean> getVisibleChangeSubject() {
        return this.visibleChangeSubject;
    }

    public final void setPageVisible(boolean visible) {
        // Updates the flag only; unlike onVisibilityChanged it emits nothing.
        this.visible = visible;
    }

    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // Int ids are boxed to Integer keys; an id with no view stores null and is searched again
        // on the next call.
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    /**
     * Created on the first findCachedView call.
     */
    public HashMap viewCache;
}

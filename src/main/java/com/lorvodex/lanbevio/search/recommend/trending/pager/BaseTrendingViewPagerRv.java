/*
 * RecyclerView used as a result page that turns visibility callbacks into a stream: each
 * notifyVisibleChanged call pushes its value into visibleSubject, which replays the latest value
 * to late subscribers.
 */
package com.lorvodex.lanbevio.search.recommend.trending.pager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import lib.app.search.page.result.widgets.pages.ResultPageView;

import io.reactivex.subjects.BehaviorSubject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BaseTrendingViewPagerRv extends RecyclerView implements ResultPageView {

    @NotNull
    public final BehaviorSubject<Boolean> visibleSubject;

    public BaseTrendingViewPagerRv(@NotNull Context context) {
        this(context, null);
    }

    public BaseTrendingViewPagerRv(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTrendingViewPagerRv(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Created in the three-argument constructor, which the other two constructors call, so it
        // is set for every instance.
        visibleSubject = BehaviorSubject.create();
    }

    @Override
    public void notifyVisibleChanged(boolean visible) {
        // Emits on every call, repeated values included; nothing here filters duplicates.
        visibleSubject.onNext(visible);
    }
}

/*
 * A FrameLayout results page that takes its tab title from a string resource and reports
 * visibility changes to observers. onVisibilityChanged pushes each value into a BehaviorSubject,
 * exposed through getVisibleChangeSubject, and also records it in pageVisible. Child views found
 * by id are kept in a map that is created lazily.
 */
package com.lorvodex.lanbevio.search.result.sku.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvodex.lanbevio.R;

import java.util.HashMap;

import app.search.result.callback.StatusListener;
import app.search.result.ViewTitleProvider;

import io.reactivex.subjects.BehaviorSubject;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ResultSkuView extends FrameLayout implements StatusListener, ViewTitleProvider {
    public HashMap _$_findViewCache;
    /**
     * Holds the latest visibility. Both onVisibilityChanged and setPageVisible write it, so it can
     * differ from the last value the subject emitted.
     */
    public boolean pageVisible;
    public final BehaviorSubject<Boolean> visibleChangeSubject;

    public final boolean getPageVisible() {
        return this.pageVisible;
    }

    public final BehaviorSubject<Boolean> getVisibleChangeSubject() {
        return this.visibleChangeSubject;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // The subject emits before the field changes, so a subscriber that reads getPageVisible
        // synchronously inside its callback still sees the previous value.
        this.visibleChangeSubject.onNext(Boolean.valueOf(visible));
        this.pageVisible = visible;
    }

    /**
     * Updates only the field; unlike onVisibilityChanged it emits nothing to subscribers.
     */
    public final void setPageVisible(boolean visible) {
        this.pageVisible = visible;
    }

    public ResultSkuView(Context context) {
        // Mask 6 sets bits 2 and 4, so the attribute set becomes null and defStyleAttr becomes 0.
        // The two-argument form passes 4 and defaults only defStyleAttr.
        this(context, null, 0, 6, null);
    }

    public ResultSkuView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    @Override
    public String getViewTitle() {
        String string = getContext().getString(R.string.lanbevio_result_goods_entity);
        return string;
    }

    public View getCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        // A null result from findViewById is stored too, but get then returns null again, so an id
        // with no matching view is searched on every call.
        if (view == null) {
            View findViewById = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), findViewById);
            return findViewById;
        }
        return view;
    }

    public ResultSkuView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // BehaviorSubject replays the latest visibility to each new subscriber; before the first
        // onVisibilityChanged it has no value to replay.
        BehaviorSubject<Boolean> subject = BehaviorSubject.create();
        this.visibleChangeSubject = subject;
    }

    /* Default-argument constructor: set mask bits replace the matching arguments with their defaults. */
    public /* synthetic */ ResultSkuView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}

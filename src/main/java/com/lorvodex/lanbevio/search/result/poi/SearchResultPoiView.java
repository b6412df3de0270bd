/*
 * A frame layout for the POI results page that supplies its tab title and relays visibility
 * changes. onVisibilityChanged pushes each value into a BehaviorSubject, which replays the latest
 * value to late subscribers, and records it in pageVisible, which callers can also set directly.
 * Child lookups by id go through a lazily built cache.
 */
package com.lorvodex.lanbevio.search.result.poi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvodex.lanbevio.R;

import java.util.HashMap;

import app.search.result.ViewTitleProvider;
import app.search.result.callback.StatusListener;

import io.reactivex.subjects.BehaviorSubject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultPoiView extends FrameLayout implements ViewTitleProvider, StatusListener {
    /**
     * Created on the first lookup and keyed by the boxed view id.
     */
    public HashMap _$_findViewCache;
    public final BehaviorSubject<Boolean> visibleChangeSubject;
    public boolean pageVisible = false;

    // Caches view lookups by id.
    public View findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        // A null result from findViewById is stored as well, but a stored null reads as a miss, so
        // a missing id is looked up again on every call.
        if (view == null) {
            View findViewById = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    public String getViewTitle() {
        // The title is read from a string resource, so it follows the device locale.
        String string = getContext().getString(R.string.lanbevio_result_poi);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.lanbevio_result_poi)");
        return string;
    }

    public final BehaviorSubject<Boolean> getVisibleChangeSubject() {
        return this.visibleChangeSubject;
    }

    public final boolean getPageVisible() {
        return this.pageVisible;
    }

    public final void setPageVisible(boolean pageVisible) {
        this.pageVisible = pageVisible;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // The subject is fed before the field is updated, so a subscriber that reads
        // getPageVisible during onNext still sees the previous value.
        this.visibleChangeSubject.onNext(Boolean.valueOf(visible));
        this.pageVisible = visible;
    }

    public SearchResultPoiView(Context context) {
        // Mask 6 sets bits 2 and 4, so both attributeSet and defStyleAttr take their defaults of
        // null and 0. The mask 4 used in the next constructor defaults only defStyleAttr.
        this(context, null, 0, 6, null);
    }

    public SearchResultPoiView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public SearchResultPoiView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The subject starts with no value, so subscribers receive nothing until the first
        // visibility change.
        BehaviorSubject<Boolean> subject = BehaviorSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "BehaviorSubject.create<Boolean>()");
        this.visibleChangeSubject = subject;
    }

    // Applies the Kotlin default arguments selected by the mask bits.
    public SearchResultPoiView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}

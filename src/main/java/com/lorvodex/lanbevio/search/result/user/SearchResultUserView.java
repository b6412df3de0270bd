/*
 * A FrameLayout results page for users that takes its tab title from a string resource. Each
 * onVisibilityChanged call both emits to the BehaviorSubject returned by getVisibleChangeSubject
 * and stores the flag in pageVisible. setPageVisible writes the flag silently. findViewById
 * results are kept in a lazily created map.
 */
package com.lorvodex.lanbevio.search.result.user;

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

public final class SearchResultUserView extends FrameLayout implements StatusListener, ViewTitleProvider {
    public HashMap _$_findViewCache;
    /**
     * Both onVisibilityChanged and setPageVisible write this, so it may not match the subject's
     * latest value.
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
        // Emission happens first, so a subscriber that synchronously calls getPageVisible during
        // onNext gets the old value.
        this.visibleChangeSubject.onNext(Boolean.valueOf(visible));
        this.pageVisible = visible;
    }

    /**
     * Changes only the stored flag, and subscribers of visibleChangeSubject receive no event.
     */
    public final void setPageVisible(boolean visible) {
        this.pageVisible = visible;
    }

    public SearchResultUserView(Context context) {
        // Mask 4 keeps the attribute set and replaces defStyleAttr with 0.
        this(context, null, 0, 6, null);
    }

    public SearchResultUserView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    @Override
    public String getViewTitle() {
        String string = getContext().getString(R.string.lanbevio_result_user);
        return string;
    }

    public View getCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        // A missing id stores null, which reads back as a miss, so the view tree is searched again
        // each time.
        if (view == null) {
            View findViewById = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), findViewById);
            return findViewById;
        }
        return view;
    }

    public SearchResultUserView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Starts with no value, so subscribers receive nothing until the first
        // onVisibilityChanged. After that, each new subscriber first gets the latest value.
        BehaviorSubject<Boolean> subject = BehaviorSubject.create();
        this.visibleChangeSubject = subject;
    }

    /* Default-argument constructor: set mask bits replace the matching arguments with their defaults. */
    public /* synthetic */ SearchResultUserView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}

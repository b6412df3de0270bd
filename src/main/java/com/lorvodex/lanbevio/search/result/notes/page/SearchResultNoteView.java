/*
 * A frame layout for the notes result page that supplies its page title from a string resource and
 * reports visibility both to a plain flag and to a behavior subject. A StatusListener caller
 * drives onVisibilityChanged, which emits first and then stores the flag. setVisible writes only
 * the flag, so subscribers learn nothing from it. Child views are found through the same lazy id
 * cache the other views here use.
 */
package com.lorvodex.lanbevio.search.result.notes.page;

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

public final class SearchResultNoteView extends FrameLayout implements ViewTitleProvider, StatusListener {
    public HashMap _$_findViewCache;
    public boolean visible;
    /**
     * Created empty, so subscribers receive nothing until the first onVisibilityChanged; after
     * that, each new subscriber gets the latest value at once.
     */
    public final BehaviorSubject<Boolean> visibleSubject;

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    /** The layout's views by id, looked up once (the presenter's view lookups). */
    public final View findCachedView(int id) {
        return _$_findCachedViewById(id);
    }

    public final BehaviorSubject<Boolean> getVisibleSubject() {
        return this.visibleSubject;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public SearchResultNoteView(Context context) {
        // Mask 6 gives a null attribute set and style 0.
        this(context, null, 0, 6, null);
    }

    public SearchResultNoteView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the given attribute set and only zeroes the style.
        this(context, attributeSet, 0, 4, null);
    }

    public SearchResultNoteView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        BehaviorSubject<Boolean> subject = BehaviorSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "BehaviorSubject.create<Boolean>()");
        this.visibleSubject = subject;
    }

    // Default-argument constructor: bit 2 resets the attribute set, bit 4 the style attribute.
    public SearchResultNoteView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Subscribers see the new value before isVisible reflects it.
        this.visibleSubject.onNext(Boolean.valueOf(visible));
        this.visible = visible;
    }

    @Override
    public String getViewTitle() {
        // Resolved on every call through the current context, so it follows that context's
        // configuration.
        String string = getContext().getString(R.string.lanbevio_result_note);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.lanbevio_result_note)");
        return string;
    }
}

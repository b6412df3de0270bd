/*
 * Frame layout that turns StatusListener visibility callbacks into a stream: each
 * onVisibilityChanged value is pushed onto a BehaviorSubject created in the constructor, which
 * callers reach through the getter and subscribe to. Because it is a BehaviorSubject, a subscriber
 * that joins late still receives the latest visibility value first.
 */
package com.lorvodex.lanbevio.pages.preview.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import io.reactivex.subjects.BehaviorSubject;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.search.result.callback.StatusListener;

public final class VideoPreviewView extends FrameLayout implements StatusListener {
    public BehaviorSubject<Boolean> visibleToUserChangeEvent;
    public HashMap _$_findViewCache;

    public VideoPreviewView(Context context) {
        this(context, null, 0, 6, null);
    }

    public VideoPreviewView(Context context, AttributeSet attributeSet) {
        // Mask 4 defaults only the style attribute to 0; the given attribute set is kept.
        this(context, attributeSet, 0, 4, null);
    }

    public VideoPreviewView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Created before any callback can arrive, so onVisibilityChanged finds a subject here
        // unless the setter later stores null.
        BehaviorSubject<Boolean> subject = BehaviorSubject.create();
        this.visibleToUserChangeEvent = subject;
    }

    // Bits in defaultMask select which arguments fall back to their defaults.
    public /* synthetic */ VideoPreviewView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultMask, DefaultConstructorMarker marker) {
        this(context, (defaultMask & 2) != 0 ? null : attributeSet, (defaultMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    public final BehaviorSubject<Boolean> getVisibleToUserChangeEvent() {
        return this.visibleToUserChangeEvent;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        this.visibleToUserChangeEvent.onNext(Boolean.valueOf(visible));
    }

    /**
     * Replacing the subject leaves earlier subscribers on the old one, so they stop receiving
     * later visibility values.
     */
    public final void setVisibleToUserChangeEvent(BehaviorSubject<Boolean> event) {
        this.visibleToUserChangeEvent = event;
    }
}

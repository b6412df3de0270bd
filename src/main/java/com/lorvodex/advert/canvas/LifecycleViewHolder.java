/*
 * Base holder that acts as a lifecycle observer and a canvas page observer, with empty hooks for
 * activity lifecycle events, playback events and the adapter's created, attached and recycled
 * calls; subclasses override only what they need.
 */
package com.lorvodex.advert.canvas;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import ads.tracking.CanvasPageObserver;

import kotlin.jvm.internal.Intrinsics;

public abstract class LifecycleViewHolder extends RecyclerView.ViewHolder implements LifecycleObserver, CanvasPageObserver {
    /**
     * Each annotated method runs when the observed lifecycle reaches the named event, once the
     * adapter has added this holder as an observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onActivityCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onActivityPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onActivityStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onActivityStop() {
    }

    @Override
    public void onPlaybackEvent() {
    }

    public void onViewAttached() {
    }

    public void onViewCreated() {
    }

    /**
     * Forwards to onRecycle, so subclasses may override either hook.
     */
    public void onViewRecycled() {
        onRecycle();
    }

    /** Called when the holder is recycled, before it is bound again. */
    public void onRecycle() {
    }

    public LifecycleViewHolder(View view, LifecycleOwner lifecycleOwner) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "itemView");
        // The owner is only checked, not stored; registration is done by the adapter.
        Intrinsics.checkParameterIsNotNull(lifecycleOwner, "lifecycleOwner");
    }
}

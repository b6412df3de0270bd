/*
 * Keeps each holder subscribed to lifecycle events and canvas callbacks only while it is in use.
 * Subclasses supply holders through createItemViewHolder; the final onCreateViewHolder wraps that
 * call with the registration, and the attach and recycle hooks add or drop it again as
 * RecyclerView reuses holders. registeredHolders is the shared record that stops a holder from
 * being registered twice.
 */
package com.lorvodex.advert.canvas;

import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import ads.tracking.CanvasObservable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter base that ties each holder to the activity lifecycle and to the canvas event source.
 * Holders are registered when created or reattached after reuse, and unregistered when recycled.
 */
public abstract class LifecycleRecyclerAdapter<T extends LifecycleViewHolder> extends RecyclerView.Adapter<T> {
    public final CanvasObservable activityEventOwner;
    public final LifecycleOwner lifecycleOwner;
    /**
     * Holders currently registered with both the lifecycle and the event source.
     */
    private final Set<LifecycleViewHolder> registeredHolders = new HashSet<>();

    @Override
    public void onViewAttachedToWindow(T holder) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        super.onViewAttachedToWindow(holder);
        // add returns false for a holder that is already registered, such as one just created, so
        // only a holder reattached after recycling is registered again.
        if (this.registeredHolders.add(holder)) {
            this.lifecycleOwner.getLifecycle().addObserver(holder);
            this.activityEventOwner.addCallback(holder);
        }
        // Runs on every attach, whether or not registration happened.
        holder.onViewAttached();
    }

    @Override
    public void onViewRecycled(T holder) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        super.onViewRecycled(holder);
        // Removes the registrations made in onCreateViewHolder or on reattach, so recycled holders no longer get
        // lifecycle or canvas events.
        this.lifecycleOwner.getLifecycle().removeObserver(holder);
        this.activityEventOwner.removeCallback(holder);
        this.registeredHolders.remove(holder);
        holder.onViewRecycled();
    }

    /**
     * Subclasses build the holder here; registration is done by the caller, not here.
     */
    public abstract T createItemViewHolder(ViewGroup viewGroup, int viewType);

    @Override
    public final T onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        LifecycleViewHolder createItemViewHolder = createItemViewHolder(viewGroup, viewType);
        // The holder gets onViewCreated before it can receive any lifecycle or canvas event.
        createItemViewHolder.onViewCreated();
        this.lifecycleOwner.getLifecycle().addObserver(createItemViewHolder);
        this.activityEventOwner.addCallback(createItemViewHolder);
        this.registeredHolders.add(createItemViewHolder);
        return (T) createItemViewHolder;
    }

    public LifecycleRecyclerAdapter(LifecycleOwner lifecycleOwner, CanvasObservable activityEventOwner) {
        Intrinsics.checkParameterIsNotNull(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkParameterIsNotNull(activityEventOwner, "activityEventOwner");
        this.lifecycleOwner = lifecycleOwner;
        this.activityEventOwner = activityEventOwner;
    }
}

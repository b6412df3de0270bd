/*
 * Holds one row view and hands it out under several names: the container view, l() and
 * getItemView() all return the view given to the constructor, which is also the holder's itemView.
 * getContext and getResources come from that view, with getResources going through getResource.
 */
package com.lorvodex.redview.multiadapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlinx.android.extensions.LayoutContainer;

/** A list row's holder whose views the Kotlin view extensions look up in its container view. */
public class KotlinViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {
    private final View containerView;

    public KotlinViewHolder(View containerView) {
        super(containerView);
        this.containerView = containerView;
    }

    @Override @androidx.annotation.NonNull
    public View getContainerView() {
        return containerView;
    }

    /** The container view under its short name. */
    public View l() {
        return containerView;
    }

    public View getItemView() {
        return itemView;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public Resources getResource() {
        return itemView.getResources();
    }

    public Resources getResources() {
        return getResource();
    }
}

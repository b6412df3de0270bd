/*
 * Plain RecyclerView holder that wraps the item view it is given, adds no state of its own and
 * rejects a null view.
 */
package com.lorvodex.alpha.base.better;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class BetterViewHolder extends RecyclerView.ViewHolder {

    /**
     * @param view Item view.
     */
    public BetterViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }
}

/*
 * Holds one say-hi row's inflated view, and the adapter finds its child views through itemView on
 * each bind.
 */
package com.lorvodex.alpha.audience.guide;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SayHiViewHolder extends RecyclerView.ViewHolder {
    public SayHiViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }
}

/*
 * Holder with no behaviour of its own that relies on the base class defaults; it rejects a null
 * view or lifecycle owner.
 */
package com.lorvodex.advert.canvas;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyViewHolder extends LifecycleViewHolder {
    public EmptyViewHolder(View view, LifecycleOwner lifecycleOwner) {
        super(view, lifecycleOwner);
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(lifecycleOwner, "lifecycleOwner");
    }
}

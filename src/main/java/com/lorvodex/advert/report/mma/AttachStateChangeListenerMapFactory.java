/*
 * Zero-argument Kotlin function object whose invoke builds a new, empty HashMap from string ids to
 * RecyclerView child attach listeners; MmaSdkManager passes INSTANCE to a lazy delegate, so it
 * runs once there.
 */
package com.lorvodex.advert.report.mma;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AttachStateChangeListenerMapFactory extends Lambda<HashMap<String, RecyclerView.OnChildAttachStateChangeListener>> implements Function0<HashMap<String, RecyclerView.OnChildAttachStateChangeListener>> {
    public static final AttachStateChangeListenerMapFactory INSTANCE = new AttachStateChangeListenerMapFactory();

    public AttachStateChangeListenerMapFactory() {
        super(0);
    }

    @Override
    public final HashMap<String, RecyclerView.OnChildAttachStateChangeListener> invoke() {
        return new HashMap<>();
    }
}

/*
 * Wraps a single draw pass in render-trace calls to PageTraceReporter, labelled with type.
 * setSessionStart(true) arms it. The next dispatchDraw, while monitorEnabled is true, starts a
 * render node, clears the flag, draws, and then stops the node. Later frames are not traced until
 * the flag is set again. type starts empty in every constructor.
 */
package com.lorvodex.lanbevio.store.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.lorvodex.widgets.recyclerviewwidget.LoadMoreRecycleView;

import app.apm.trace.PageTraceReporter;

import kotlin.jvm.internal.Intrinsics;

public class PerformanceMonitorRecyclerView extends LoadMoreRecycleView {
    public boolean monitorEnabled = true;
    /**
     * volatile makes a value set from another thread visible to the thread that runs dispatchDraw.
     */
    public volatile boolean sessionStarted;
    public String type;

    public PerformanceMonitorRecyclerView(Context context) {
        super(context);
        this.type = "";
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The decision is taken once, before drawing, so the stop call pairs with the start call
        // even if the flags change during super.dispatchDraw.
        boolean shouldTrace = false;
        if (this.monitorEnabled && this.sessionStarted) {
            shouldTrace = true;
        }
        if (shouldTrace) {
            PageTraceReporter.INSTANCE.startRenderNode(this.type);
            // The flag is cleared before drawing, so only this frame is traced for the current
            // arming.
            this.sessionStarted = false;
        }
        super.dispatchDraw(canvas);
        if (shouldTrace) {
            PageTraceReporter.INSTANCE.stopRenderNode(this.type);
        }
    }

    public final String getType() {
        return this.type;
    }

    public final void setSessionStart(boolean sessionStarted) {
        this.sessionStarted = sessionStarted;
    }

    public final void setType(String type) {
        Intrinsics.checkParameterIsNotNull(type, "<set-?>");
        this.type = type;
    }

    public PerformanceMonitorRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.type = "";
    }

    public PerformanceMonitorRecyclerView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.type = "";
    }
}

/*
 * Lays out a RecyclerView list like LinearLayoutManager does. An IndexOutOfBoundsException thrown
 * during a layout pass is caught and dropped, so that pass leaves the children as they were
 * instead of the exception reaching the app.
 */
package com.lorvodex.alpha.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager for lists whose data the room's messages replace while a layout pass runs:
 * an inconsistency found in that pass skips the pass instead of ending the app.
 */
public class FixLinearLayoutManager extends LinearLayoutManager {

    public FixLinearLayoutManager(Context context) {
        super(context);
    }

    public FixLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // the adapter changed under the pass; the next pass lays out the new data
        }
    }
}

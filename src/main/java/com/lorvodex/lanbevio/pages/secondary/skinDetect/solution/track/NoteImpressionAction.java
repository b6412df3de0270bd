/*
 * Reports a note impression for a list position. The untyped invoke unboxes the position, casts
 * the view and returns Unit. The typed invoke reads the adapter's items at call time and passes a
 * note's id, with true, to trackHelper.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.track;

import android.view.View;

import com.lorvodex.lanbevio.entities.SearchNoteItem;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import xhs.lanbevio.skutagfilter.SkuSortItemBinder;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once a position has met the visibility and time rules, and reports it if it is a note.
 */
public final class NoteImpressionAction extends Lambda implements Function2 {
    /**
     * Receives every note impression this action reports.
     */
    public final SkinSolutionTrackHelper trackHelper;
    /**
     * Read on each call rather than kept as a snapshot, so a position is resolved against the list
     * as it is when the impression fires.
     */
    public final MultiTypeAdapter multiTypeAdapter;

    public NoteImpressionAction(SkinSolutionTrackHelper trackHelper, MultiTypeAdapter multiTypeAdapter) {
        super(2);
        this.trackHelper = trackHelper;
        this.multiTypeAdapter = multiTypeAdapter;
    }

    @Override
    public Object invoke(Object position, Object itemView) {
        invoke(((Number) position).intValue(), (View) itemView);
        return Unit.INSTANCE;
    }

    /**
     * The view argument is unused. Only the item found at the position decides whether anything is
     * sent.
     */
    public final void invoke(int position, View view) {
        Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
        // The list may have changed since the position was measured, so an index out of range
        // gives null and nothing is reported.
        Object item = CollectionsKt.getOrNull(this.multiTypeAdapter.getItems(), position);
        if (item instanceof SkuSortItemBinder) {
            return;
        }
        // Only note items are reported
        if (item instanceof SearchNoteItem) {
            // For example, a note with id "n1" at position 2 leads to trackNoteImpression("n1",
            // true), while a footer at that position sends nothing.
            this.trackHelper.trackNoteImpression(((SearchNoteItem) item).getId(), true);
        }
    }
}

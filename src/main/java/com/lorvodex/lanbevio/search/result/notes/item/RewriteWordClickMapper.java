/*
 * Turns each click signal into a START_NEW_NOTE_SEARCH event whose payload is a single-entry map
 * holding the captured RewriteKeywordInfo under "search_note_action_param_data".
 * NoteRewriteWordViewHolder creates one mapper per bind, so the info is fixed when the mapper is
 * built.
 */
package com.lorvodex.lanbevio.search.result.notes.item;

import java.util.Map;

import lanbevio.search.model.RewriteKeywordInfo;
import search.result.convert.NoteClickEventType;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;

public final class RewriteWordClickMapper implements Function<Unit, Pair<NoteClickEventType, Map<String, Object>>> {
    public final RewriteKeywordInfo info;

    public RewriteWordClickMapper(RewriteKeywordInfo info) {
        this.info = info;
    }

    @Override
    public final Pair<NoteClickEventType, Map<String, Object>> apply(Unit it) {
        // Builds a fresh pair and map on each click, both referring to the same info object.
        return TuplesKt.to(NoteClickEventType.START_NEW_NOTE_SEARCH, MapsKt.mapOf(TuplesKt.to("search_note_action_param_data", this.info)));
    }

}

package com.lorvodex.lanbevio.search.result.notes.item;

import java.util.Map;

import lanbevio.search.model.RewriteKeywordInfo;
import search.result.convert.NoteClickEventType;

import o.a.i0.Function;

import p.Pair;
import p.TuplesKt;
import p.Unit;
import p.t.f0;

public final class RewriteWordClickMapper implements Function<Unit, Pair<NoteClickEventType, Map<String, Object>>> {
    public final RewriteKeywordInfo info;

    public RewriteWordClickMapper(RewriteKeywordInfo info) {
        this.info = info;
    }

    @Override
    public final Pair<NoteClickEventType, Map<String, Object>> apply(Unit it) {
        return TuplesKt.to(NoteClickEventType.START_NEW_NOTE_SEARCH, f0.a(TuplesKt.to("search_note_action_param_data", this.info)));
    }

}

/*
 * Maps a click on a note's author to the position tag "note_click_pos_live" when LiveUtils reports
 * the author's live info as live, and to "note_click_pos_item" otherwise, checking the captured
 * item at click time.
 */
package com.lorvodex.lanbevio.search.result.notes.item.note;

import com.lorvodex.lanbevio.entities.SearchNoteItem;

import app.core.live.LiveUtils;

import io.reactivex.functions.Function;

import kotlin.Unit;

public final class NoteClickPosMapper implements Function<Unit, String> {
    public final SearchNoteItem item;

    public NoteClickPosMapper(SearchNoteItem item) {
        this.item = item;
    }

    @Override
    public final String apply(Unit it) {
        // getUser() is dereferenced on each click, so the item needs a user by the time it is
        // clicked.
        return LiveUtils.isLive(this.item.getUser().getLive()) ? "note_click_pos_live" : "note_click_pos_item";
    }

}
